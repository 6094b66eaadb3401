package com.zenlalin.calendario.ui.birthdate.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.b.l;
import android.support.v7.app.d;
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

import org.greenrobot.eventbus.j;

/**
 * Lists upcoming and past birthdates in two sections, rebuilding the whole list whenever a
 * BirthdateEvent arrives.
 */
public class BirthdatesFragment extends l {

    @BindView(R.id.list) LinearLayout vList;
    @BindView(R.id.content) ScrollView vContent;
    @BindView(R.id.empty) ViewGroup vEmpty;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.birthdates, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
        inflater.inflate(R.menu.new_, menu);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        j().setTitle(a(R.string.birthdates));
        d(true);
        refresh();
        Tracker.trackBirthdates();
        // Registration follows the first refresh, so only later events trigger rebuilds; t()
        // undoes it.
        org.greenrobot.eventbus.c.a().a(this);
    }

    @Override
    public boolean a(MenuItem item) {
        a(BirthdateActivity.newIntent());
        return super.a(item);
    }

    @OnClick(R.id.add)
    public void add() {
        a(BirthdateActivity.newIntent());
    }

    @j
    public void onBirthdateEvent(BirthdateEvent event) {
        refresh();
    }

    @Override
    public void t() {
        super.t();
        // Stop receiving birthdate events
        org.greenrobot.eventbus.c.a().b(this);
    }

    /**
     * List rows are rebuilt first, then section visibility; each step queries BirthdateDao on its
     * own.
     */
    private void refresh() {
        refreshList();
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Visibility depends on getAll(), not on the next or last lists built in refreshList().
        if (BirthdateDao.getAll().isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
            vContent.setVisibility(View.GONE);
            d(false);
        } else {
            vEmpty.setVisibility(View.GONE);
            vContent.setVisibility(View.VISIBLE);
            d(true);
        }
    }

    private void refreshList() {
        List<Birthdate> nextBirthdates = BirthdateDao.getNext();
        List<Birthdate> lastBirthdates = BirthdateDao.getLast();
        // Clearing first is required because refreshes repeat on every event; without it the
        // sections would be appended again each time.
        vList.removeAllViews();
        if (!nextBirthdates.isEmpty()) {
            // The header carries the upcoming count as its format argument, e.g. three next
            // birthdates pass "3". An empty group gets no header at all.
            addSubheader(a(R.string.birthdate_label_next, new Object[]{String.valueOf(nextBirthdates.size())}));
            addBirthdateItems(nextBirthdates);
        }
        if (!lastBirthdates.isEmpty()) {
            addSubheader(a(R.string.birthdate_label_last));
            addBirthdateItems(lastBirthdates);
        }
    }

    private void addSubheader(String title) {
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
            // Upper-cases only the first character, e.g. "monday" becomes "Monday". getWeekDay()
            // must return a non-empty string, or substring(0, 1) throws.
            weekDayText = weekDayText.substring(0, 1).toUpperCase()
                    .concat(weekDayText.substring(1));
            vWeekDay.setText(weekDayText);
            // Each row captures its own loop entry, so tapping a row opens options for that
            // birthdate.
            vRoot.setOnClickListener(v -> showOptions(birthdate));
            vList.addView(view);
        }
    }

    private void showOptions(Birthdate birthdate) {
        final Birthdate birthdateFinal = birthdate;
        Tracker.trackBirthdateOptions();
        de.mrapp.android.bottomsheet.a_2.a_3 sheet = new de.mrapp.android.bottomsheet.a_2.a_3(j())
                .a(0, R.string.edit, R.drawable.ic_edit)
                .a(1, R.string.delete, R.drawable.ic_delete)
                .a((AdapterView<?> parent, View itemView, int position, long id) -> {
                    // Item ids as added above: 0 edits, 1 deletes
                    switch (position) {
                        case 0:
                            openEditor(birthdateFinal);
                            break;
                        case 1:
                            confirmDelete(birthdateFinal);
                            break;
                        // Any other position is ignored.
                        default:
                            break;
                    }
                });
        sheet.b();
    }

    private void openEditor(Birthdate birthdate) {
        Tracker.trackBirthdateEdit();
        a(BirthdateActivity.newIntentWithBirthdateId(birthdate.getId()));
    }

    /**
     * Deletion happens only on "yes". The list is not rebuilt here; rebuilding happens only in
     * onBirthdateEvent.
     */
    private void confirmDelete(final Birthdate birthdate) {
        new d.a_2(j()).b(R.string.birthdate_delete_dialog_description)
                .a(R.string.yes, (DialogInterface dialog, int which) -> {
                    BirthdateDao.delete(birthdate);
                    Tracker.trackBirthdateDelete();
                    Toast.makeText(App.getContext(), a(R.string.birthdate_delete_success), Toast.LENGTH_SHORT).show();
                })
                .b(R.string.no, null)
                .c();
    }
}
