/*
 * Lists the user's reminders in three sections (late, upcoming and done), with a subtitle that
 * summarizes the most pressing group. onViewCreated builds one adapter per RecyclerView, fills
 * them through prepareView, then registers on the EventBus. prepareView runs again on each
 * EReminder event and whenever a started activity returns RESULT_OK. The host activity must be a
 * MainActivity, since prepareView shows or hides its reminder button depending on whether any
 * reminder exists.
 */
package com.zenlalin.calendario.ui.reminder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.event.EReminder;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.core.util.DateUtil;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.reminder.activity.ReminderActivity;
import com.zenlalin.calendario.ui.reminder.adapter.ReminderAdapter;
import com.zenlalin.calendario.ui.settings.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RemindersFragment extends Fragment {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView subTitle;
    @BindView(R.id.content) NestedScrollView content;
    @BindView(R.id.late) RecyclerView listLate;
    @BindView(R.id.next) RecyclerView listNext;
    @BindView(R.id.done) RecyclerView listDone;
    @BindView(R.id.empty) ViewGroup empty;

    /**
     * Created once in setupAdapter; prepareView only swaps their lists, so setupAdapter must run
     * first.
     */
    private ReminderAdapter adapterLate;
    private ReminderAdapter adapterNext;
    private ReminderAdapter adapterDone;

    @NonNull public static Fragment newInstance() {
        return new RemindersFragment();
    }

    @OnClick(R.id.add)
    public void add() {
        // Opens ReminderActivity with the current time in milliseconds rather than with a reminder
        // id.
        startActivity(ReminderActivity.newIntent(new Date().getTime()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK refreshes, whatever the request code, including a result from the settings
        // screen started with request code 10.
        if (resultCode == Activity.RESULT_OK) {
            prepareView();
        }
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.reminders, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of onViewCreated, so events stop arriving once
        // the views they update are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fired after a reminder is deleted, for example from ReminderSheetFragment, so the lists
     * reload from the repository.
     */
    @Subscribe
    public void onReminderEvent(EReminder e) {
        prepareView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        title.setText(getString(R.string.reminders));
        setupAdapter();
        prepareView();
        // Registered after the adapters exist and the first load is done, so events only arrive
        // while views and adapters are ready.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.settings)
    public void settings() {
        startActivityForResult(SettingsActivity.newIntent(getContext()), 10);
        // Called right after startActivityForResult so the slide animation applies to that
        // transition.
        getActivity().overridePendingTransition(R.anim.anim_right_to_left_enter, R.anim.anim_right_to_left_exit);
    }

    /**
     * Picks one message from the first non-empty group, in the order late, today, next, done, and
     * uses the singular string for a count of one. With two late reminders it uses
     * reminder_header_late_s with "2"; with nothing pending and one done it uses
     * reminder_header_one_done.
     */
    private void prepareHeader(List<Reminder> listLate, List<Reminder> listToday, List<Reminder> listNext, List<Reminder> listDone) {
        String header;

        if (!listLate.isEmpty()) {
            header = getString(listLate.size() == 1 ? R.string.reminder_header_late : R.string.reminder_header_late_s, String.valueOf(listLate.size()));
        } else if (!listToday.isEmpty()) {
            header = getString(listToday.size() == 1 ? R.string.reminder_header_today : R.string.reminder_header_today_s, String.valueOf(listToday.size()));
        } else if (!listNext.isEmpty()) {
            header = getString(listNext.size() == 1 ? R.string.reminder_header_next : R.string.reminder_header_next_s, String.valueOf(listNext.size()));
        } else if (!listDone.isEmpty()) {
            // The done messages take no count; more than one done reminder selects the all-done
            // wording.
            header = getString(listDone.size() > 1 ? R.string.reminder_header_all_done : R.string.reminder_header_one_done);
        } else {
            header = getString(R.string.points);
        }

        subTitle.setText(header);
    }

    /**
     * Sorts undone reminders into groups, hands them to the adapters, sets the header, and
     * switches between the list and the empty state.
     */
    private void prepareView() {
        List<Reminder> listLate = new ArrayList<>();
        List<Reminder> listToday = new ArrayList<>();
        List<Reminder> listFinalNext = new ArrayList<>();
        List<Reminder> listWithoutDate = new ArrayList<>();
        List<Reminder> listNext = ReminderRepository.getAllUndone();
        List<Reminder> listDone = ReminderRepository.getAllDone();

        for (Reminder reminder : listNext) {
            // A date of 0 means no date, and such reminders go to the end of the next list, after
            // the dated ones. Take undone reminders dated yesterday, today, tomorrow and none:
            // late holds yesterday, today holds today, and next holds today, tomorrow and none.
            if (reminder.getDate() == 0) {
                listWithoutDate.add(reminder);
            } else if (DateUtil.isLate(reminder.getDate())) {
                listLate.add(reminder);
            } else if (DateUtil.isToday(reminder.getDate())) {
                // Today's reminders also appear in the next list; listToday only feeds the header.
                listToday.add(reminder);
                listFinalNext.add(reminder);
            } else {
                listFinalNext.add(reminder);
            }
        }

        listFinalNext.addAll(listWithoutDate);

        adapterLate.setList(listLate);
        adapterNext.setList(listFinalNext);
        adapterDone.setList(listDone);

        prepareHeader(listLate, listToday, listFinalNext, listDone);

        // The empty state shows only when there is no reminder at all, done ones included.
        if (listLate.isEmpty() && listToday.isEmpty() && listFinalNext.isEmpty() && listDone.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            ((MainActivity) getActivity()).hideFabReminder();
        } else {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).showFabReminder();
        }
    }

    private void setupAdapter() {
        adapterLate = new ReminderAdapter(ReminderAdapter.Type.LATE, getActivity(), getActivity().getSupportFragmentManager(), content);
        adapterNext = new ReminderAdapter(ReminderAdapter.Type.NEXT, getActivity(), getActivity().getSupportFragmentManager(), content);
        adapterDone = new ReminderAdapter(ReminderAdapter.Type.DONE, getActivity(), getActivity().getSupportFragmentManager(), content);

        // Nested scrolling is off so the three lists scroll together with the outer
        // NestedScrollView instead of each on its own.
        listLate.setNestedScrollingEnabled(false);
        listNext.setNestedScrollingEnabled(false);
        listDone.setNestedScrollingEnabled(false);

        listLate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listNext.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listDone.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listLate.setAdapter(adapterLate);
        listNext.setAdapter(adapterNext);
        listDone.setAdapter(adapterDone);

        adapterLate.setHeader(getString(R.string.reminder_label_late));
        adapterNext.setHeader(getString(R.string.reminder_label_next));
        adapterDone.setHeader(getString(R.string.reminder_label_done));
    }

}
