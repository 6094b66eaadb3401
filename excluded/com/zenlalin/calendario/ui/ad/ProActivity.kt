/*
 * Shows the pro-version screen. onCreate inflates the view binding, renders the HTML pro text and
 * wires the close button to finish the activity. Tapping the text opens an info dialog, and other
 * code opens this screen through Starter.createIntent.
 */
package com.zenlalin.calendario.ui.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenlalin.calendario.R
import databinding.ActivityProBinding
import dialog.Dialogs

class ProActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = ActivityProBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.closeButton.setOnClickListener { v -> closeActivity(this, v) }
    // Html.fromHtml parses the markup in the string resource so its tags show as styled text.
    binding.proText.text = Html.fromHtml(resources.getString(R.string.pro_activity_text))
    binding.proText.setOnClickListener { v -> showInfoDialog(this, v) }
  }

  companion object Starter {

    /**
     * Returns an explicit intent for this activity, which the caller still has to start.
     */
    fun createIntent(context: Context): Intent = Intent(context, ProActivity::class.java)

    private fun showInfoDialog(activity: ProActivity, view: View) {
      // Builds the dialog from two string resources and shows it over this activity.
      Dialogs.with(activity)
          .title(activity.getString(R.string.settings_pro_version_title))
          .message(activity.getString(R.string.settings_pro_dialog_message))
          .show()
    }

    private fun closeActivity(activity: ProActivity, view: View) {
      activity.finish()
    }
  }
}
