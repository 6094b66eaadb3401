/*
 * Activity screen that creates or edits a task with a name, an optional reminder date and a pin
 * flag. onCreate injects dependencies and loads any task named by the id extra. It then binds
 * listeners and fills the form: loadInitialState copies in the stored task, or builds a default
 * time about an hour ahead. Picking a date opens a date picker, then a time picker; both write
 * into the shared taskDate calendar, and updateDateView shows the result. Saving decides whether
 * taskDate is stored by checking whether the date text is non-empty, then persists the task and
 * closes.
 */
package com.zenlalin.calendario.ui.task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.leinardi.android.speeddial.SpeedDialView
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import com.zenlalin.calendario.base.activity.BaseActivity
import com.zenlalin.calendario.core.analytics.Analytics
import com.zenlalin.calendario.core.model.Task
import com.zenlalin.calendario.core.repository.TaskRepository
import com.zenlalin.calendario.core.util.DateUtil
import com.zenlalin.calendario.core.util.HourFormat
import com.zenlalin.calendario.core.util.ThemeUtils
import com.zenlalin.calendario.core.view.TextWatcherUtils
import com.zenlalin.calendario.core.view.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.add_task.*

class TaskActivity : BaseActivity() {
    @Inject
    lateinit var taskRepository: TaskRepository
    @Inject
    lateinit var dateUtil: DateUtil
    @Inject
    lateinit var analytics: Analytics

