/*
 * Settings screen where each row opens a picker or toggles a value. Each handler stores the new
 * value in PreferenceManager, calls the matching show method to refresh the row's summary text,
 * and in most cases posts an EventBus event and sets RESULT_OK. ActivityCheckout runs the in-app
 * purchase that removes ads. It is started in onCreate, receives activity results in
 * onActivityResult, and is stopped in onDestroy, in that order. The filter summary and picker both
 * depend on getFilters matching the settings_filter_items array in order and length.
 */
package com.zenlalin.calendario.ui.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.event.EBuyPremium;
import com.zenlalin.calendario.core.event.EDisplayOtherDays;
import com.zenlalin.calendario.core.event.EFilters;
import com.zenlalin.calendario.core.event.ESetFirstDay;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.ui.base.BaseActivity;
import com.zenlalin.calendario.ui.common.SnackBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.ResponseCodes;

/**
 * Every row stores its choice in PreferenceManager at once and shows the stored value. Changes
 * that touch the screens below end with RESULT_OK, so the screen below rebuilds itself (and
 * recreates in a new theme).
 */
public class SettingsActivity extends BaseActivity {

    /**
     * In-app product that removes the ads.
     */
    private static final String SKU_REMOVE_AD = "remove_ads";

    Toolbar toolbar;
    CheckBox allDays;
    TextView firstDay;
    TextView filter;
    TextView notificationType;
    TextView themeType;
    TextView version;
    ViewGroup removeAd;
    TextView removeAdTitle;
    ImageView themeIcon;

    /**
     * Bound to this activity's lifecycle; removeAd relies on start having run in onCreate.
     */
    private ActivityCheckout checkout;

