/*
 * Serves as the single click listener for five kinds of target, recording which kind in type when
 * constructed. onClick switches on type and casts target back to that class before acting. The
 * actions are selecting a location, opening addresses, forwarding a click to a button, expanding a
 * search view or showing the filters dialog.
 */
package app.ui.weather2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.ActionBinding;
import app.ui.binding.SearchBinding;

import app.wallpapers.PokemonWallpapersListFragment;

import com.valletec.galretor.ui.screen.main.MainActivity;

import filters.dialog.PokemonFiltersDialogFragment;

public final class ClickHandler implements View.OnClickListener {
    /*
        0: LocationItem
        1: MainActivity
        2: ActionBinding
        3: SearchBinding
        4: PokemonWallpapersListFragment
     */
    public final int type;
    public final Object target;

    public ClickHandler(LocationItem target) {
        type = 0;
        this.target = target;
    }

    public ClickHandler(MainActivity target) {
        type = 1;
        this.target = target;
    }

    public ClickHandler(ActionBinding target) {
        type = 2;
        this.target = target;
    }

    public ClickHandler(SearchBinding target) {
        type = 3;
        this.target = target;
    }

    public ClickHandler(PokemonWallpapersListFragment target) {
        type = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 to 4 can be set by the constructors, so default handles 4.
        switch (type) {
            case 0:
                LocationItem _this = (LocationItem) target;
                _this.listener.onLocationSelected(_this.address);
                break;
            case 1:
                MainActivity _binding = (MainActivity) target;
                _binding.openAddresses(true);
                break;
            case 2:
                ActionBinding $this$with = (ActionBinding) target;
                // Forwards the click so the button's own click listener runs.
                $this$with.button.performClick();
                break;
            case 3:
                SearchBinding $this$with1 = (SearchBinding) target;
                // setIconified(false) expands the search view.
                $this$with1.searchView.setIconified(false);
                break;
            default:
                PokemonWallpapersListFragment _binding1 = (PokemonWallpapersListFragment) target;
                FragmentManager childFragmentManager = _binding1.getChildFragmentManager();
                // The dialog goes into the fragment's child fragment manager under a fixed tag.
                new PokemonFiltersDialogFragment().show(childFragmentManager, "PokemonFiltersBottomSheetDialogFragment");
                break;
        }
    }
}
