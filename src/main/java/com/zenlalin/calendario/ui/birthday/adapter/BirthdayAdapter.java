/*
 * Shows one header row followed by one row per Birthdate in a RecyclerView. getItemViewType gives
 * position 0 the HEADER type, and every later position the ITEM type. onCreateViewHolder inflates
 * a matching holder for each type, and BirthdayItem.bind indexes the list one below its position.
 * setList swaps the list and redraws every row. setHeader only stores the text, so a new header
 * shows once rows are rebound, for instance by a following setList. Tapping a birthday row opens a
 * bottom sheet for that birthday's id, and the sheet's delete callback shows a snackbar in root.
 */
package com.zenlalin.calendario.ui.birthday.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaySheetFragment;
import com.zenlalin.calendario.ui.common.SnackBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists birthdays of one Type below a single header row. The header always takes adapter position
 * 0. The holders look their views up directly, as there is no generated binding for them.
 */
public class BirthdayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type values only need to differ from each other; onCreateViewHolder compares
     * against ITEM, so any other value builds a header.
     */
    private static final int HEADER = 200;
    private static final int ITEM = 100;

    /**
     * Starts empty, so the adapter reports no rows until setList is called.
     */
    private List<Birthdate> birthdays = new ArrayList<>();

    public enum Type {
        LAST,
        MONTH,
        NEXT
    }

    /**
     * The text bound to the row at position 0; it stays null until setHeader is called.
     */
    private String header;
    private Type type;
    private Activity activity;
    /**
     * Used to show the birthday bottom sheet from a row click.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed to SnackBar.make, which searches from this view upward for a parent to show the
     * message in.
     */
    private ViewGroup root;

    public BirthdayAdapter(Activity activity, FragmentManager fragmentManager, ViewGroup root,
                           Type type) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.root = root;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 birthdays there are 4 rows: position 0 is the header, and positions 1 to 3 are
        // items showing list entries 0 to 2.
        return position == 0 ? HEADER : ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even the header.
        return birthdays.size() > 0 ? birthdays.size() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type, because onCreateViewHolder builds a BirthdayItem
        // only for ITEM and a HeaderItem otherwise.
        if (holder instanceof BirthdayItem)
            ((BirthdayItem) holder).bind();
        else
            ((HeaderItem) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView, which
        // takes the parent's layout params.
        return viewType == ITEM ? new BirthdayItem(inflater.inflate(R.layout.item_birthday, parent, false))
                : new HeaderItem(inflater.inflate(R.layout.subheader, parent, false));
    }

    public void setHeader(String header) {
        this.header = header;
    }

    class BirthdayItem extends RecyclerView.ViewHolder {

        TextView name;
        TextView date;
        ImageView notification;

        BirthdayItem(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            notification = view.findViewById(R.id.notification);
        }

        void bind() {
            // Subtracts one to skip the header: row 1 shows birthdays.get(0).
            Birthdate birthday = birthdays.get(getAdapterPosition() - 1);

            name.setText(birthday.getName());
            date.setText(birthday.getDateFormatted());
            // A notification value of 0 means no reminder is set, so the icon is removed from
            // layout rather than just hidden.
            notification.setVisibility(birthday.getNotification() != 0 ? View.VISIBLE : View.GONE);

            // The listener is set again on each bind, so a recycled row opens the sheet for the
            // birthday it now shows, not the previous one.
            itemView.setOnClickListener(view -> BirthdaySheetFragment.newInstance(birthday.getId())
                    .setSheetListener(new BirthdaySheetFragment.SheetListener() {
                        @Override
                        public void delete() {
                            // Only the message is shown here; this adapter's list changes only
                            // through a later setList.
                            SnackBar.make(activity, root, R.string.birthday_delete_success, SnackBar.DELETED).show();
                        }
                    })
                    .show(fragmentManager, null));
        }
    }

    class HeaderItem extends RecyclerView.ViewHolder {

        TextView title;

        HeaderItem(View view) {
            super(view);
            // The shared subheader row; its reminders-only "delete all" stays hidden.
            title = view.findViewById(R.id.title);
        }

        void bind() {
            title.setText(header);
        }
    }

    /**
     * The given list is stored as is, not copied. Every row is then redrawn.
     */
    public void setList(List<Birthdate> birthdays) {
        this.birthdays = birthdays;
        notifyDataSetChanged();
    }
}
