package com.zenlalin.calendario.ui.year.activity

import adapters.YearSheetTitleAdapter
import analytics.Analytics
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import databinding.YearSheetBinding
import events.DateSelectedEvent
import events.YearSheetClosedEvent
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Sheet listing the months of each year in a grid; a picked date is posted as an event.
 */
class YearSheet : BaseActivity() {

    private lateinit var binding: YearSheetBinding
    @Inject
    lateinit var analytics: Analytics

    /**
     * Number of grid columns; headers span all of them.
     */
    private val spanCount = 3

    /**
     * Entry point. Builds the weekday titles and the year grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies.
        (application as App).appComponent().inject(this)

        // Injection happens before super.onCreate.
        super.onCreate(savedInstanceState)

        binding = YearSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Determine first day of week.
        val firstDayOfWeek = intent?.getIntExtra("FIRST_DAY", Calendar.SUNDAY) ?: 0

        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, 1900) // Start calendar from intended start year.
        }

        // Weekday initials, rotated to begin with the first day of the week.
        val dayTitles = resources.getStringArray(R.array.weekdays)
            .map { it[0] } // Takes initial letter of short name.
            .let { list -> list.slice(firstDayOfWeek - 1 until 7) + list.slice(0 until firstDayOfWeek - 1) }

        val today = Calendar.getInstance()

        val adapter = YearSheetTitleAdapter(
            this,
            firstDayOfWeek,
            calendar,
            today,
            dayTitles
        ) { returnYear(it) }

        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup = WeekSpanSizeLookup(adapter, this)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        analytics.logYearSheetOpened()
    }

    /**
     * Lets header rows take the full width of the grid.
     */
    private class WeekSpanSizeLookup(
        private val adapter: YearSheetTitleAdapter,
        private val sheet: YearSheet
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // View type 200 is a header row: it takes sheet.spanCount, other items 1.
            return if (adapter.getItemViewType(position) == 200)
                sheet.spanCount
            else
                1
        }
    }

    private fun returnYear(year: Long) {
        // DateSelectedEvent is posted before finish, so it always reaches subscribers before the
        // YearSheetClosedEvent from onDestroy.
        EventBus.getDefault().post(DateSelectedEvent(year))
        finish() // Close sheet.
    }

    override fun onDestroy() {
        // Sent on every close, whether or not a date was picked.
        EventBus.getDefault().post(YearSheetClosedEvent())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            val year = Calendar.getInstance().get(Calendar.YEAR) - 1900
            // Each year takes 13 adapter positions from 1900. Example: 2024 gives 124 * 13 = 1612.
            binding.recyclerView.scrollToPosition(if (year == 0) 0 else year * 13)
        } catch (ex: Exception) {
        }
    }

    companion object
}
