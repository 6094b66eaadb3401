/*
 * Fills a RecyclerView with one section of reminders. Position 0 is a header whose title comes
 * from setHeader, with a delete-all button shown only for the DONE type; each later position shows
 * one reminder from the list given to setList. A row shows the reminder's name, date, hour and a
 * notification icon. Tapping a row opens a ReminderSheetFragment, and tapping its checkbox toggles
 * done state through ReminderRepository, with snackbars shown in root. Adapter positions are
 * shifted by one against the list because of the header.
 */
package com.zenlalin.calendario.ui.reminder.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.event.EReminder;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.core.util.DateUtil;
import com.zenlalin.calendario.ui.common.SnackBar;
import com.zenlalin.calendario.ui.reminder.fragment.ReminderSheetFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; they only need to differ so that onCreateViewHolder can tell header from
     * row.
     */
    private static final int HEADER = 200;
    private static final int ITEM = 100;

    private List<Reminder> reminders = new ArrayList<>();

    public enum Type {
        LATE,
        NEXT,
        DONE
    }

    private String header;
    private Type type;
    private Activity activity;
    private FragmentManager fragmentManager;
    private ViewGroup root;

    public ReminderAdapter(Type type, Activity activity, FragmentManager fragmentManager,
                           ViewGroup root) {
        this.type = type;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.root = root;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a reminder row.
        switch (position) {
            case 0:
                return HEADER;
            default:
                return ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero items, so no header is drawn at all; three reminders give four
        // items, the header plus three rows.
        return reminders.size() > 0 ? reminders.size() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows from the view type chosen in onCreateViewHolder, so any
        // holder that is not a ReminderItem is the header.
        if (holder instanceof ReminderItem)
            ((ReminderItem) holder).bind();
        else
            ((HeaderItem) holder).bind();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated only for ITEM, and every other type gets the subheader.
        // attachToRoot is false because RecyclerView attaches the view itself.
        return viewType == ITEM ? new ReminderItem(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_reminder, parent, false)) : new HeaderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.subheader, parent, false));
    }

    /**
     * Stored without a notify call: the title changes on screen only when the header is bound
     * again, for example after setList.
     */
    public void setHeader(String header) {
        this.header = header;
    }

    class ReminderItem extends RecyclerView.ViewHolder {

        //VIEW
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.hour)
        TextView hour;
        @BindView(R.id.notification)
        ImageView notification;
        @BindView(R.id.check)
        CheckBox done;

        ReminderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the checkbox from isDone in all cases. Only done reminders are restyled: date, hour
         * and icon are hidden, and the name is greyed and struck through. This runs after the
         * visibility lines in bind and overrides them.
         */
        private void setItemStatus(Reminder reminder) {
            done.setChecked(reminder.isDone());
            if (reminder.isDone()) {
                int color = ActivityCompat.getColor(App.getContext(),
                        android.R.color.darker_gray);
                date.setVisibility(View.GONE);
                hour.setVisibility(View.GONE);
                notification.setVisibility(View.GONE);
                name.setTextColor(color);
                name.setPaintFlags(name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        void bind() {
            // Subtracts the header slot, so adapter position 1 reads reminders[0] and position 3
            // reads reminders[2].
            int position = getAdapterPosition() - 1;

            Reminder reminder = reminders.get(position);

            name.setText(reminder.getName());
            date.setVisibility(reminder.hasDate() ? View.VISIBLE : View.GONE);
            // All-day reminders hide the hour, and a notification value of 0 hides the bell icon.
            hour.setVisibility(reminder.isAllDay() ? View.GONE : View.VISIBLE);
            notification.setVisibility(reminder.getNotification() != 0 ? View.VISIBLE : View.GONE);
            hour.setText(reminder.getHour());
            // Only in the NEXT section does a date falling today show the "today" label; the LATE
            // and DONE sections always show the formatted date.
            boolean isNext = type == Type.NEXT && DateUtil.isToday(reminder.getDate());
            date.setText(isNext ? activity.getString(R.string.reminder_label_today) : reminder.getDateFormatted());

            setItemStatus(reminder);

            //ON CLICK
            itemView.setOnClickListener(view -> {

                // A new sheet is built for each tap from the reminder id. Its listener only shows
                // feedback: a snackbar after delete, and one after done(true); done(false) shows
                // nothing.
                ReminderSheetFragment.newInstance(reminder.getId())
                        .setSheetListener(new ReminderSheetFragment.SheetListener() {
                            @Override
                            public void delete() {
                                SnackBar.make(activity, root, R.string.reminder_delete_success, SnackBar.DELETED).show();
                            }

                            @Override
                            public void done(boolean isDone) {
                                if (isDone)
                                    SnackBar.make(activity, root,
                                            R.string.reminder_done_success, SnackBar.DONE)
                                            .show();
                            }
                        })
                        .show(fragmentManager, null);

            });

            //ON CHECK
            done.setOnClickListener(view -> {
                // Toggles from the reminder's stored state captured at bind time, not from the
                // checkbox. Only marking a reminder done shows a snackbar.
                if (!reminder.isDone()) {
                    ReminderRepository.done(reminder, true);
                    SnackBar.make(activity, root, R.string.reminder_done_success, SnackBar.DONE)
                            .show();
                } else {
                    ReminderRepository.done(reminder, false);
                }
            });

        }
    }

    class HeaderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.delete_all)
        TextView deleteAll;

        HeaderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            title.setText(header);
            deleteAll.setVisibility(type == Type.DONE ? View.VISIBLE : View.GONE);

            deleteAll.setOnClickListener(view -> {

                new MaterialDialog.Builder(activity)
                        .content(R.string.reminder_delete_done_description)
                        .positiveText(R.string.yes_delete)
                        .negativeText(R.string.no)
                        .onPositive((dialog, which) -> {
                            // Counts the deletions to choose the message: 0 shows none, 1 shows
                            // the single-delete text, and 3 shows the delete-all text.
                            int success = 0;
                            // Walks the adapter's current list and deletes only done entries
                            // through the repository; the adapter's own list is left as is.
                            for (Reminder reminder : reminders) {
                                if (reminder.isDone()) {
                                    ReminderRepository.delete(reminder);
                                    success++;
                                }
                            }

                            if (success == 1)
                                SnackBar.make(activity, root, R.string.reminder_delete_success,
                                        SnackBar.DELETED)
                                        .show();
                            else if (success > 1)
                                SnackBar.make(activity, root, R.string.reminder_delete_all_success,
                                        SnackBar.DELETED)
                                        .show();

                            // Posted after the dialog's deletions, even when none occurred, so
                            // subscribers can reload the lists.
                            EventBus.getDefault().post(new EReminder());
                        })
                        .show();
            });

        }

    }

    /**
     * Keeps the caller's list reference as the data source and redraws every item, including the
     * header.
     */
    public void setList(List<Reminder> reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }
}
