package ui

import android.view.View
import com.valletec.galretor.databinding.FragmentPokemonWallpapersListBinding

/** A tap anywhere on the search view opens it for input. */
class SearchViewClickListener(private val binding: FragmentPokemonWallpapersListBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.searchView.isIconified = false
    }
}
