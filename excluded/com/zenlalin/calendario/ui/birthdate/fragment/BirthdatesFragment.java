/*
 * Shows the saved birthdates as a scrolling list split into an upcoming section and a past
 * section, each under a subheader, or an empty-state view when none are stored. The list is
 * rebuilt from BirthdateDao when the view is created and again on every BirthdateEvent received
 * over the default EventBus, which the fragment registers for in onViewCreated and leaves in t().
 * Tapping a row opens a bottom sheet with edit and delete; edit opens BirthdateActivity with the
 * birthdate's id, and delete asks for confirmation before removing it through the DAO.
 */
package com.zenlalin.calendario.ui.birthdate.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.dao.BirthdateDao;
import com.zenlalin.calendario.core.event.BirthdateEvent;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.tracking.Tracker;
import com.zenlalin.calendario.ui.birthdate.activity.BirthdateActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BirthdatesFragment extends Fragment {

    /**
     * Container that refresh empties and refills with subheaders and rows; it sits inside
     * vContent.
     */
    @BindView(R.id.list) LinearLayout vList;
    @BindView(R.id.content) ScrollView vContent;
    /**
     * Shown in place of vContent when the DAO holds no birthdates.
     */
    @BindView(R.id.empty) ViewGroup vEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.birthdates, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.new_, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.birthdates));
        // Turned on here, but refresh may turn the menu off again when there are no birthdates.
        setHasOptionsMenu(true);
        refresh();
        Tracker.trackBirthdates();
        // Registration has to come after the views are bound, since each event calls refresh,
        // which writes to them.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item that reaches this method opens the editor for a new birthdate, whatever item
        // was picked.
        startActivity(BirthdateActivity.newIntent());
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.add)
    public void add() {
        startActivity(BirthdateActivity.newIntent());
    }

    @Subscribe
    public void onBirthdateEvent(BirthdateEvent event) {
        refresh();
    }

    @Override
    public void t() {
        super.t();
        // Stop receiving birthdate events
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void refresh() {
        refreshList();
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Decides from getAll, a separate DAO query, rather than from the next and last lists
        // built in refreshList.
        if (BirthdateDao.getAll().isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
            vContent.setVisibility(View.GONE);
            // The options menu, whose item adds a birthdate, is hidden while the list is empty.
            setHasOptionsMenu(false);
        } else {
            vEmpty.setVisibility(View.GONE);
            vContent.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);
        }
    }

    private void refreshList() {
        List<Birthdate> nextBirthdates = BirthdateDao.getNext();
        List<Birthdate> lastBirthdates = BirthdateDao.getLast();
        // Clearing first makes each refresh a full rebuild, so repeated events never duplicate
        // rows.
        vList.removeAllViews();
        if (!nextBirthdates.isEmpty()) {
            // The upcoming subheader carries the count; with three upcoming birthdates the string
            // is formatted with "3". The upcoming section always comes before the past one.
            addSubheader(getString(R.string.birthdate_label_next, new Object[]{String.valueOf(nextBirthdates.size())}));
            addBirthdateItems(nextBirthdates);
        }
        if (!lastBirthdates.isEmpty()) {
            addSubheader(getString(R.string.birthdate_label_last));
            addBirthdateItems(lastBirthdates);
        }
    }

    private void addSubheader(String title) {
        // With a null parent and attach false, the view stays unattached until addView appends it
        // to vList, so items appear in call order.
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.subheader, null, false);
        TextView vLabel = (TextView) view.findViewById(R.id.title);
        vLabel.setText(title);
        vList.addView(view);
    }

    private void addBirthdateItems(List<Birthdate> birthdates) {
        for (final Birthdate birthdate : birthdates) {
            LayoutInflater inflater = LayoutInflater.from(App.getContext());
            View view = inflater.inflate(R.layout.birthdate_item, null, false);
            ViewGroup vRoot = (ViewGroup) view.findViewById(R.id.root);
            TextView vName = (TextView) view.findViewById(R.id.name);
            TextView vDay = (TextView) view.findViewById(R.id.day);
            TextView vMonth = (TextView) view.findViewById(R.id.month);
            TextView vWeekDay = (TextView) view.findViewById(R.id.week_day);
            vName.setText(birthdate.getName());
            vDay.setText(birthdate.getDay());
            vMonth.setText(birthdate.getMonth());
            String weekDayText = birthdate.getWeekDay();
            // Capitalises only the first letter, so "monday" becomes "Monday"; this assumes the
            // week-day string has at least one character.
            weekDayText = weekDayText.substring(0, 1).toUpperCase()
                    .concat(weekDayText.substring(1));
            vWeekDay.setText(weekDayText);
            // The lambda captures this row's birthdate, so each row opens options for its own
            // entry.
            vRoot.setOnClickListener(v -> showOptions(birthdate));
            vList.addView(view);
        }
    }

    private void showOptions(Birthdate birthdate) {
        final Birthdate birthdateFinal = birthdate;
        Tracker.trackBirthdateOptions();
        de.mrapp.android.bottomsheet.BottomSheet.Builder sheet = new de.mrapp.android.bottomsheet.BottomSheet.Builder(getActivity())
                .addItem(0, R.string.edit, R.drawable.ic_edit)
                .addItem(1, R.string.delete, R.drawable.ic_delete)
                .setOnItemClickListener((AdapterView<?> parent, View itemView, int position, long id) -> {
                    // Item ids as added above: 0 edits, 1 deletes
                    switch (position) {
                        case 0:
                            openEditor(birthdateFinal);
                            break;
                        case 1:
                            confirmDelete(birthdateFinal);
                            break;
                        default:
                            break;
                    }
                });
        sheet.show();
    }

    private void openEditor(Birthdate birthdate) {
        Tracker.trackBirthdateEdit();
        // Passing the id makes the editor work on this stored birthdate rather than a new one.
        startActivity(BirthdateActivity.newIntentWithBirthdateId(birthdate.getId()));
    }

    private void confirmDelete(final Birthdate birthdate) {
        // Deletion runs only from the positive button; the negative button has no listener and
        // only closes the dialog.
        new AlertDialog.Builder(getActivity()).setMessage(R.string.birthdate_delete_dialog_description)
                .setPositiveButton(R.string.yes, (DialogInterface dialog, int which) -> {
                    BirthdateDao.delete(birthdate);
                    Tracker.trackBirthdateDelete();
                    Toast.makeText(App.getContext(), getString(R.string.birthdate_delete_success), Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
