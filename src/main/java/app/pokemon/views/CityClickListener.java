package app.pokemon.views;

import android.content.Context;
import android.view.View;

import com.valletec.galretor.ui.screen.main.MainActivity;

/**
 * A tap on the city name of the current-weather header (kind 0): opens the address list, where
 * another place can be picked or added.
 */
public final class CityClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public CityClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).openAddresses(false);
        }
    }
}
