/*
 * Text view that formats a temperature, a feels-like temperature or a wind value in the current
 * unit system, and reformats it when the units change. An XML attribute picks the ValueType once.
 * setValue stores the values and setUnits stores the units, and each then calls updateText. Units
 * arrive from the settings manager's units through a UnitsObserver, but only when a fragment is
 * found for the view. That observer is subscribed in the constructor if the view is already
 * attached, or by UnitsAttachListener on attach.
 */
package com.valletec.galretor.ui.shared.view;

import ads.SettingsManager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.model.weather.Speed;
import app.model.weather.Wind;
import app.ui.ViewUtilsKt;

import com.valletec.galretor.R;
import com.valletec.galretor.model.domain.weather.Temperature;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import collections.ListsKt;

import androidx.core.view.ViewCompat;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import logging.Logger2;

import model.units.UnitSystem;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

/**
 * This TextView can show temperatures and speeds that update as the user's preferred unit system changes.
 */
public final class UnitsTextView extends AppCompatTextView {
    public final ValueType type;
    /**
     * Imperial is used until the first units update or setUnits call.
     */
    public UnitSystem units = UnitSystem.IMPERIAL;
    /**
     * Starts empty, so updateText does nothing until setValue supplies a value.
     */
    public List<? extends Object> values = EmptyList.INSTANCE;
    /**
     * Koin resolves the SettingsManager lazily, on the first getSettingsManager call.
     */
    public final Lazy settingsManager = KoinJavaComponent.inject(SettingsManager.class);

    public UnitsTextView(Context context, AttributeSet attributeSet) throws Exception {
        super(context, attributeSet);
        TypedArray typedArray =
                context.obtainStyledAttributes(
                        attributeSet,
                        R.styleable.UnitsTextView
                );
        try {
            // Reads the styleable's first attribute as an int, defaulting to 0, so an unset
            // attribute maps to TEMPERATURE.
            int ordinal = typedArray.getInt(0, 0);
            UnitsTextView.ValueType valueType;
            switch (ordinal) {
                case 0:
                    valueType = UnitsTextView.ValueType.TEMPERATURE;
                    break;
                case 1:
                    valueType = UnitsTextView.ValueType.FEELS_LIKE_TEMPERATURE;
                    break;
                case 2:
                    valueType = UnitsTextView.ValueType.WIND_SPEED;
                    break;
                default:
                    // Any ordinal other than 0, 1 or 2 fails the constructor; the catch logs the
                    // exception and rethrows it.
                    throw new Exception("Invalid type ordinal " + ordinal + "!");
            }
            type = valueType;
        } catch (Exception e) {
            Logger2.Companion.error(e);
            throw e;
        } finally {
            // The TypedArray is recycled on both paths, and updateText then returns at once
            // because values is still empty.
            typedArray.recycle();
            updateText();
        }
        // Unit updates are tied to the fragment view's lifecycle. Without a fragment, units stay as
        // they are until setUnits is called.
        if (ViewCompat.isAttachedToWindow(this)) {
            LifecycleOwner fragment = ViewUtilsKt.findFragmentForView(this);
            if (fragment != null) {
                // Observing with the fragment's view lifecycle owner stops updates once that view
                // is destroyed. If the units already hold a value, it is delivered when the owner
                // starts, so the text picks up the current setting.
                getSettingsManager().units.observe(fragment instanceof Fragment
                        ? ((Fragment) fragment).getViewLifecycleOwner()
                        : fragment, new UnitsObserver<>(this));
            }
        } else {
            addOnAttachStateChangeListener(new UnitsAttachListener(this, this));
        }
    }

    private SettingsManager getSettingsManager() {
        return (SettingsManager) settingsManager.getValue();
    }

    /**
     * Gives the attach listener access to the settings manager of the given view.
     */
    public static SettingsManager settingsManagerOf(UnitsTextView view) {
        return view.getSettingsManager();
    }

    public final void updateText() {
        // While no value is set, nothing is formatted and any earlier text stays.
        if (values.isEmpty()) {
            return;
        }
        String text;
        Object first;
        Temperature temperature;
        Wind wind;
        switch (type) {
            case TEMPERATURE:
                // Only the first value is read; if it is missing or is not a Temperature, the text
                // is left unchanged.
                first = ListsKt.getOrNull(values, 0);
                temperature = first instanceof Temperature ? (Temperature) first : null;

                if (temperature != null) {
                    switch (units) {
                        case IMPERIAL:
                            // Each unit system has its own format, filled with the temperature
                            // converted to that system.
                            text = getContext().getString(2131954010, temperature.convertTo(units));
                            break;
                        case METRIC:
                            text = getContext().getString(2131954011, temperature.convertTo(units));
                            break;
                        default:
                            // Any UnitSystem other than IMPERIAL or METRIC throws here.
                            throw new NoWhenBranchMatchedException();
                    }
                    setText(text);
                }
                break;
            case FEELS_LIKE_TEMPERATURE:
                first = ListsKt.getOrNull(values, 0);
                temperature = first instanceof Temperature ? (Temperature) first : null;

                if (temperature != null) {
                    switch (units) {
                        case IMPERIAL:
                            text = getContext().getString(2131951953, temperature.convertTo(units));
                            break;
                        case METRIC:
                            text = getContext().getString(2131951954, temperature.convertTo(units));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    setText(text);
                }
                break;
            case WIND_SPEED:
                first = ListsKt.getOrNull(values, 0);
                wind = first instanceof Wind ? (Wind) first : null;

                if (wind != null) {
                    // The format receives two arguments: the speed converted to the current units,
                    // and the direction text as stored.
                    Speed speed = wind.speed;
                    String direction = wind.direction;
                    switch (units) {
                        case IMPERIAL:
                            text = getContext().getString(2131954054, speed.convertTo(units), direction);
                            break;
                        case METRIC:
                            text = getContext().getString(2131954056, speed.convertTo(units), direction);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    setText(text);
                }
                break;
        }
    }

    /**
     * Sets the unit system that the text should be displayed in.
     */
    public final void setUnits(UnitSystem units) {
        // The units are stored before updateText runs so it formats with them; for example, a
        // Temperature already given to setValue is rewritten in the METRIC format at once.
        this.units = units;
        updateText();
    }

    /**
     * Set the value to be shown in this text view.
     */
    public final void setValue(Object... value) {
        // The varargs become a list. Calling setValue() with no arguments empties it and leaves
        // the shown text untouched, and any arguments after the first are ignored by updateText.
        this.values = ArraysKt.asList(value);
        updateText();
    }

    public enum ValueType {
        TEMPERATURE,
        FEELS_LIKE_TEMPERATURE,
        WIND_SPEED;

        ValueType() {
        }
    }
}
