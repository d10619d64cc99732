package com.valletec.galretor.ui.shared.view;

import androidx.lifecycle.Observer;

import model.units.UnitSystem;

/**
 * An observer that updates the text view's units whenever the unit system of the app changes in [SettingsManager.units].
 */
public final class UnitsObserver<T> implements Observer {
    public final UnitsTextView textView;

    public UnitsObserver(UnitsTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged(Object value) {
        // Assumes the observed value is a UnitSystem; any other type throws ClassCastException.
        UnitSystem units = (UnitSystem) value;
        textView.setUnits(units);
    }
}
