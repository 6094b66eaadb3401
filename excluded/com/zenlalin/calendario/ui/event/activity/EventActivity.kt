/*
 * Drives a form screen for creating a new event or editing a stored one, then saving it through
 * the injected repository. onCreate injects dependencies, loads any event named by the launch
 * intent, binds listeners and fills the form. The pickers and dialogs write into shared state:
 * eventDate, timeMode, reminderIndex and recurrenceIndex. saveEvent copies that state into the
 * Event and persists it. refreshTimeOptions rebuilds the reminder choices whenever timeMode
 * changes, and clears the chosen reminder if the list it indexed into has changed.
 */
package com.zenlalin.calendario.ui.event.activity

import model.Event
import model.RecurrenceType
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import repository.EventRepository
import tracking.Analytics
import datetime.HourFormat
import datetime.EventTimeUtils
import databinding.ActivityEventBinding
import base.BaseActivity
import extensions.saveEventState
import extensions.onTextChanged
import extensions.hide
import extensions.show
import extensions.visibleIf
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import dialog.DialogBuilder

/**
 * Expects one of the companion intents. PARAM_EVENT_ID opens edit mode, and PARAM_DATE seeds the
 * date of a new event.
 */
class EventActivity : BaseActivity() {
    @Inject
    lateinit var eventRepository: EventRepository
    @Inject
    lateinit var analytics: Analytics
    private var event: Event? = null
    private lateinit var hourFormat: HourFormat
    private lateinit var binding: ActivityEventBinding
    /**
     * Holds the chosen date and time in local time. The date picker changes only its day fields
     * and the time picker only its hour and minute, so each keeps the other's choice.
     */
    private val eventDate = Calendar.getInstance()
    // 1 = a time of day is set, 0 = all day
    private var timeMode: Int = 1
    /**
     * Starts empty so the first refreshTimeOptions call always sees a change and stores the real
     * list.
     */
    private var timeOptions: Array<String> = arrayOf()
    private lateinit var recurrenceOptions: Array<String>
    /**
     * -1 means no reminder is chosen. Any other value indexes into timeOptions.
     */
    private var reminderIndex: Int = -1
    /**
     * -1 means no recurrence is chosen. Any other value indexes into recurrenceOptions and is
     * stored as Event.recurrence.
     */
    private var recurrenceIndex: Int = -1

    /**
     * Overridden so every way of closing the screen, including save and discard, uses the fade
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate binding
        binding = ActivityEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inject dependencies
        (application as App).appComponent().inject(this)

        // Init hour format
        hourFormat = this.preferences().hourFormat()

        // Load existing event if we have an event id
        intent.getStringExtra("PARAM_EVENT_ID")?.let {
            event = eventRepository.getEvent(it)
        }

        // Check if coming from shortcut
        if (intent.hasExtra("shortcut")) {
            analytics.logShortcut()
        }

        // Set up listeners
        this.bindListeners()

        // Populate views
        this.populateForm()
    }

    override fun onBackPressed() {
        exitEvent()
    }

    /**
     * An event that already exists is closed without a prompt, because unsaved edits to it are
     * dropped silently. A new event goes through the discard check.
     */
    private fun exitEvent() {
        if (event != null) {
            finish()
        } else {
            confirmDiscard()
        }
    }

    private fun clearNotification() {
        reminderIndex = -1
        binding.notificationValue.setText(null)
        binding.notificationValue.hide()
        binding.notificationClose.hide()
        binding.notificationLabel.show()
    }

    private fun clearRecurrence() {
        recurrenceIndex = -1
        binding.recurrenceValue.setText(null)
        binding.recurrenceValue.hide()
        binding.recurrenceClose.hide()
        binding.recurrenceLabel.show()
    }

