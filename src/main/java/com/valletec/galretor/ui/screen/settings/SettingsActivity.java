package com.valletec.galretor.ui.screen.settings;

import android.view.View;
import ui.activity.BaseActivity;

import ads.BillingManager;
import ads.RemoteConfigManager;
import ads.UpdateDialogManager;

import addresses.ToggleClickListener;

import android.os.Bundle;

import androidx.fragment.app.q0_2;

import app.ui.binding.ScrollFormBinding;

import app.clicks.ViewClickHandler;

import com.valletec.galretor.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ext.CoroutineScopeExtKt;

import java.util.Calendar;

import kotlin.jvm.internal.Ref.IntRef;

import app.settings.screen.FeatureFlagsCoroutine;
import app.settings.screen.GoAdFreeCoroutine;
import app.settings.screen.RefreshRateListener;
import app.settings.screen.SettingsClickListener;
import app.settings.screen.SettingsToggleListener;
import app.settings.screen.SettingsToggleListener2;
import app.settings.screen.UnitsListener;
import app.settings.screen.WallpaperToggleListener;

import model.units.UnitSystem;
import model.units.WeatherSource;

import app.paging2.ViewUtils;

import app.pokemon.views.ActionClickListener;
import app.pokemon.views.MenuClickListener;

public final class SettingsActivity extends BaseActivity {
    public static final int INIT_MARKER = 0;
    public static final int DEFAULT_COUNT = 0;

    public final Lazy binding$delegate;
    public final Lazy billingManager$delegate;
    public final Lazy remoteConfigManager$delegate;
    public final Lazy updateDialogManager$delegate;

    /**
     * The binding lazy is built with LazyThreadSafetyMode.NONE and the three Koin-backed manager
     * lazies with SYNCHRONIZED; each provider captures this activity as the component whose Koin
     * scope it queries.
     */
    public SettingsActivity() {
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.binding$delegate = q0_2.d(LazyThreadSafetyMode.NONE, new SettingsBindingFactory(this));
        this.billingManager$delegate = q0_2.d(syncMode, new SettingsStoreProvider(this, null, null));
        this.remoteConfigManager$delegate = q0_2.d(syncMode, new RemoteConfigManagerProvider(this, null, null));
        this.updateDialogManager$delegate = q0_2.d(syncMode, new UpdateDialogManagerProvider(this, null, null));
    }

    /**
     * The first call runs SettingsBindingFactory.e(), which inflates the layout with this
     * activity's LayoutInflater and throws NullPointerException if a required view is absent;
     * onCreate makes that first call right after super.onCreate.
     */
    public final ScrollFormBinding getBinding() {
        return (ScrollFormBinding) this.binding$delegate.getValue();
    }

    /**
     * Static form that takes the activity explicitly; the instance getter delegates here, so both
     * read the same lazily resolved BillingManager.
     */
    public static final BillingManager getBillingManager(SettingsActivity activity) {
        return (BillingManager) activity.billingManager$delegate.getValue();
    }

