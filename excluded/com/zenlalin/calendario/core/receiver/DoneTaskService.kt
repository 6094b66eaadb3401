/*
 * Marks a task as done from an intent that carries its id in the TASK_ID extra. The worker thread
 * injects dependencies and reads the id, then posts the rest to the main looper. There the task's
 * notification is cancelled, a toast is shown, the repository is updated and analytics are
 * tracked.
 */
package com.zenlalin.calendario.core.receiver

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import analytics.Analytics
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import javax.inject.Inject
import model.Task
import repository.TaskRepository

class DoneTaskService : IntentService("DoneTaskService") {

  @Inject
  lateinit var taskRepository: TaskRepository
  @Inject
  lateinit var analytics: Analytics

  override fun onHandleIntent(intent: Intent?) {
    (application as App).appComponent().inject(this)
    val taskId = intent?.getStringExtra("TASK_ID")

    // The toast and the repository update run on the main thread
    val handler = Handler(Looper.getMainLooper())
    handler.post { markTaskDone(this, taskId) }
  }

  companion object {
    private fun markTaskDone(context: DoneTaskService, taskId: String?) {
      val task: Task? = context.taskRepository.getTask(taskId)

      // A missing extra or an unknown id leaves task null, so nothing is changed or shown.
      if (task != null) {
        (context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(task.id.toInt())
        Toast.makeText(context.applicationContext, R.string.task_done_toast, Toast.LENGTH_LONG).show()
        context.taskRepository.setDone(context.applicationContext, task, true)
        context.analytics.track()
      }
    }
  }
}
