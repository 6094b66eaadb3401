package com.zenlalin.calendario.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import com.zenlalin.calendario.ui.home.activity.MainActivity
import javax.inject.Inject
import preferences.PreferenceManager

/**
 * The SplashScreenActivity is the initial activity that's displayed when launching the app.
 * It reads the splash duration from remote config and then navigates to the main activity.
 */
class SplashScreenActivity : AppCompatActivity() {

    @Inject
    lateinit var preferenceManager: PreferenceManager // Manages user preferences

    private var splashDuration = 2000L // Duration of the splash screen display.

    /**
     * Standard Android lifecycle method called when the activity is starting.
     * Sets up the UI, injects dependencies and schedules navigation to the main activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skip this splash screen on Android 12 (SDK 31) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Returns before injection, so preferenceManager is never read on this path.
            launchMain()
        } else {
            setContentView(R.layout.activity_splash_screen)

            // Inject dependencies.
            (application as App).appComponent().inject(this)

            // Load remote configs.
            loadRemoteConfig()

            checkAndNavigate()
        }
    }

    private fun launchMain() {
        val mainIntent = Intent(this, MainActivity::class.java)
        startActivity(mainIntent)
        // Removes the splash from the back stack so Back does not return to it.
        finish()
    }

    private fun checkAndNavigate() {
        if (!preferenceManager.isSplashEnabled()) {
            launchMain()
        } else {
            // The no-argument Handler uses this thread's looper, so launchMain runs on the main
            // thread.
            Handler().postDelayed({
                launchMain()
            }, splashDuration)
        }
    }

    /**
     * Reads the splash screen duration from remote config.
     */
    private fun loadRemoteConfig() {
        // Set the splash screen duration from remote config.
        splashDuration = FirebaseRemoteConfig.getInstance().getLong("splash_duration")
    }
}