    public final BillingManager getBillingManager() {
        return getBillingManager(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // The title uses the credits_items format with the fixed string "1.10.6" as its only
        // argument.
        getBinding().titleText.setText(getString(R.string.credits_items, new Object[]{"1.10.6"}));
        int year = Calendar.getInstance().get(1);
        getBinding().sectionTitle.setText(getString(R.string.copyright_notice, new Object[]{Integer.valueOf(year), Integer.valueOf(year)}));
        // Both coroutines launched in onCreate go through launchSafely with the activity's
        // lifecycleScope, which the AndroidX lifecycle library cancels when the activity is
        // destroyed.
        CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(this), new GoAdFreeCoroutine(this, null));
        getBinding().secondButton.setOnClickListener(new SettingsClickListener(this, 1));
        // A null unit system, or one other than IMPERIAL or METRIC, leaves the group with no
        // checked button.
        UnitSystem unitSystem = getSettings().units.getValue();
        if (unitSystem != null) {
            switch (unitSystem) {
                case IMPERIAL:
                    getBinding().seventhGroup.check(R.id.thirdOptionOne);
                    break;
                case METRIC:
                    getBinding().seventhGroup.check(R.id.thirdOptionTwo);
                    break;
                default:
                    break;
            }
        }
        // The listener is attached after the initial check, so restoring the saved unit system
        // does not reach UnitsListener.
        getBinding().seventhGroup.setOnCheckedChangeListener(new UnitsListener(this));
        // Any source other than ACCU_WEATHER or OPEN_WEATHER_MAP, including null, leaves the group
        // unchecked at this point.
        WeatherSource weatherSource = getSettings().source.getValue();
        if (weatherSource == WeatherSource.ACCU_WEATHER) {
            getBinding().sixthGroup.check(R.id.secondGroupSuboptionHeading);
        } else if (weatherSource == WeatherSource.OPEN_WEATHER_MAP) {
            getBinding().sixthGroup.check(R.id.secondOptionThree);
        }
        // Hide the OpenWeatherMap choice and fall back to AccuWeather when it is switched off
        if (((RemoteConfigManager) this.remoteConfigManager$delegate.getValue()).isOpenWeatherMapDisabled()) {
            getBinding().defaultRadio.setVisibility(View.GONE);
            getBinding().footerTitle.setVisibility(View.GONE);
            // The source is rewritten and applied immediately, before the sixthGroup listener
            // exists. The checked button and the stored source then agree without
            // SettingsToggleListener running.
            if (getSettings().source.getValue() == WeatherSource.OPEN_WEATHER_MAP) {
                getSettings().setSource(WeatherSource.ACCU_WEATHER);
                getSettings().applyChanges();
                getBinding().sixthGroup.check(R.id.secondGroupSuboptionHeading);
            }
        }
        getBinding().sixthGroup.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        // Stored rates of 15, 30 and 60 minutes check buttons 2, 3 and 4. Rates of 120, 240 and
        // NEVER all check button 1, so a stored 240-minute rate looks the same as NEVER.
        switch (getSettings().refreshRate) {
            case FIFTEEN_MIN:
                getBinding().fourthGroup.check(R.id.fourthRadioButton2);
                break;
            case THIRTY_MIN:
                getBinding().fourthGroup.check(R.id.fourthRadioButton3);
                break;
            case SIXTY_MIN:
                getBinding().fourthGroup.check(R.id.fourthRadioButton4);
                break;
            case ONE_HUNDRED_TWENTY_MIN:
            case TWO_HUNDRED_FORTY_MIN:
            case NEVER:
                getBinding().fourthGroup.check(R.id.fourthRadioButton1);
                break;
            default:
                break;
        }
        getBinding().fourthGroup.setOnCheckedChangeListener(new RefreshRateListener(this));
        // Shake refresh, wallpapers, lazy loading and high-resolution images are booleans: true
        // checks one button, false checks the other, and each group's listener is set only after
        // that.
        if (getSettings().shakeRefresh) {
            getBinding().fifthGroup.check(R.id.radioFour);
        } else {
            getBinding().fifthGroup.check(R.id.radioFive);
        }
        // SettingsToggleListener is shared with sixthGroup and told apart by the second argument,
        // 1 here and 0 there; SettingsToggleListener2 is reused the same way for secondGroup and
        // firstGroup.
        getBinding().fifthGroup.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        if (getSettings().pokemonWallpapers) {
            getBinding().thirdGroup.check(R.id.fourthGroupSuboption);
        } else {
            getBinding().thirdGroup.check(R.id.fourthGroup);
        }
        getBinding().thirdGroup.setOnCheckedChangeListener(new WallpaperToggleListener(this));
        if (getSettings().lazyLoading) {
            getBinding().secondGroup.check(R.id.fifthGroupSuboptionThree);
        } else {
            getBinding().secondGroup.check(R.id.fifthGroupSuboption);
        }
        getBinding().secondGroup.setOnCheckedChangeListener(new SettingsToggleListener2(this, 1));
        if (getSettings().highResolutionPokemonImages) {
            getBinding().firstGroup.check(R.id.creditsGroupOption);
        } else {
            getBinding().firstGroup.check(R.id.buyGroupOption);
        }
        getBinding().firstGroup.setOnCheckedChangeListener(new SettingsToggleListener2(this, 0));
        getBinding().fifthButton.setOnClickListener(new ActionClickListener(this));
        getBinding().firstButton.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().thirdButton.setOnClickListener(new ToggleClickListener(this));
        getBinding().fourthButton.setVisibility(ViewUtils.toVisibility(false));
        getBinding().fourthButton.setOnClickListener(new MenuClickListener(this));
        CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(this), new FeatureFlagsCoroutine(this, null));
        // A new IntRef starting at 0 is shared with the icon's click handler. Whatever it holds
        // survives between clicks but starts over each time onCreate runs.
        IntRef ref = new IntRef();
        getBinding().iconImage.setOnClickListener(new ViewClickHandler(ref, this));
        ((UpdateDialogManager) this.updateDialogManager$delegate.getValue()).showUpdateDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // applyChanges runs again after super.onDestroy, covering any changes made to the settings
        // object while the screen was open.
        getSettings().applyChanges();
    }
}
