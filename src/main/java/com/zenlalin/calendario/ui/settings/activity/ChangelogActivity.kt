/*
 * Shows release notes from the changelog_text string resource, parsed as HTML, under a toolbar
 * whose up arrow finishes the activity. The text is set in onResume, not in onCreate.
 */
package com.zenlalin.calendario.ui.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import com.zenlalin.calendario.R
import com.zenlalin.calendario.ui.base.BaseActivity
import databinding.ActivityChangelogBinding

class ChangelogActivity : BaseActivity() {

    private lateinit var binding: ActivityChangelogBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ChangelogActivity::class.java)
        }
    }

    /**
     * Update the changelog loading from the strings.
     */
    private fun updateChangelogText() {
        // Android N added the flags argument, so FROM_HTML_MODE_LEGACY is passed there and older
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.changelogText.setText(Html.fromHtml(getString(R.string.changelog_text), Html.FROM_HTML_MODE_LEGACY))
        } else {
            binding.changelogText.setText(Html.fromHtml(getString(R.string.changelog_text)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangelogBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the text is parsed again every time the screen returns to
        // the foreground.
        updateChangelogText()
    }
}
