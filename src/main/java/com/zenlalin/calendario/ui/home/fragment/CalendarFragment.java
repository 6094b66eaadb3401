/*
 * Shows a month calendar with colored markers and, below it, a timeline of that month's entries
 * grouped by day. The entries are holidays, commemoratives, seasons, birthdays and undone
 * reminders, and each source is shown only when its preference is on. onViewCreated loads the
 * markers, builds the list and registers for bus events. Filter, reminder and birthday events
 * clear and reload every marker, and a month scroll fades the list out and rebuilds it once the
 * fade ends. A one-shot timer shows an ad through MainActivity, and onDestroyView cancels it and
 * unregisters. Tapping the title collapses or expands the app bar.
 */
package com.zenlalin.calendario.ui.home.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.event.EBirthday;
import com.zenlalin.calendario.core.event.EDisplayOtherDays;
import com.zenlalin.calendario.core.event.EFilters;
import com.zenlalin.calendario.core.event.EReminder;
import com.zenlalin.calendario.core.event.ESetFirstDay;
import com.zenlalin.calendario.core.manager.EventManager;
import com.zenlalin.calendario.core.manager.FormatManager;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.core.repository.days.DaysRepository;
import com.zenlalin.calendario.core.util.AttrUtil;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaySheetFragment;
import com.zenlalin.calendario.ui.common.OthersSheetFragment;
import com.zenlalin.calendario.ui.common.SnackBar;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.reminder.fragment.ReminderSheetFragment;
import com.zenlalin.calendario.ui.settings.activity.SettingsActivity;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

