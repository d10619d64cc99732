/*
 * Turns each WeatherSource it receives into the label text of one SourceTextView. Each of the two
 * known sources gets its own string resource, while null or any other value sets an empty string
 * and so clears the label. SourceTextView creates one of these for each observe call and passes in
 * its own context.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.valletec.galretor.R;

import model.units.WeatherSource;

public final class SourceLabelObserver<T> implements Observer {
    public final Context context;
    public final SourceTextView textView;

    /**
     * Called when the data is changed.
     *
     * @param data The new data
     */
    @Override
    public void onChanged(Object data) {
        // The raw Observer type hands in Object, so anything other than a WeatherSource or null
        // throws ClassCastException here.
        final WeatherSource source = (WeatherSource) data;
        String source_val = "";
        if (source != null) switch (source) {
            case ACCU_WEATHER:
                source_val = context.getString(R.string.source_accu_weather);
                break;
            case OPEN_WEATHER_MAP:
                source_val = context.getString(R.string.source_open_weather_map);
                break;
            default:
                break;
        }
        textView.setText(source_val);
    }

    public SourceLabelObserver(final SourceTextView textView, final Context context) {
        this.textView = textView;
        this.context = context;
    }
}
