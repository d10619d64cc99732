/*
 * Forwards a click on a view to its direct parent when that parent is a ViewGroup, and does
 * nothing otherwise. It is stateless, so one shared instance serves every card image, sending
 * image taps to the listener on the image's parent.
 */
package app.pokemon.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ParentClickListener implements View.OnClickListener {

    public static final ParentClickListener INSTANCE = new ParentClickListener();

    @Override
    public final void onClick(View v) {
        int initMarker = PokemonCardItem.INIT_MARKER;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).performClick();
        }
    }
}
