package buttons

import android.view.View
import app.wallpapers.PokemonWallpapersListFragment
import filters.dialog.PokemonFiltersDialogFragment

/** Opens the type filters sheet over the wallpapers list (it shares the filters view model). */
class FiltersButtonClickListener(private val fragment: PokemonWallpapersListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        PokemonFiltersDialogFragment().show(fragment.childFragmentManager, "PokemonFiltersBottomSheetDialogFragment")
    }
}
