/*
 * Shows every saved birthday, split into three lists relative to today: still ahead this month,
 * later in the year, and already passed this year. onViewCreated builds one BirthdayAdapter per
 * RecyclerView, fills them through prepareView, and then subscribes to the EventBus. Each
 * EBirthday event re-reads the repository and redraws the lists, subtitle and empty state until
 * onDestroyView unsubscribes. prepareView also shows or hides MainActivity's birthday button.
 */
package com.zenlalin.calendario.ui.birthday.fragment;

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
import com.zenlalin.calendario.core.event.EBirthday;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.ui.birthday.activity.BirthdayActivity;
import com.zenlalin.calendario.ui.birthday.adapter.BirthdayAdapter;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.settings.activity.SettingsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BirthdaysFragment extends Fragment {

    @BindView(R.id.content)
    NestedScrollView content;
    @BindView(R.id.empty)
    ViewGroup empty;
    @BindView(R.id.last)
    RecyclerView last;
    @BindView(R.id.month)
    RecyclerView month;
    @BindView(R.id.next)
    RecyclerView next;
    @BindView(R.id.subtitle)
    TextView subTitle;
    @BindView(R.id.title)
    TextView title;

    private BirthdayAdapter adapterLast;
    private BirthdayAdapter adapterMonth;
    private BirthdayAdapter adapterNext;

    @NonNull
    public static Fragment newInstance() {
        return new BirthdaysFragment();
    }

    /**
     * Summarises the first non-empty list in the order month, next, last, using the singular
     * string for a size of 1 and the plural one otherwise. For example, 0 this month and 3
     * upcoming gives birthday_header_next_s with "3".
     */
    private void prepareHeader(List<Birthdate> monthL, List<Birthdate> nextL, List<Birthdate> lastL) {
        String header;

        if (!monthL.isEmpty()) {

            header = getString((monthL.size() == 1) ? R.string.birthday_header_month : R.string.birthday_header_month_s, String.valueOf(monthL.size()));

        } else if (!nextL.isEmpty()) {

            header = getString((nextL.size() == 1) ? R.string.birthday_header_next : R.string.birthday_header_next_s, String.valueOf(nextL.size()));

        } else if (!lastL.isEmpty()) {

            header = getString((lastL.size() == 1) ? R.string.birthday_header_last : R.string.birthday_header_last_s, String.valueOf(lastL.size()));

        } else {
            header = getString(R.string.points);
        }

        subTitle.setText(header);
    }

    private void prepareView() {
        List<Birthdate> birthdays = BirthdayRepository.getAll();

        List<Birthdate> monthL = new ArrayList<>();
        List<Birthdate> nextL = new ArrayList<>();
        List<Birthdate> lastL = new ArrayList<>();

        // Reference point for the past check: today's date with hour and minute zeroed.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        long startOfToday = today.getTimeInMillis();

        // Each birthday is moved into the current year before comparing, so only month and day
        // count. With today being 15 March: 20 March goes to monthL, 10 March and 2 February go to
        // lastL, and 5 June goes to nextL.
        for (Birthdate birthday : birthdays) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(birthday.getDate());
            date.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));

            // Tested before the past check, so today's own day always counts as this month, even
            // when its stored time of day falls before startOfToday.
            if (date.get(Calendar.MONTH) == today.get(Calendar.MONTH) && date.get(Calendar.DAY_OF_MONTH) >= today.get(Calendar.DAY_OF_MONTH)) {
                monthL.add(birthday);
                continue;
            }

            if (date.getTimeInMillis() < startOfToday) {
                lastL.add(birthday);
                continue;
            }

            nextL.add(birthday);
        }

        // Passed birthdays are shown in the reverse of the repository's order; the other two lists
        // keep it.
        Collections.reverse(lastL);

        adapterLast.setList(lastL);
        adapterMonth.setList(monthL);
        adapterNext.setList(nextL);

        prepareHeader(monthL, nextL, lastL);

        // With nothing to list, the placeholder replaces the content and the birthday button is
        // hidden; the cast requires the host to be MainActivity.
        if (lastL.isEmpty() && monthL.isEmpty() && nextL.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);

            ((MainActivity) getActivity()).hideFabBirthday();
        } else {
            empty.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);

            ((MainActivity) getActivity()).showFabBirthday();
        }
    }

    /**
     * Must run before prepareView, which calls setList on all three adapters. Nested scrolling is
     * off so the enclosing NestedScrollView scrolls the lists together.
     */
    private void setupAdapter() {
        adapterLast = new BirthdayAdapter(getActivity(), getFragmentManager(), content, BirthdayAdapter.Type.LAST);
        adapterLast.setHeader(getString(R.string.birthday_label_last));

        adapterMonth = new BirthdayAdapter(getActivity(), getFragmentManager(), content, BirthdayAdapter.Type.MONTH);
        adapterMonth.setHeader(getString(R.string.birthday_label_month));

        adapterNext = new BirthdayAdapter(getActivity(), getFragmentManager(), content, BirthdayAdapter.Type.NEXT);
        adapterNext.setHeader(getString(R.string.birthday_label_next));

        last.setNestedScrollingEnabled(false);
        last.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        last.setAdapter(adapterLast);

        month.setNestedScrollingEnabled(false);
        month.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        month.setAdapter(adapterMonth);

        next.setNestedScrollingEnabled(false);
        next.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        next.setAdapter(adapterNext);
    }

    @OnClick(R.id.add)
    public void add() {
        // Passes the current time, not an id, to BirthdayActivity.newIntent.
        startActivity(BirthdayActivity.newIntent(new Date().getTime()));
    }

    @Subscribe
    public void onBirthdayEvent(EBirthday event) {
        prepareView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.birthdays, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        title.setText(getString(R.string.birthdays));

        setupAdapter();
        prepareView();

        // Registered after the first prepareView, so events only arrive once the adapters exist
        // and the views are bound.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.settings)
    public void settings() {
        // Starts settings with request code 10 and a right-to-left slide.
        startActivityForResult(SettingsActivity.newIntent(getContext()), 10);
        getActivity().overridePendingTransition(R.anim.anim_right_to_left_enter, R.anim.anim_right_to_left_exit);
    }
}
