/*
 * Shows the current day of the month as bold text over a drawable background, and keeps that
 * number current while the view exists. The constructor sets the first day number and starts a
 * Timer that checks the day once a minute on the timer's own thread, then posts any change back to
 * the view's thread. onMeasure sizes and lays out the inner TextView as a square of the smaller
 * side. onDraw paints the background, then the text. onDetachedFromWindow cancels the timer.
 */
package com.zenlalin.calendario.ui.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenlalin.calendario.R
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min

class SplashIcon : View {

    private var dayText: String? = null

    private val dayView: TextView
    private var background: Drawable? = null
    /**
     * Each view owns its own Timer, which runs its tasks on a background thread separate from the
     * UI thread.
     */
    private val timer = Timer()
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        background = ContextCompat.getDrawable(context, R.drawable.splash_icon)

        dayView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.splash_icon_text))
            // Sixteen sp is converted to pixels with the current display metrics, and the size is
            // then set in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }

        // This starting value is handed to the task, so its first run only updates the text if the
        // day has already changed.
        var today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        val updateText = {day: Int ->
            dayText = "$day"
            dayView.text = dayText
        }

        updateText(today)
        // Checks once a minute whether the day of month has changed.
        timer.schedule(DateUpdateTask(today, this, updateText), 0, TimeUnit.MINUTES.toMillis(1))
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The once-a-minute check ends with the view, so its thread stops and lets the view go.
        timer.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        background?.let { drawable ->
            drawable.bounds = Rect(0, 0, width, height)
            drawable.draw(canvas)
        }
        dayView.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // For a 300 by 200 size, squareSize is 200, left is 50 and top is 0.
        val squareSize = min(width, height)
        val left = (width - squareSize) / 2
        val top = (height - squareSize) / 2

        dayView.measure(
            MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(squareSize, MeasureSpec.EXACTLY)
        )
        dayView.layout(left, top, left + squareSize, top + squareSize)
    }

    /**
     * The task keeps its own copy of the last day seen, and only uses the icon to reach its UI
     * thread.
     */
    private class DateUpdateTask(private var today: Int, private val icon: SplashIcon, private val updateText: (Int) -> Unit) : TimerTask() {
        override fun run() {
            val newDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            if (newDay != today) {
                today = newDay
                // TextView changes must happen on the UI thread, so the update is posted rather
                // than applied on the timer thread.
                icon.post {
                    updateText(today)
                }
            }
        }
    }
}
