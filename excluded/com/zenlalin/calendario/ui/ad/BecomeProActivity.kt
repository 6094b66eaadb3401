/*
 * Shows an upgrade screen whose message includes a price passed in the launching intent. Tapping
 * buy posts a PurchaseProEvent on the default EventBus; the activity registers itself on that bus
 * and closes when a PurchaseSuccessEvent arrives, or when close is tapped.
 */
package com.zenlalin.calendario.ui.ad

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import base.BaseActivity

import event.PurchaseProEvent
import event.PurchaseSuccessEvent

import com.zenlalin.calendario.App
import com.zenlalin.calendario.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BecomeProActivity : BaseActivity() {

    /**
     * Only the buy button's id posts the event; any other view given this listener does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v.id == R.id.buy_button) {
            EventBus.getDefault().post(PurchaseProEvent())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as App
        app.component().inject(this)

        setContentView(R.layout.activity_become_pro)
        (findViewById<View>(R.id.buy_button) as Button).setOnClickListener(clickListener)
        (findViewById<View>(R.id.close_button) as ImageButton).setOnClickListener({ v -> finish() })
        (findViewById<View>(R.id.message) as TextView).text =
                getString(R.string.activity_become_pro_message, intent.getStringExtra(PRICE_PARAM))

        // Registering lets onSuccess receive purchase results while the activity lives; onDestroy
        // removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closes the screen once a purchase reports success; the event's contents are not read.
     */
    @Subscribe
    fun onSuccess(ignored: PurchaseSuccessEvent) {
        finish()
    }

    companion object {

        private const val PRICE_PARAM = "PRICE_PARAM"

        /**
         * Stores the display price under the extra key that onCreate reads for the message text.
         */
        fun createIntent(context: Context, price: String): Intent {
            val intent = Intent(context, BecomeProActivity::class.java)
            intent.putExtra(PRICE_PARAM, price)
            return intent
        }
    }
}
