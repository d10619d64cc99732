package app.ui.weather2;

import androidx.fragment.app.Fragment;

import app.model.Pokemon;

/**
 * A screen showing one Pokémon, named by app.clicks.ExtendedClickDispatcher (kind 3): a tap hands
 * the item to a host that implements Listener (the one named "HiddenFriend" plays a sound instead).
 * No screen of the first commit opens it.
 */
public class WeatherFragment extends Fragment {
    public Pokemon item;

    /** A host told which item was tapped. */
    public interface Listener {
        void onItemSelected(Pokemon item);
    }
}
