/*
 * Shows a region's holidays in two lists and keeps at most one of them marked selected. onCreate
 * loads the holidays from regionManager into allHolidays, and updateLists sends the entries with
 * isSelected true to suggestionAdapter and the rest to allAdapter. When a HolidaySelectedEvent
 * arrives over EventBus, onSelectHoliday rebuilds allHolidays so that only the matching id is
 * selected, then refreshes both lists. The subscription starts in onCreate and ends in onDestroy.
 */
package com.zenlalin.calendario.ui.holiday.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalin.calendario.App
import com.zenlalin.calendario.R
import managers.MyHolidaysManager
import managers.RegionManager
import databinding.ActivityHolidaysBinding
import base.BaseActivity
import helpers.SnackbarHelper
import adapters.HolidayAdapter
import models.Holiday
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.ActivityPausedEvent
import events.HolidaySelectedEvent
import javax.inject.Inject

open class HolidaysActivity : BaseActivity() {
    private lateinit var binding: ActivityHolidaysBinding

    @Inject
    lateinit var regionManager: RegionManager

    @Inject
    lateinit var myHolidaysManager: MyHolidaysManager

    private lateinit var allAdapter: HolidayAdapter
    private lateinit var suggestionAdapter: HolidayAdapter
    private lateinit var allHolidays: List<Holiday>

    /**
     * Each holiday goes to exactly one list, because the two filters test isSelected and its
     * negation.
     */
    private fun updateLists(list: List<Holiday>) {
        showSuggestions(list)
        showAllHolidays(list)
    }

    private fun showAllHolidays(list: List<Holiday>) {
        binding.allHolidaysList.layoutManager = LinearLayoutManager(this)
        binding.allHolidaysList.adapter = allAdapter

        val filtered = list.filter { !it.isSelected }
        allAdapter.updateItems(filtered)
    }

    private fun showSuggestions(list: List<Holiday>) {
        binding.suggestionsList.layoutManager = LinearLayoutManager(this)
        binding.suggestionsList.adapter = suggestionAdapter

        val filtered = list.filter { it.isSelected }
        suggestionAdapter.updateItems(filtered)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).component.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityHolidaysBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Both adapters take myHolidaysManager, so the inject call at the top must run first;
        // reading a lateinit field before it is set throws.
        suggestionAdapter = HolidayAdapter(this, myHolidaysManager)
        allAdapter = HolidayAdapter(this, myHolidaysManager)

        allHolidays = regionManager.getHolidays(this)

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        }

        updateLists(allHolidays)

        // The isRegistered check stops a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }


    override fun onPause() {
        super.onPause()

        EventBus.getDefault().post(ActivityPausedEvent())
    }

    @Subscribe
    fun onSelectHoliday(selected: HolidaySelectedEvent) {
        try {
            // If the snackbar fails, the error is recorded to Crashlytics and the list update
            // below still runs.
            SnackbarHelper.make(binding.holidaysviewContent, R.string.preferences_saved, BaseTransientBottomBar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Example: ids 1, 2 and 3 with 2 selected and an event for 3 leave only 3 selected, so
        // suggestions shows [3] and the other list shows [1, 2]. An id that matches nothing leaves
        // every entry unselected.
        allHolidays = allHolidays.map {
            it.copy(isSelected = it.id == selected.id)
        }

        updateLists(allHolidays)
    }
}
