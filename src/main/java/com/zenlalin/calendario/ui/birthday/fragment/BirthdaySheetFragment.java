/*
 * Shows one saved birthday in a bottom sheet. newInstance stores the record's id in the arguments,
 * onViewCreated loads that record from BirthdayRepository, and setData fills the name, date and
 * reminder rows. Tapping a date or reminder prompt, or edit, opens BirthdayActivity for the same
 * id and closes the sheet; delete removes the record, tells the SheetListener and closes the
 * sheet.
 */
package com.zenlalin.calendario.ui.birthday.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.ui.birthday.activity.BirthdayActivity;

public class BirthdaySheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.add_date)
    TextView addDate;
    @BindView(R.id.add_notification)
    TextView addNotification;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.notification)
    TextView notification;

    /**
     * Static, so every instance shares it: delete reaches whichever listener the latest
     * setSheetListener call stored, and that call must happen before delete runs, since delete
     * calls it without a check.
     */
    private static SheetListener listener;
    private static final String BIRTHDAY_ID_PARAM = "BIRTHDAY_ID_PARAM";
    private Birthdate birthday;

    public interface SheetListener {
        void delete();
    }

    @NonNull
    public static BirthdaySheetFragment newInstance(String id) {
        BirthdaySheetFragment fragment = new BirthdaySheetFragment();
        Bundle args = new Bundle();
        args.putString(BIRTHDAY_ID_PARAM, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A date or notification value of 0 means unset, which hides that row and shows its add prompt
     * instead; for example, a record with a reminder but no date shows the add-date prompt plus
     * the reminder text.
     */
    private void setData() {
        String[] notifications = getResources().getStringArray(R.array.birthday_notifications);

        boolean hasNotification = birthday.getNotification() != 0;
        boolean hasDate = birthday.getDate() != 0;

        name.setText(birthday.getName());

        addDate.setVisibility(hasDate ? View.GONE : View.VISIBLE);
        addNotification.setVisibility(hasNotification ? View.GONE : View.VISIBLE);

        date.setVisibility(hasDate ? View.VISIBLE : View.GONE);
        notification.setVisibility(hasNotification ? View.VISIBLE : View.GONE);

        date.setText(birthday.getDateFormatted());

        // The reminder label is the birthday_notifications entry at getNotificationPosition;
        // without a reminder the text is cleared, and the row is already hidden.
        notification.setText(hasNotification ? notifications[birthday.getNotificationPosition()] : null);
    }

    /**
     * The record is deleted before the listener is told, and the sheet is dismissed last.
     */
    @OnClick(R.id.delete)
    public void delete() {
        BirthdayRepository.delete(birthday);

        listener.delete();

        dismiss();
    }

    /**
     * All three views lead to the same editor, which loads the record by id.
     */
    @OnClick({R.id.add_date, R.id.add_notification, R.id.edit})
    public void edit() {
        startActivity(BirthdayActivity.newIntent(birthday.getId()));
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sheet_birthday, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        birthday = BirthdayRepository.getById(getArguments().getString(BIRTHDAY_ID_PARAM));

        setData();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public BirthdaySheetFragment setSheetListener(SheetListener listener) {
        this.listener = listener;

        return this;
    }

}