    private fun confirmDiscard() {
        // The prompt appears only when a name has been typed. An empty form closes straight away.
        if (binding.nameValue.text?.isNotEmpty() == true) {
            DialogBuilder(this)
                .setTitle(R.string.discard_event_title)
                .setMessage(R.string.discard_event_message)
                .setPositiveButton(R.string.yes) { _, _ -> finish() }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        } else {
            finish()
        }
    }

    private fun bindListeners() {
        binding.back.setOnClickListener { v -> exitEvent() }
        binding.dateLayout.setOnClickListener { v -> showDatePicker() }
        binding.timeLayout.setOnClickListener { v -> showTimePicker() }
        binding.notificationLayout.setOnClickListener { v -> showReminderDialog() }
        binding.notificationClose.setOnClickListener { v -> clearNotification() }
        binding.recurrenceLayout.setOnClickListener { v -> showRecurrenceDialog() }
        binding.recurrenceClose.setOnClickListener { v -> clearRecurrence() }
        // The scroll is queued with post so it runs after the focus change is handled, which
        // brings the bottom of the form into view.
        binding.noteValue.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.scrollView.post {
                        binding.scrollView.smoothScrollTo(0, binding.scrollView.height)
                }
            }
        }
        binding.save.setOnClickListener { v -> saveEvent() }
        binding.nameValue.onTextChanged {
            updateSaveButton()
        }
        binding.notificationValue.onTextChanged {
            updateNotificationIcon(it)
        }
        binding.recurrenceValue.onTextChanged {
            updateRecurrenceIcon(it)
        }
        binding.noteValue.onTextChanged {
            updateNameIcon(it)
        }
    }

    private fun updateSaveButton() {
        binding.save.visibleIf(binding.nameValue.text.isNotEmpty(), 4)
    }

    private fun updateNameIcon(name: String) {
        binding.noteIcon.setImageResource(
            if (name.isEmpty()) R.drawable.ic_label_24
            else R.drawable.ic_label_filled_24
        )
    }

    private fun updateNotificationIcon(notificationText: String) {
        binding.notificationIcon.setImageResource(
            if (notificationText.isEmpty()) R.drawable.ic_notification_add_24
            else R.drawable.ic_notification_24
        )
    }

    private fun updateRecurrenceIcon(recurrenceText: String) {
        binding.recurrenceIcon.setImageResource(
            if (recurrenceText.isEmpty()) R.drawable.ic_recurrence_add_24
            else R.drawable.ic_recurrence_24
        )
    }

    /**
     * Order matters here. refreshTimeOptions must run first so timeOptions exists before any
     * reminder text is looked up. timeMode must be set before updateTimeText, because that call
     * refreshes the options and may clear the reminder. Only after that is reminderIndex restored.
     */
    private fun populateForm() {
        // Update time options
        refreshTimeOptions()

        // Update recurrence options
        recurrenceOptions = resources.getStringArray(R.array.recurrence_options)

        event?.let { currentEvent ->
            // Update views for existing event
            binding.nameValue.setText(currentEvent.name)
            binding.noteValue.setText(currentEvent.note)
            // A stored date of 0 means no date was saved. The form then keeps the current time and
            // the default timed mode.
            if (currentEvent.date != 0L) {
                timeMode = if (!currentEvent.isAllDay) 1 else 0
                eventDate.timeInMillis = currentEvent.date
                updateDateText()
                updateTimeText()
            }
            // notificationIndex is restored only when a notification time was stored. Otherwise
            // the reminder stays cleared.
            if (currentEvent.notificationTime != 0L) {
                reminderIndex = currentEvent.notificationIndex
                updateNotificationText()
            }
            if (currentEvent.recurrence != RecurrenceType.NONE.value) {
                recurrenceIndex = currentEvent.recurrence
                updateRecurrenceText()
            }
        } ?: run {
            // Get date time from intent
            val epochTime = intent.getLongExtra("PARAM_DATE", Calendar.getInstance().timeInMillis)
            eventDate.time = Date(epochTime)
            eventDate[Calendar.HOUR_OF_DAY] = eventDate[Calendar.HOUR_OF_DAY] + 1
            eventDate[Calendar.MINUTE] = 0
            eventDate[Calendar.SECOND] = 0
            eventDate[Calendar.MILLISECOND] = 0

            // Update views for new event
            reminderIndex = 0
            updateDateText()
            updateTimeText()
            updateNotificationText()
        }
    }

    private fun saveEvent() {
        this.hideKeyboard()

        // Whether a reminder is set is read from the visible text rather than from reminderIndex,
        // because clearNotification empties that text.
        val textLength = binding.notificationValue.text.toString().length
        val isNotificationSet = textLength > 0

        eventRepository.prepare()

        // Create event if new
        if (event == null) {
            event = Event()
        }

        val e = event ?: return

        // Cancel previous alarm
        if (e.id != null) {
            eventRepository.cancelAlarm(this, e)
        }

        saveEventState(this)

        // Tricky code to remove trailing and leading blanks
        val src = binding.nameValue.text.toString()
        var start = 0
        var end = src.length - 1
        var startCheck = true
        while (start <= end) {
            val padChar = if (!startCheck) src[end] else src[start]
            if (padChar.code <= 32) {
                if (!startCheck) {
                    --end
                } else {
                    start += 1
                }
            } else if (startCheck) {
                startCheck = false
            } else {
                break
            }
        }
        e.name = src.subSequence(start, end + 1).toString()
        e.isAllDay = timeMode != 1
        e.date = eventDate.timeInMillis
        // When no reminder is shown, the index is stored as -1 and the time as 0L. populateForm
        // reads that 0L as "no reminder" on the next edit.
        e.notificationIndex = if (isNotificationSet) reminderIndex else -1
        val notification = if (isNotificationSet) {
            EventTimeUtils.getNotificationTime(e.isAllDay, reminderIndex, eventDate)
        } else 0L
        e.notificationTime = notification
        e.recurrence = recurrenceIndex
        e.note = binding.noteValue.text.toString()

        if (timeMode == 1) {
            eventDate[Calendar.HOUR_OF_DAY] = 0
            eventDate[Calendar.MINUTE] = 0
        }

        // Persist event
        eventRepository.save(this, e)

        // Track analytics
        analytics.logEventSaved(e.name!!, e.formattedDate(dateFormatter()), reminderIndex, recurrenceIndex, e.isAllDay, e.note)

        // Finish form
        finish()
    }

    private fun showDatePicker() {
        analytics.logDatePicker()
        this.hideKeyboard()
        val constraintsBuilder = CalendarConstraints.Builder().setFirstDayOfWeek(this.preferences().firstDayOfWeek())
        val datePicker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(eventDate.timeInMillis)
                .build()
        // The picker reports its selection as midnight UTC. Reading the year, month and day in UTC
        // keeps the chosen day. Reading them in a zone behind UTC would give the previous day.
        datePicker.addOnPositiveButtonClickListener { selection ->
                val calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendarUTC.timeInMillis = selection
                val calendarLocal = Calendar.getInstance()
                calendarLocal.clear()
                calendarLocal[calendarUTC[Calendar.YEAR], calendarUTC[Calendar.MONTH]] =
                    calendarUTC[Calendar.DAY_OF_MONTH]

                // Only the date fields are copied, so the hour and minute already in eventDate
                // stay as they were.
                eventDate.set(Calendar.YEAR, calendarLocal[Calendar.YEAR])
                eventDate.set(Calendar.MONTH, calendarLocal[Calendar.MONTH])
                eventDate.set(Calendar.DAY_OF_MONTH, calendarLocal[Calendar.DAY_OF_MONTH])

                updateDateText()
        }
        datePicker.show(supportFragmentManager, "DatePickerDialog")
    }

    private fun showTimePicker() {
        analytics.logTimePicker()
        this.hideKeyboard()
        val timePicker = MaterialTimePicker.Builder()
                .setTimeFormat(if (hourFormat == HourFormat.MILITARY) 1 else 0)
                .setHour(eventDate[Calendar.HOUR_OF_DAY])
                .setMinute(eventDate[Calendar.MINUTE])
                .setNegativeButtonText(R.string.all_day)
                .build()

        timePicker.addOnPositiveButtonClickListener {
            eventDate[Calendar.HOUR_OF_DAY] = timePicker.hour
            eventDate[Calendar.MINUTE] = timePicker.minute
            timeMode = 1
            updateTimeText()
        }
        timePicker.addOnNegativeButtonClickListener {
            timeMode = 0
            updateTimeText()
        }
        timePicker.show(supportFragmentManager, "TimePickerDialog")
    }

    private fun showReminderDialog() {
        analytics.logNotificationPicker()
        this.hideKeyboard()

        DialogBuilder(this)
            .setTitle(R.string.notification)
            .setSingleChoiceItems(timeOptions, if (reminderIndex == -1) -1 else reminderIndex) {
                dialog, which ->
                reminderIndex = which
                updateNotificationText()
                dialog.dismiss()
            }
            .show()
    }

    private fun showRecurrenceDialog() {
        analytics.logRecurrencePicker()
        this.hideKeyboard()

        DialogBuilder(this)
            .setTitle(R.string.recurrence)
            .setSingleChoiceItems(
                recurrenceOptions,
                if (recurrenceIndex == -1) -1 else recurrenceIndex
            ) { dialog, which ->
                recurrenceIndex = which
                updateRecurrenceText()
                dialog.dismiss()
            }
            .show()
    }

    private fun updateDateText() {
        val date = eventDate.timeInMillis
        binding.dateValue.text = dateFormatter().formatDate(date, this, withWeekDay = true)
    }

    /**
     * Every time display update also refreshes the reminder options, because the list differs
     * between all-day and timed events.
     */
    private fun updateTimeText() {
        val time = if (timeMode == 1) dateFormatter()
            .formatTime(eventDate.time) else getString(R.string.all_day)
        binding.timeValue.text = time
        refreshTimeOptions()
    }

    /**
     * Requires reminderIndex to be a valid index into the current timeOptions, so it must not be
     * called while reminderIndex is -1.
     */
    private fun updateNotificationText() {
        binding.notificationValue.setText(timeOptions[reminderIndex])
        binding.notificationValue.show()
        binding.notificationClose.show()
        binding.notificationLabel.hide()
    }

    /**
     * The list depends only on whether the event is all day and on hourFormat. Arrays.equals
     * compares the lists element by element, so re-selecting the same mode keeps the reminder. A
     * real switch clears it, because the old index would point into a different list.
     */
    private fun refreshTimeOptions() {
        val updatedTimeOptions = EventTimeUtils.getNotificationOptions(
            timeMode != 1,
            resources, hourFormat
        )
        if (!Arrays.equals(updatedTimeOptions, timeOptions)) {
            this.timeOptions = updatedTimeOptions
            clearNotification()
        }
    }

    /**
     * Requires recurrenceIndex to be a valid index into recurrenceOptions.
     */
    private fun updateRecurrenceText() {
        binding.recurrenceValue.text = recurrenceOptions[recurrenceIndex]
        binding.recurrenceValue.show()
        binding.recurrenceClose.show()
        binding.recurrenceLabel.hide()
    }

    companion object {
        /**
         * Starts create mode, and populateForm rounds epochDate up to the next full hour.
         */
        fun newIntent(context: Context, epochDate: Long): Intent {
            val intent = Intent(context, EventActivity::class.java)
            intent.putExtra("PARAM_DATE", epochDate)
            return intent
        }

        /**
         * Starts edit mode for the event that eventRepository.getEvent finds under eventId.
         */
        fun newIntentForEdit(context: Context, eventId: String): Intent {
            val intent = Intent(context, EventActivity::class.java)
            intent.putExtra("PARAM_EVENT_ID", eventId)
            return intent
        }
    }
}