import de.mrapp.android.util.ThreadUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalendarFragment extends Fragment {

  /**
   * Delay before the ad, in milliseconds: 1800000 / 60000 = 30 minutes.
   */
  private static final int AD_TIMER = 1800000;

  @BindView(R.id.root)
  CoordinatorLayout root;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.calendar)
  CompactCalendarView calendar;
  @BindView(R.id.header)
  ViewGroup header;
  @BindView(R.id.title)
  TextView month;
  @BindView(R.id.subtitle)
  TextView year;
  @BindView(R.id.nav)
  ViewGroup calendarNav;
  @BindView(R.id.items)
  LinearLayout items;
  @BindView(R.id.empty)
  ViewGroup empty;
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.items_content)
  ScrollView itemsContent;
  @BindView(R.id.arrow)
  ImageView arrow;
  @BindView(R.id.calendar_content)
  ViewGroup calendarContent;
  @BindView(R.id.support)
  View support;
  @BindView(R.id.toolbar_collapse)
  CollapsingToolbarLayout collapsingToolbar;
  /**
   * timer and task are created by ad() in onViewCreated, so onPause and onDestroyView rely on that
   * having run first.
   */
  private Timer timer;
  private TimerTask task;

  /**
   * Tracks the app bar state toggled by titleClick; it starts true, meaning expanded.
   */
  private boolean expanded = true;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.calendar, container, false);
    // Fills every @BindView field from the inflated layout; no field may be used before this.
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);
    toolbar.setVisibility(View.VISIBLE);

    calendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
      @Override
      public void onDayClick(Date date) {
        // getActivity() is null once the fragment is detached, so the selection is passed on only
        // while attached.
        if (getActivity() != null)
          ((MainActivity) getActivity()).setDateSelected(date);

        // After a tap the selected day is drawn with the large unfilled indicator in the primary
        // color.
        calendar.setCurrentSelectedDayIndicatorStyle(CompactCalendarView.NO_FILL_LARGE_INDICATOR);
        calendar.setCurrentSelectedDayTextColor(ActivityCompat.getColor(App.getContext(), R.color.colorPrimary));
      }

      @Override
      public void onMonthScroll(Date dateClicked) {
        // The header and list follow the month now shown, and the list is rebuilt with a fade
        // rather than immediately.
        prepareHeader(dateClicked);
        showDates(dateClicked, false);
      }
    });
    // Order matters: the header, markers and list are set up before registering, so bus callbacks
    // always refresh a calendar that is already filled.
    prepareHeader(calendar.getFirstDayOfCurrentMonth());
    prepareCalendar();
    customCalendar();
    // Registration needs @Subscribe methods, and this class has five of them.
    EventBus.getDefault().register(this);

    ad();

    setCustomHeights();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the register call in onViewCreated, so no bus event reaches a destroyed view.
    EventBus.getDefault().unregister(this);
    // Cancelling the timer also ends its background thread, so the ad cannot fire after the view
    // is gone.
    task.cancel();
    timer.cancel();
  }

  @Subscribe
  public void onFiltersChangeEvent(EFilters event) {
    refreshCalendar();
  }

  @Override
  public void onPause() {
    super.onPause();
    // A cancelled TimerTask cannot be scheduled again, so a pause drops the pending ad for this
    // timer.
    task.cancel();
  }

  @Subscribe
  public void onReminderEvent(EReminder event) {
    refreshCalendar();
  }

  @Subscribe
  public void onBirthdayEvent(EBirthday event) {
    refreshCalendar();
  }

  @Subscribe
  public void onSetFirstDayEvent(ESetFirstDay event) {
    // Re-reads the first-day preference and swaps the column names to match.
    setFirstDayOfWeek();
  }

  @Subscribe
  public void onSetOtherDays(EDisplayOtherDays event) {
    // Re-applies the preference for showing days of the neighbouring months.
    calendar.displayOtherMonthDays(PreferenceManager.isShowAllDays());
  }

  // Shows an ad once after AD_TIMER milliseconds on the UI thread
  private void ad() {
    timer = new Timer();
    task = new TimerTask() {
      @Override
      public void run() {
        // Timer runs tasks on its own thread, so the UI work is posted to the main thread.
        ThreadUtil.runOnUiThread(() -> {
          if (getActivity() != null) {
            ((MainActivity) getActivity()).showAd("Timer: Calendario");
          }
          // cancel() here is the enclosing TimerTask's cancel, which marks the task done after the
          // ad request.
          cancel();
        });
      }
    };
    // Scheduled once, with no repeat period.
    timer.schedule(task, AD_TIMER);
  }

  /**
   * Each EventDay becomes a marker colored by its type at its time, and the EventDay is carried as
   * the marker's data so postShowDates can populate its row.
   */
  private void addEvents(List<EventDay> days) {
    for (EventDay day : days) {
      calendar.addEvent(new Event(
          ActivityCompat.getColor(getContext(), day.type.getColor()),
          day.getTime(),
          day),
          false);
    }
  }

  /**
   * Adds markers without clearing the existing ones, so calling it twice duplicates them;
   * refreshCalendar clears first for that reason.
   */
  private void createEvents() {
    if (PreferenceManager.isShowHolidays()) {
      this.addEvents(DaysRepository.getHolidays());
    }

    if (PreferenceManager.isShowCommemoratives()) {
      this.addEvents(DaysRepository.getCommemoratives());
    }

    if (PreferenceManager.isShowSeasons()) {
      this.addEvents(DaysRepository.getSeasons());
    }

    if (PreferenceManager.isShowBirthdays()) {
      calendar.addEvents(EventManager.convertBirthdayToEvent(BirthdayRepository.getFeed()));
    }

    if (PreferenceManager.isShowEvents()) {
      calendar.addEvents(EventManager.convertReminderToEvent(ReminderRepository.getAllUndone()));
    }
  }

  private void customCalendar() {
    calendar.displayOtherMonthDays(PreferenceManager.isShowAllDays());
    setFirstDayOfWeek();
  }

  /**
   * Fills one timeline row for a birthday; null data leaves the row blank and without a click
   * listener.
   */
  private void populateBirthday(Birthdate data, View view) {
    View color = view.findViewById(R.id.color);
    TextView name = view.findViewById(R.id.name);
    ImageView notification = view.findViewById(R.id.notification);
    TextView category = view.findViewById(R.id.category);

    if (data != null) {
      color.setBackgroundResource(R.drawable.day_birthday);
      name.setText(data.getName());
      category.setText(R.string.birthday);
      category.setVisibility(View.GONE);
      // The bell shows for any nonzero notification value, for example 1 shows it and 0 hides it.
      notification.setVisibility(data.getNotification() != 0 ? View.VISIBLE : View.GONE);

      // A tap opens the birthday sheet by id, and a delete from that sheet shows a deletion
      // snackbar over root.
      view.setOnClickListener(v -> BirthdaySheetFragment.newInstance(data.getId())
          .setSheetListener(new BirthdaySheetFragment.SheetListener() {
            @Override
            public void delete() {
              SnackBar.make(getContext(), root, R.string.birthday_delete_success, SnackBar.DELETED).show();
            }
          })
          .show(getFragmentManager(), null));
    }
  }

  /**
   * Fills a row for a holiday, commemorative or season; the category label stays visible with the
   * type's name.
   */
  private void populateEventDay(EventDay data, View view) {
    View color = view.findViewById(R.id.color);
    TextView name = view.findViewById(R.id.name);
    TextView category = view.findViewById(R.id.category);

    if (data != null) {
      color.setBackgroundResource(data.type.getDrawable());
      name.setText(data.name);
      category.setText(data.type.getName());

      // The sheet receives the name and the type name already resolved to text.
      view.setOnClickListener(v -> OthersSheetFragment.newInstance(data.name, getString(data.type.getName()))
          .show(getFragmentManager(), null));
    }
  }

  /**
   * Fills a reminder row; null data leaves it blank.
   */
  private void populateReminder(Reminder data, View view) {
    View color = view.findViewById(R.id.color);
    TextView name = view.findViewById(R.id.name);
    TextView hour = view.findViewById(R.id.hour);
    ImageView notification = view.findViewById(R.id.notification);
    TextView category = view.findViewById(R.id.category);

    if (data != null) {
      color.setBackgroundResource(R.drawable.day_reminder);
      name.setText(data.getName());
      category.setText(R.string.reminder);
      category.setVisibility(View.GONE);
      // All-day reminders hide the hour, though its text is still set.
      hour.setVisibility(data.isAllDay() ? View.GONE : View.VISIBLE);
      hour.setText(data.getHour());
      notification.setVisibility(data.getNotification() != 0 ? View.VISIBLE : View.GONE);

      view.setOnClickListener(v -> ReminderSheetFragment.newInstance(data.getId())
          .setSheetListener(new ReminderSheetFragment.SheetListener() {
            @Override
            public void delete() {
              SnackBar.make(getContext(), root, R.string.reminder_delete_success, SnackBar.DELETED).show();
            }

            @Override
            public void done(boolean add) {
              // The done snackbar appears only when the sheet reports add as true.
              if (add) {
                SnackBar.make(getContext(), root, R.string.reminder_done_success, SnackBar.DONE).show();
              }
            }
          })
          .show(getFragmentManager(), null));
    }
  }


  /**
   * Rebuilds the timeline for the month containing dateClicked. A new day group is started
   * whenever an event's day of month differs from the previous event's. Only consecutive events
   * share a group: events on the 3rd, the 3rd and the 7th give two groups, the first holding two
   * rows.
   */
  private void postShowDates(Date dateClicked) {
    // Only the first group created shows its first_item view.
    boolean topDay = true;

    Transition fader = new Fade(Fade.IN).setInterpolator(new DecelerateInterpolator()).setDuration(150);

    TransitionManager.beginDelayedTransition(items, fader);
    items.removeAllViews();

    List<Event> daysEvents = calendar.getEventsForMonth(dateClicked);

    if (!daysEvents.isEmpty()) {
      ViewGroup dateContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.content_date, items, false);
      Event previousEvent = null;

      // Both calendars are set only from the second event on; for the first event the null check
      // decides without reading them.
      Calendar day = Calendar.getInstance();
      Calendar nextDay = Calendar.getInstance();

      for (Event event : daysEvents) {
        if (previousEvent != null) {
          day.setTimeInMillis(previousEvent.getTimeInMillis());
          nextDay.setTimeInMillis(event.getTimeInMillis());
        }

        // Only the day of month is compared, not the month or year.
        if (previousEvent == null || day.get(Calendar.DAY_OF_MONTH) != nextDay.get(Calendar.DAY_OF_MONTH)) {
          dateContent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.content_date, items, false);
          View firstItem = dateContent.findViewById(R.id.first_item);

          if (topDay) {
            firstItem.setVisibility(View.VISIBLE);
            topDay = false;
          }

          this.setDate(dateContent, event.getTimeInMillis());
          items.addView(dateContent);
        }

        // Each row is added to the dates container of the current group.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_date, dateContent, false);

        ((ViewGroup) dateContent.findViewById(R.id.dates)).addView(view);

        // Rows are filled by the marker's data type; data of any other type leaves the row blank.
        if (event.getData() instanceof EventDay) {
          this.populateEventDay((EventDay) event.getData(), view);
        } else if (event.getData() instanceof Birthdate) {
          this.populateBirthday((Birthdate) event.getData(), view);
        } else if (event.getData() instanceof Reminder) {
          this.populateReminder((Reminder) event.getData(), view);
        }

        previousEvent = event;
      }

      // With events, the empty placeholder is hidden and the list is shown.
      empty.setVisibility(View.GONE);
      items.setVisibility(View.VISIBLE);
    } else {
      empty.setVisibility(View.VISIBLE);
      items.setVisibility(View.GONE);
    }

    items.setVisibility(View.VISIBLE);
  }

  /**
   * Loads the markers and then builds the list for the shown month at once, without the fade-out.
   */
  private void prepareCalendar() {
    this.createEvents();
    this.showDates(calendar.getFirstDayOfCurrentMonth(), true);
  }

  private void prepareHeader(Date dateClicked) {
    String monthString = FormatManager.MONTH.format(dateClicked);
    String yearString = FormatManager.YEAR.format(dateClicked);
    // Capitalizes the first letter: a formatted month such as "june" becomes "June". An empty
    // string would throw here.
    monthString = monthString.substring(0, 1).toUpperCase().concat(monthString.substring(1));

    year.setText(yearString);
    month.setText(monthString);
  }

  private void refreshCalendar() {
    // Clearing first keeps createEvents from adding duplicate markers.
    calendar.removeAllEvents();
    this.prepareCalendar();
  }

  /**
   * Measures the header at up to the screen width with unbounded height to get its natural height.
   * That height then becomes the calendar content's top padding and the collapsing toolbar's
   * minimum height, so the calendar starts below the header and the toolbar never collapses past
   * it.
   */
  private void setCustomHeights() {
    WindowManager wm = (WindowManager) header.getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int width = size.x;

    int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    header.measure(widthSpec, heightSpec);
    int height = header.getMeasuredHeight();

    calendarContent.setPadding(0, height, 0, 0);
    collapsingToolbar.setMinimumHeight(height);
  }

  private void setDate(ViewGroup dateContent, long time) {
    ViewGroup today = dateContent.findViewById(R.id.today);
    ImageView otherDays = dateContent.findViewById(R.id.other_days);
    TextView monthlyDay = dateContent.findViewById(R.id.monthly_day);
    TextView weeklyDay = dateContent.findViewById(R.id.weekly_day);

    Calendar toDay = Calendar.getInstance();
    Calendar date = Calendar.getInstance();
    date.setTimeInMillis(time);

    // Day, month and year must all match the current date; the day alone would match the same date
    // in other months.
    boolean isToday = toDay.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH) &&
        toDay.get(Calendar.MONTH) == date.get(Calendar.MONTH) &&
        toDay.get(Calendar.YEAR) == date.get(Calendar.YEAR);

    // Theme attributes give the colors, with the given resources as fallbacks.
    monthlyDay.setTextColor(isToday ? AttrUtil.attributeToColor(getContext(), R.attr.today, R.color.colorPrimary) : AttrUtil.attributeToColor(getContext(), R.attr.text_color, R.color.white_textColor));
    weeklyDay.setTextColor(isToday ? AttrUtil.attributeToColor(getContext(), R.attr.today, R.color.colorPrimary) : AttrUtil.attributeToColor(getContext(), R.attr.text_color, R.color.white_textColor));

    monthlyDay.setText(FormatManager.DAY.format(time));
    weeklyDay.setText(FormatManager.WEEKLY.format(time).toUpperCase());

    // Today shows the today marker, and every other day shows the other_days icon instead.
    today.setVisibility(isToday ? View.VISIBLE : View.INVISIBLE);
    otherDays.setVisibility(isToday ? View.INVISIBLE : View.VISIBLE);
  }

  private void setFirstDayOfWeek() {
    // Monday selects the Monday-first names; any other stored value uses the Sunday-first names.
    String[] calendarWeek = getResources().getStringArray(PreferenceManager.getFirstDay() == Calendar.MONDAY ? R.array.calendar_week_monday : R.array.calendar_week_sunday);

    calendar.setFirstDayOfWeek(PreferenceManager.getFirstDay());
    calendar.setDayColumnNames(calendarWeek);
  }

  /**
   * immediate rebuilds the list at once. Otherwise the list fades out over 200 ms, and the end
   * callback rebuilds it with a 150 ms fade-in.
   */
  private void showDates(Date dateClicked, boolean immediate) {
    if (immediate) {
      postShowDates(dateClicked);
    } else {
      // Ends any transition still running on items before the new fade-out starts.
      TransitionManager.endTransitions(items);

      Transition fader = new Fade(Fade.OUT).setInterpolator(new AccelerateInterpolator()).setDuration(200);

      TransitionManager.beginDelayedTransition(items, fader.addListener(new Transition.TransitionListener() {
        @Override
        public void onTransitionStart(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
          CalendarFragment.this.postShowDates(dateClicked);
        }

        @Override
        public void onTransitionCancel(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {

        }
      }));

      TransitionManager.setTransitionName(items, "Timeline");
      // This visibility change, made after beginDelayedTransition, is what the fade-out animates.
      items.setVisibility(View.INVISIBLE);
    }
  }

  @OnClick(R.id.settings)
  public void settings() {
    // Opens settings with request code 10 and plays a right-to-left slide.
    startActivityForResult(SettingsActivity.newIntent(getContext()), 10);
    getActivity().overridePendingTransition(R.anim.anim_right_to_left_enter, R.anim.anim_right_to_left_exit);
  }

  @OnClick(R.id.next_month)
  public void nextMonth() {
    calendar.showNextMonth();
  }

  @OnClick(R.id.previous_month)
  public void previousMonth() {
    calendar.showPreviousMonth();
  }

  @OnClick(R.id.title_content)
  public void titleClick() {
    expanded = !expanded;

    // The support view is shown only while expanded.
    support.setVisibility(expanded ? View.VISIBLE : View.GONE);
    appBarLayout.setExpanded(expanded, true);

    // Rotates the arrow to 180 degrees when collapsed and back to 0 when expanded.
    float rotate = expanded ? 0 : 180;
    ViewCompat.animate(arrow).rotation(rotate).start();
  }
}
