/*
 * Shows a bottom sheet summarizing one reminder, looked up by id, and lets the user edit it,
 * delete it or toggle whether it is done. The id travels through the fragment arguments; after
 * onCreateView binds the views, onViewCreated loads the reminder and fills them. Each action ends
 * by dismissing the sheet. Delete and done also report to the shared static listener, so
 * setSheetListener must be called before either is tapped.
 */
package com.zenlalin.calendario.ui.reminder.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.event.EReminder;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.core.util.AttrUtil;
import com.zenlalin.calendario.ui.reminder.activity.ReminderActivity;

import org.greenrobot.eventbus.EventBus;

public class ReminderSheetFragment extends BottomSheetDialogFragment {

    private static final String REMINDER_ID_PARAM = "REMINDER_ID_PARAM";
    /**
     * Static, so every instance of the sheet shares the listener most recently passed to
     * setSheetListener.
     */
    private static SheetListener listener;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.hour) TextView hour;
    @BindView(R.id.notification) TextView notification;
    @BindView(R.id.add_date) TextView addDate;
    @BindView(R.id.add_hour) TextView addHour;
    @BindView(R.id.add_notification) TextView addNotification;
    @BindView(R.id.done_text) TextView doneText;
    @BindView(R.id.done_icon) ImageView doneIcon;
    /**
     * Loaded in onViewCreated and null before that, so the click handlers depend on the view
     * having been created.
     */
    private Reminder reminder;

    /**
     * Puts the id in the arguments bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    @NonNull public static ReminderSheetFragment newInstance(String reminderId) {
        ReminderSheetFragment newFragment = new ReminderSheetFragment();

        Bundle args = new Bundle();
        args.putString(REMINDER_ID_PARAM, reminderId);
        newFragment.setArguments(args);

        return newFragment;
    }

    private void setData() {
        String[] notifications = getResources().getStringArray(R.array.reminder_notifications);

        name.setText(reminder.getName());
        // The label and icon offer the opposite of the current state: a done reminder shows
        // undone, and an open one shows done.
        doneText.setText(reminder.isDone() ? R.string.undone : R.string.done);
        doneIcon.setImageResource(AttrUtil.attributeToDrawable(reminder.isDone() ? R.attr.drawable_ic_undone : R.attr.drawable_ic_done));

        boolean hasDate = reminder.hasDate();
        // An all-day reminder counts as having no time, so its add-hour prompt is shown instead of
        // the hour.
        boolean hasTime = !reminder.isAllDay();
        boolean hasNotification = reminder.getNotification() != 0;

        // Each value view and its add prompt are opposites; with no date, addDate is visible and
        // date is hidden.
        addDate.setVisibility(hasDate ? View.GONE : View.VISIBLE);
        addHour.setVisibility(hasTime ? View.GONE : View.VISIBLE);
        addNotification.setVisibility(hasNotification ? View.GONE : View.VISIBLE);
        date.setVisibility(hasDate ? View.VISIBLE : View.GONE);
        hour.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        notification.setVisibility(hasNotification ? View.VISIBLE : View.GONE);

        date.setText(reminder.getDateFormatted());
        hour.setText(reminder.getHour());
        // The label is taken from the reminder_notifications array at the reminder's position
        // index; with no notification the text is cleared.
        notification.setText(hasNotification ? notifications[reminder.getNotificationPosition()] : null);
    }

    /**
     * Tapping edit or any of the three add prompts opens the same editor for this reminder's id.
     */
    @OnClick({R.id.edit, R.id.add_date, R.id.add_hour, R.id.add_notification})
    public void edit() {
        startActivity(ReminderActivity.newIntent(reminder.getId()));
        dismiss();
    }

    @OnClick(R.id.delete)
    public void delete() {
        ReminderRepository.delete(reminder);
        // Posting EReminder makes subscribers such as RemindersFragment reload their lists before
        // the listener hears of the deletion.
        EventBus.getDefault().post(new EReminder());
        listener.delete();
        dismiss();
    }

    @OnClick(R.id.done)
    public void done() {
        if (!reminder.isDone()) {
            ReminderRepository.done(reminder, true);
        } else {
            ReminderRepository.done(reminder, false);
        }
        // Passes whatever isDone reports after the repository call, not the value tested above.
        listener.done(reminder.isDone());
        dismiss();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sheet_reminder, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        reminder = ReminderRepository.getById(getArguments().getString(REMINDER_ID_PARAM));
        setData();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ReminderSheetFragment setSheetListener(SheetListener listener) {
        ReminderSheetFragment.listener = listener;
        return this;
    }

    public interface SheetListener {
        void delete();
        void done(boolean done);
    }

}
