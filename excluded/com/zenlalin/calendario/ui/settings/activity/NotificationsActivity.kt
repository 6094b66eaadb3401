/*
 * Reports whether the app's notifications can reach the user and links each finding to the
 * matching system settings screen. Every onResume calls refreshStatus. It reads the notification
 * channels on Android O and later, or only the app-level enabled flag before that, then the
 * notification volume and the isMiui check. For each row it writes a granted or not-granted text
 * and icon. The same pass attaches click handlers that open the sound settings or
 * openNotificationSettings, so the state is read again when the user comes back from those
 * screens.
 */
package com.zenlalin.calendario.ui.settings.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import databinding.ActivityNotificationsBinding
import base.BaseActivity
import dialogs.DialogBuilder
import utils.ViewUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class NotificationsActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationsBinding

    companion object {
        /**
         * Builds an explicit intent for callers that start this screen; it carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationsActivity::class.java)
        }
    }

    private fun openSoundSettings() {
        val intent = Intent(Settings.ACTION_SOUND_SETTINGS)

        // These flags open the sound settings in a separate task that is kept out of history and
        // out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        startActivity(intent)
    }

    private fun refreshStatus() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O, so older versions fall back to the single app-level
        // enabled flag below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationManager.notificationChannels

            var isDndPermissionGranted: Boolean

            for (channel in channels) {
                // A channel counts as enabled only when its importance is not IMPORTANCE_NONE and
                // the app's notifications are on. That flag drives both the state row and whether
                // the importance row is visible. With no channels, none of these four rows is
                // updated.
                isDndPermissionGranted = channel.importance != NotificationManager.IMPORTANCE_NONE && notificationManager.areNotificationsEnabled()

                updateNotificationsState(isDndPermissionGranted)
                updateImportance(channel.importance, isDndPermissionGranted)
                updateBypassDnd(channel.canBypassDnd())
                updateVibrate(channel.shouldVibrate())
            }
        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()

            updateNotificationsState(isNotificationEnabled)

            // Importance, vibration and DND bypass are channel settings, so their rows and the
            // override icon are hidden here.
            ViewUtils.hide(binding.overrideIcon)
            ViewUtils.hide(binding.importanceContent)
            ViewUtils.hide(binding.vibrateContent)

            binding.overrideDescription.setText(2131952053)
        }

        // These run on both branches. updateMiuiOverride comes after updateBypassDnd, so on
        // matching devices it hides the override row whatever was written to it.
        updateVolume()
        updateMiuiOverride()
        setClickListeners()
    }

    private fun updateBypassDnd(isDndGranted: Boolean) {
        // The value of canBypassDnd picks both the text and the icon: checked for true, cancel for
        // false.
        val bypassDndText: Int = if (isDndGranted) {
            R.string.app_dnd_granted
        } else {
            R.string.app_dnd_not_granted
        }

        val bypassDndIcon: Int = if (isDndGranted) {
            R.drawable.ic_checked
        } else {
            R.drawable.ic_cancel
        }

        // Update DND perission text & icon
        binding.overrideDescription.setText(bypassDndText)
        binding.overrideIcon.setImageResource(bypassDndIcon)
    }

    private fun setClickListeners() {
        binding.notificationsContent.setOnClickListener { openNotificationSettings() }
        binding.volumeContent.setOnClickListener { openSoundSettings() }
        binding.vibrateContent.setOnClickListener { openNotificationSettings() }
        binding.importanceContent.setOnClickListener { openNotificationSettings() }
        binding.overrideContent.setOnClickListener { openNotificationSettings() }
        // Only this row passes true, which opens the app-wide notification page on Android P and
        // later; the other notification rows open the channel page.
        binding.appSettingsContent.setOnClickListener { openNotificationSettings(true) }
    }

    // Update general notifications permission text & icon
    private fun updateNotificationsState(isNotificationEnabled: Boolean) {
        val notificationText: Int = if (isNotificationEnabled) {
            R.string.app_notifications_granted
        } else {
            R.string.app_notifications_not_granted
        }

        val notificationIcon: Int = if (isNotificationEnabled) {
            R.drawable.ic_checked
        } else {
            R.drawable.ic_cancel
        }

        // Update notifications perission text & icon
        binding.notificationsDescription.setText(notificationText)
        binding.notificationsIcon.setImageResource(notificationIcon)
    }

    // Update importance text & icon
    private fun updateImportance(importance: Int, isEnabled: Boolean) {
        // Update importance visibility (enable / disable)
        ViewUtils.setVisible(binding.importanceContent, isEnabled)

        // Importance high is given only for IMPORTANCE_MAX or IMPORTANCE_HIGH
        val highImportance: Boolean = importance >= NotificationManager.IMPORTANCE_HIGH

        // Update importance text
        binding.importanceDescription.setText(if (highImportance) R.string.importance_high else R.string.importance_other)
        // Both the text and the icon test importance >= IMPORTANCE_HIGH. IMPORTANCE_HIGH or
        // IMPORTANCE_MAX gives the high text and the checked icon, and IMPORTANCE_DEFAULT gives
        // the other text and the cancel icon.
        binding.importanceIcon.setImageResource(if (importance >= NotificationManager.IMPORTANCE_HIGH) R.drawable.ic_checked else R.drawable.ic_cancel)
    }

    // Update vibrate permission text & icon
    private fun updateVibrate(isEnabled: Boolean) {
        val canVibrate: Int = if (isEnabled) {
            R.string.app_vibrate_granted
        } else {
            R.string.app_vibrate_not_granted
        }

        val canVibrateIcon: Int = if (isEnabled) {
            R.drawable.ic_checked
        } else {
            R.drawable.ic_cancel
        }

        // Update vibrate perission text & icon
        binding.vibrateDescription.setText(canVibrate)
        binding.vibrateIcon.setImageResource(canVibrateIcon)
    }

    private fun updateVolume() {
        // Check system volume
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val streamMusicVolume: Int = audioManager?.getStreamVolume(AudioManager.STREAM_NOTIFICATION) ?: 0

        // The level comes from STREAM_NOTIFICATION, and a missing AudioManager counts as 0.
        // Example: level 5 gives the ok text and the checked icon, and level 0 gives the off text
        // and the cancel icon.
        binding.volumeDescription.setText(if (streamMusicVolume > 0) R.string.music_volume_ok else R.string.music_volume_off)
        binding.volumeIcon.setImageResource(if (streamMusicVolume != 0) R.drawable.ic_checked else R.drawable.ic_cancel)
    }

    /**
     * Each isMiui call runs getprop as a new process, so this method starts two. When the property
     * is set, the xiaomiRelated row is shown and every part of the override row is hidden.
     */
    private fun updateMiuiOverride() {
        // Check Xiaomi devices
        ViewUtils.setVisible(binding.xiaomiRelated, isMiui())

        if (isMiui()) {
            ViewUtils.hide(binding.overrideIcon)
            ViewUtils.hide(binding.override)
            ViewUtils.hide(binding.overrideArrow)
            ViewUtils.hide(binding.overrideContent)
            ViewUtils.hide(binding.overrideDescription)
        }
    }

    /**
     * Runs the getprop shell command for propName and returns the first line it prints. An
     * IOException while starting the process or reading its output makes the result null. An error
     * while closing the reader is only recorded to Crashlytics.
     */
    private fun getSystemProperty(propName: String): String? {
        val line: String
        var input: BufferedReader? = null

        try {
            val p = Runtime.getRuntime().exec("getprop $propName")

            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            return null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

        return line
    }

    /**
     * Shows an explanation dialog with one positive button whose listener does no work of its own.
     */
    private fun showConfirmDialog() {
        val alertDialogBuilder = DialogBuilder(this)

        alertDialogBuilder.setTitle(R.string.improve_your_life)
        alertDialogBuilder.setMessage(R.string.improve_your_life_explanation)

        alertDialogBuilder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok) { _, _ ->
            // Close dialog
        }

        alertDialogBuilder.show()
    }

    /**
     * Open notification settings page
     */
    private fun openNotificationSettings(isGlobal: Boolean = false) {
        val channelName = getString(R.string.holiday_notifications_default_channel_id)
        val intent = Intent()

        // From Android P the intent gets FLAG_ACTIVITY_NEW_TASK. isGlobal then chooses between the
        // app-wide page and the page for the channel whose id is read from resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (isGlobal) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            } else {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelName)
            }

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            //android.provider.extra.CHANNEL_ID
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelName)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            // Below Android O, the action and the app_package and app_uid extras are passed as
            // literal strings rather than Settings constants.
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).component.inject(this)

        super.onCreate(savedInstanceState)

        // The status rows are not filled here; onResume fills them, and it also runs on first
        // start.
        binding = ActivityNotificationsBinding.inflate(layoutInflater)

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

        // Refreshing on every resume shows any changes the user made in the system settings
        // screens opened from here.
        refreshStatus()

        setupInfoClick()
    }

    private fun setupInfoClick() {
        binding.improveInfo.setOnClickListener {
            showConfirmDialog()
        }
    }

    /**
     * Check if the device is a Xiaomi MIUI
     */
    private fun isMiui(): Boolean {
        // TextUtils.isEmpty treats a null result from getSystemProperty as empty, so a failed
        // getprop counts as not matching.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }
}