    @NonNull
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(view -> finish());
        }

        // Built on the billing object held by App, so purchases go through the app-wide billing
        // connection.
        checkout = Checkout.forActivity(this, App.get(this).getBilling());
        checkout.start();

        showTheme();
        showFirstDay();
        allDays.setChecked(PreferenceManager.isShowAllDays());
        showFilters();
        showNotificationType();
        showVersion();
        // Premium users have nothing to buy, so the remove-ads row is hidden for them.
        removeAd.setVisibility(PreferenceManager.isUserPremium() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the purchase screen's answer to the purchase flow.
        checkout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The checkout is stopped before the activity is torn down, so no purchase callback
        // reaches a destroyed screen.
        checkout.stop();
        super.onDestroy();
    }

    private void showTheme() {
        PreferenceManager.AppTheme theme = PreferenceManager.getTheme();
        // The enum ordinal indexes settings_themes, so that array must list themes in AppTheme
        // order. For example, the second enum constant shows the second array entry.
        themeType.setText(getResources().getStringArray(R.array.settings_themes)[theme.ordinal()]);
        themeIcon.setImageResource(theme == PreferenceManager.AppTheme.WHITE ? R.drawable.settings_theme_white
                                                                              : R.drawable.settings_theme_dark);
    }

    /**
     * Any stored day other than Calendar.MONDAY shows index 0 of settings_days.
     */
    private void showFirstDay() {
        // Sunday is 1 (the default), Monday is 2.
        firstDay.setText(getResources().getStringArray(R.array.settings_days)[PreferenceManager.getFirstDay() == Calendar.MONDAY ? 1 : 0]);
    }

    /**
     * In the order of the settings_filter_items array.
     */
    private boolean[] getFilters() {
        return new boolean[]{PreferenceManager.isShowHolidays(), PreferenceManager.isShowCommemoratives(),
                PreferenceManager.isShowSeasons(), PreferenceManager.isShowBirthdays(), PreferenceManager.isShowEvents()};
    }

    private void showFilters() {
        // The loop runs over names but reads filters[i], so the array must hold no more than the
        // five flags getFilters returns.
        String[] names = getResources().getStringArray(R.array.settings_filter_items);
        boolean[] filters = getFilters();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (filters[i]) {
                shown.add(names[i]);
            }
        }
        // For example, with holidays and seasons on, the summary is names[0] and names[2] joined
        // by a comma. With every flag off, it shows the "none" string.
        filter.setText(shown.isEmpty() ? getString(R.string.settings_filters_none) : TextUtils.join(", ", shown));
    }

    private void showNotificationType() {
        // Audio notifications map to index 0 of settings_notification_types, and silent ones to
        // index 1.
        notificationType.setText(getResources().getStringArray(R.array.settings_notification_types)[PreferenceManager.notifyWithAudio() ? 0 : 1]);
    }

    private void showVersion() {
        try {
            // Shows versionName read from this app's own package info.
            version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the row is left blank instead of failing.
            version.setText(null);
        }
    }

    public void themeClick() {
        new MaterialDialog.Builder(this)
                .title(R.string.settings_theme)
                .items(R.array.settings_themes)
                .itemsCallbackSingleChoice(PreferenceManager.getTheme().ordinal(), (dialog, itemView, which, text) -> {
                    // which indexes AppTheme.values(), so the dialog's item order must match the
                    // enum order.
                    PreferenceManager.setTheme(PreferenceManager.AppTheme.values()[which]);
                    showTheme();
                    // BaseActivity.onActivityResult of the screen below compares the theme and
                    // recreates.
                    setResult(RESULT_OK);
                    return true;
                })
                .show();
    }

    public void firstDayClick() {
        new MaterialDialog.Builder(this)
                .title(R.string.settings_first_day)
                .items(R.array.settings_days)
                .itemsCallbackSingleChoice(PreferenceManager.getFirstDay() == Calendar.MONDAY ? 1 : 0, (dialog, itemView, which, text) -> {
                    // Index 1 stores Monday and every other index stores Sunday, which mirrors the
                    // read in showFirstDay.
                    PreferenceManager.setFirstDay(which == 1 ? Calendar.MONDAY : Calendar.SUNDAY);
                    showFirstDay();
                    // Posted so that listeners can redraw weeks that start on the new first day.
                    EventBus.getDefault().post(new ESetFirstDay());
                    setResult(RESULT_OK);
                    return true;
                })
                .show();
    }

    public void allDays() {
        // The click flips the box itself, and the stored value then reads back the new checked
        // state.
        allDays.setChecked(!allDays.isChecked());
        PreferenceManager.showAllDays(allDays.isChecked());
        EventBus.getDefault().post(new EDisplayOtherDays());
        setResult(RESULT_OK);
    }

    /**
     * Preselects the dialog from the stored flags. For example, holidays and birthdays on give the
     * indices [0, 3].
     */
    public void filterClick() {
        boolean[] filters = getFilters();
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < filters.length; i++) {
            if (filters[i]) {
                selected.add(i);
            }
        }

        new MaterialDialog.Builder(this)
                .title(R.string.settings_filters)
                .items(R.array.settings_filter_items)
                .itemsCallbackMultiChoice(selected.toArray(new Integer[0]), (dialog, which, text) -> {
                    // Every flag starts false and only the ticked indices become true, so an
                    // unticked item turns its filter off.
                    boolean[] show = new boolean[filters.length];
                    for (Integer index : which) {
                        show[index] = true;
                    }
                    // Indices 0 to 4 follow getFilters' order: holidays, commemoratives, seasons,
                    // birthdays, events.
                    PreferenceManager.showHolidays(show[0]);
                    PreferenceManager.showCommemoratives(show[1]);
                    PreferenceManager.showSeasons(show[2]);
                    PreferenceManager.showBirthdays(show[3]);
                    PreferenceManager.showEvents(show[4]);
                    showFilters();
                    EventBus.getDefault().post(new EFilters());
                    setResult(RESULT_OK);
                    return true;
                })
                .positiveText(R.string.settings_ok)
                .show();
    }

    /**
     * Sets no result, so the screen below is not told about this change.
     */
    public void notificationClick() {
        new MaterialDialog.Builder(this)
                .title(R.string.settings_notification_type)
                .items(R.array.settings_notification_types)
                .itemsCallbackSingleChoice(PreferenceManager.notifyWithAudio() ? 0 : 1, (dialog, itemView, which, text) -> {
                    PreferenceManager.setNotifyWithAudio(which == 0);
                    showNotificationType();
                    return true;
                })
                .show();
    }

    public void versionClick() {
        // The changelog screen supplies its own intent through its companion object.
        startActivity(ChangelogActivity.Companion.createIntent(this));
    }

    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void feedback() {
        // A mailto URI with no address limits the choice to mail apps, and the user enters the
        // recipient there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The chooser never throws when no mail app is installed.
        startActivity(Intent.createChooser(intent, getString(R.string.settings_contact)));
    }

    /**
     * Buys the ad-removal product through the activity's checkout. On success, the premium state
     * is stored, an EBuyPremium event is posted, the row is hidden and RESULT_OK is set, so the
     * screen below can rebuild without ads.
     */
    public void removeAd() {
        checkout.startPurchaseFlow(ProductTypes.IN_APP, SKU_REMOVE_AD, null, new RequestListener<Purchase>() {
            @Override
            public void onSuccess(@NonNull Purchase purchase) {
                PreferenceManager.removeAd();
                EventBus.getDefault().post(new EBuyPremium());
                removeAd.setVisibility(View.GONE);
                setResult(RESULT_OK);
            }

            @Override
            public void onError(int response, @NonNull Exception e) {
                // Leaving the purchase screen is no failure.
                if (response != ResponseCodes.USER_CANCELED) {
                    // Failures use the DELETED style, the dark snackbar with the close icon, shown
                    // in the activity's content view.
                    SnackBar.make(SettingsActivity.this, findViewById(android.R.id.content),
                            R.string.settings_remove_ad_fail, SnackBar.DELETED).show();
                }
            }
        });
    }
}