    // Null means a new task; it is set in onCreate from the id extra, or on the first successful
    // save.
    private var task: Task? = null;
    // Single calendar edited by loadInitialState, onDateSet and onTimeSet; saveTask reads it only
    // when the date text is non-empty.
    private var taskDate: Calendar = Calendar.getInstance()
    private var pinned: Boolean = false
    // Assigned in onCreate; onDateSet uses it to choose 24-hour mode for the time picker.
    private lateinit var hourFormat: HourFormat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_task);
        // Injection must come first, because the repository lookup below needs taskRepository.
        application.let{ (it as App)
            .appComponent().inject(this)
        }
        hourFormat = themeProvider().hourFormat()
        val taskId = intent.getStringExtra("PARAM_TASK_ID")
        if(taskId != null) {
            task = taskRepository.findById(taskId)
        }
        if(intent.hasExtra("shortcut")) {
            analytics.trackShortcut()
        }
        bindListeners()
        loadInitialState()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun loadInitialState() {
        val task = this.task
        if (task != null) {
            pinned = task.pinned
            name_value.setText(task.name)
            updatePinIcon()
            // A stored date of 0 or less means no reminder, matching what saveTask writes when no
            // date is set.
            if (task.date > 0) {
                taskDate.timeInMillis = task.date
            } else {
                // No stored date: the date hint stays visible
                return
            }
        } else {

            // A value of 0 means no date was passed, and taskDate keeps the current time.
            val dateFromIntent = intent.getLongExtra("PARAM_DATE", 0)

            if(dateFromIntent != 0L) {
                taskDate.time = Date(dateFromIntent)
            }

            // Rounds to the next full hour, for example 14:37 becomes 15:00:01.001; Calendar is
            // lenient by default, so hour 24 after 23:xx rolls over to 00:00 the next day.
            taskDate.set(Calendar.HOUR_OF_DAY, taskDate.get(Calendar.HOUR_OF_DAY) + 1)
            taskDate.set(Calendar.MINUTE, 0)
            taskDate.set(Calendar.SECOND, 1)
            taskDate.set(Calendar.MILLISECOND, 1)
        }

        updateDateView()
    }

    private fun bindListeners() {
        // The save button stays hidden until the name has text; see updateSpeedDialState.
        save.hide()
        close.setOnClickListener(this::onCloseClicked)
        date.setOnClickListener(this::onDateClicked)
        clear_date.setOnClickListener(this::onClearDateClicked)
        pin.setOnClickListener(this::onPinClicked)
        save.setOnChangeListener(object: SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                onSpeedDialSaveClicked()
                return false
            }

            override fun onToggleChanged(isOpen: Boolean) {

            }
        })
        TextWatcherUtils.onTextChanged(name_value) {
            onNameChanged()
        }

        // The reminder icon shows the selected state whenever the date text is non-empty.
        TextWatcherUtils.onTextChanged(notification_value) { text -> onNotificationTextChanged(text)}
    }

    private fun onNotificationTextChanged(text: String) {
        updateNotificationIcon(text)
    }

    private fun onSpeedDialSaveClicked() {
        saveTask()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onDateClicked(view: View) {
        showDatePicker()
    }

    private fun onClearDateClicked(view: View) {
        clearDate()
    }

    private fun onPinClicked(view: View) {
        pinned = !pinned
        updatePinIcon()
    }

    private fun onNameChanged() {
        updateSpeedDialState()
    }

    private fun updateNotificationIcon(text: String) {
        val drawable = ThemeUtils.resolveResource(this, themeProvider().currentTheme(this),
            if (text.isEmpty())
                R.attr.drawable_ic_notification
            else
                R.attr.drawable_ic_notification_selected
        )

        reminder_icon.setImageResource(drawable)
    }


    private fun updatePinIcon() {
        val drawable = ThemeUtils.resolveResource(this, themeProvider().currentTheme(this),
            if (!pinned)
                R.attr.drawable_ic_pin
            else
                R.attr.drawable_ic_pin_selected
        )

        pin.setImageResource(drawable)
    }

    private fun clearDate() {
        // An empty date text makes saveTask store 0 for date and reminder; taskDate itself is
        // kept, so the picker reopens on the earlier value.
        notification_value.text = null
        notification_value.visibility = View.GONE
        clear_date.visibility = View.GONE
        date_hint.visibility = View.VISIBLE
    }

    private fun updateDateView() {
        // Non-empty text here is what saveTask treats as a date being set.
        notification_value.text = dateFormatter().format(taskDate.time, true, context = this)
        notification_value.visibility = View.VISIBLE
        clear_date.visibility = View.VISIBLE
        date_hint.visibility = View.GONE
    }

    private fun updateSpeedDialState() {
        // Any character counts, so a whitespace-only name also shows the save button.
        if (name_value.length() > 0) {
            save.show()
        } else {
            save.hide()
        }
    }

    private fun saveTask() {
        hideKeyboard()

        val validName = name_value.length() > 0
        // The visible date text, not taskDate, decides whether a date is saved.
        val validDate = notification_value.length() > 0

        if (validName) {
            ViewUtils.hideKeyboard(this)

            taskRepository.prepare()

            // The new Task is stored back in the field, so a later save in this screen updates the
            // same object.
            val task = this.task ?: Task().also { this.task = it }
            task.let {
                // A task that already has an eventId is first removed through the repository, then
                // saved again with the new values.
                if (it.eventId != null) {
                    taskRepository.remove(this, it)
                }

                it.name = name_value.getText().toString()
                it.archived = false
                // 0 is the no-date marker that loadInitialState checks with date > 0.
                it.date = if (validDate) taskDate.timeInMillis else 0
                it.reminderTime = if (validDate) taskDate.timeInMillis else 0
                it.color = 100
                it.pinned = pinned
            }

            taskRepository.save(this, task)

            Toast.makeText(this, R.string.add_task_success, Toast.LENGTH_SHORT).show()
            // name was just assigned from the field, so it is not null here; "#" is sent when
            // there is no date or the format returns null.
            analytics.trackTaskSaved(task.name!!, if (validDate) task.formatNotification(dateFormatter(), dateUtil) ?: "#" else "#")

            finish()
        } else {
            // With an empty name the screen stays open and the task is unchanged.
            Toast.makeText(this, R.string.add_task_fail, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showDatePicker() {
        analytics.trackDatePickerOpened()

        hideKeyboard()
        // The picker opens on the current taskDate; Calendar months are zero-based, and the dialog
        // takes them as given.
        val dpd = DatePickerDialog.newInstance(
            this::onDateSet,
            taskDate.get(Calendar.YEAR),
            taskDate.get(Calendar.MONTH),
             taskDate.get(Calendar.DAY_OF_MONTH)
        )
        dpd.show(supportFragmentManager, "DatePickerDialog")
    }

    private fun onDateSet(picker: DatePickerDialog, year:Int, month: Int, day: Int) {
        // Only the day changes here; the hour and minute from taskDate carry into the time picker.
        taskDate.set(year, month, day);

        val hour = taskDate.get(Calendar.HOUR_OF_DAY)
        val minute = taskDate.get(Calendar.MINUTE)

        // The time picker opens as soon as a date is chosen, starting from taskDate's current hour
        // and minute.
        val tpd = TimePickerDialog.newInstance(
            this::onTimeSet,
             hour,
           minute,
            hourFormat == HourFormat.MILITARY
        )
        tpd.show(supportFragmentManager, "TimePickerDialog")
    }

    private fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
        taskDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
        taskDate.set(Calendar.MINUTE, minute)
        // Seconds are set to 1, as in the default time from loadInitialState; milliseconds are not
        // changed here.
        taskDate.set(Calendar.SECOND, 1)

        updateDateView()
    }

    companion object IntentFactory {
        /**
         * The date extra is read by loadInitialState as epoch milliseconds; 0 is treated as no
         * date.
         */
        fun createDateIntent(context: Context, date: Long): Intent {
            val intent = Intent(context, TaskActivity::class.java)
            intent.putExtra("PARAM_DATE", date);
            return intent
        }

        /**
         * The id is stored under the task-id key; onCreate passes it to taskRepository.findById.
         */
        fun createTaskIntent(context: Context, eventId: String): Intent {
            val intent = Intent(context, TaskActivity::class.java)
            intent.putExtra("PARAM_TASK_ID", eventId);
            return intent
        }
    }
}
