/*
 * Shows wallpapers in a ViewPager2 with a bottom sheet of Pokémon details over them. Selecting a
 * page asks the view model to load the Pokémon for that wallpaper, and the result returns through
 * LiveData observers bound to the view lifecycle. The page and sheet callbacks are registered in
 * onResume and removed in onPause. A purchase check also runs on each resume. The visible
 * wallpaper id is saved with the instance state and handed to the load state handler, so a
 * recreated view can return to that wallpaper.
 */
package pokemon.wallpapers.preview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import ads4.PokemonAdUnit as AdPlacement
import app.billing.ProductType
import app.pokemon.DefaultPokemonIds
import app.ext.BoundObserver
import app.ext.itemAt
import app.ext.launchSafelyOn
import app.model.PokemonWallpaper
import app.pokemon.views.ActionClickListener
import app.pokemon.views.NavigationClickListener
import app.pokemon.paging.WallpaperItem
import addresses.DispatchObserver
import addresses.ScreenUpdateObserver
import addresses.TaggedObserver
import app.wallpapers.WallpaperSetObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valletec.galretor.R
import databinding.PokemonWallpapersPreviewBinding as FragmentPokemonWallpapersPreviewBinding
import com.valletec.galretor.ext.viewBinding
import com.valletec.galretor.manager.SwipeAnimationManager
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import galretor.ui.wallpapers.PokemonWallpaperAdapter
import ui.ads.InterstitialAdCallback

class PokemonWallpapersPreviewFragment : Fragment(R.layout.fragment_pokemon_wallpapers_preview) {

    /**
     * The view model is built with the argument id as its Koin parameter.
     */
    val viewModel: PokemonWallpapersPreviewFragmentViewModel by viewModel { parametersOf(wallpaperId) }

    val binding by viewBinding(FragmentPokemonWallpapersPreviewBinding::bind)

    /**
     * Always read from the arguments, never from saved state. It falls back to the default id when
     * the key is absent.
     */
    val wallpaperId: Int
        get() = requireArguments().getInt(POKEMON_WALLPAPER_ID, DefaultPokemonIds.wallpaperId())

    /**
     * Null when the current page holds anything other than a WallpaperItem.
     */
    val currentWallpaper: PokemonWallpaper?
        get() = (adapter.itemAt(binding.viewPager2.currentItem) as? WallpaperItem)?.wallpaper

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume and onPause use
     * it.
     */
    lateinit var adapter: PokemonWallpaperAdapter

    lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Set on every page selection; nothing here resets it.
     */
    @JvmField var pageSelectedByUser = false

    /**
     * Set by the interstitial callback below.
     */
    val previewShown = AtomicBoolean(false)

    val swipeAnimationManager: SwipeAnimationManager by inject { parametersOf(animationConfig) }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            pageSelectedByUser = true

            // Null for pages that are not WallpaperItems.
            val currentTag = (adapter.itemAt(position) as? WallpaperItem)?.wallpaper?.id
            with(viewModel) {
                if (currentTag == null) {
                    // -1 marks that no wallpaper is requested
                    requestedWallpaperId.set(-1)
                    pokemon.value = null
                    return
                }

                // Runs on the view model's dispatcher and is cancelled with viewModelScope. The
                // fetch itself skips an id that is already requested.
                viewModelScope.launchSafelyOn(dispatcher) {
                    fetchWallpaperById(currentTag)
                }
            }
        }
    }

    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset runs from -1 (hidden) to 1 (expanded). At -1 the title is 0 and the tags
            // 0.25, at 0 both are 0.5, and at 1 the title is 1.0 and the tags 0.75.
            binding.pageTitle.alpha = slideOffset * 0.5f + 0.5f
            binding.tagsGroup.alpha = slideOffset * 0.25f + 0.5f
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val isHidden = newState == BottomSheetBehavior.STATE_HIDDEN
            binding.showOverlay.isChecked = isHidden
            // The hidden values match onSlide at -1. Every other state sets the values onSlide
            // gives at offset 0.
            binding.pageTitle.alpha = if (isHidden) 0f else 0.5f
            binding.tagsGroup.alpha = if (isHidden) 0.25f else 0.5f
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops the interstitial callbacks once the fragment is no longer visible.
        purchaseChecker.clearCallbacks()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the callbacks fire only while the fragment
        // is resumed and are never added twice.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        // Runs on every resume. The outcome arrives through the purchaseState observer.
        viewModel.checkPurchase(ProductType.POKEMON_WALLPAPERS)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to the argument id when the current page is not a wallpaper.
        outState.putInt(POKEMON_WALLPAPER_ID, currentWallpaper?.id ?: wallpaperId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A new adapter is built for each view. Its handlers receive this fragment and the
            // fresh binding.
            adapter = PokemonWallpaperAdapter(
                WallpaperSetHandler(this@PokemonWallpapersPreviewFragment, this),
                PageScrollHandler(this),
            )
            viewPager2.adapter = adapter

            // Must be set here because onResume and onPause use it.
            behavior = BottomSheetBehavior.from(bottomSheet)

            download.setOnClickListener(ActionClickListener(this@PokemonWallpapersPreviewFragment))
            showOverlay.setOnCheckedChangeListener(BottomSheetToggleListener(this@PokemonWallpapersPreviewFragment, this))
            back.setOnClickListener(NavigationClickListener(this@PokemonWallpapersPreviewFragment))

            // A saved id wins over the argument, so a recreated view returns to the wallpaper that
            // was last visible.
            val initialWallpaperId = savedInstanceState?.getInt(POKEMON_WALLPAPER_ID) ?: wallpaperId
            adapter.addLoadStateListener(LoadStateHandler(this@PokemonWallpapersPreviewFragment, this, initialWallpaperId))
        }

        // All observers are bound to viewLifecycleOwner, so they detach with the view and are not
        // stacked when it is recreated.
        viewModel.pages.observe(
            viewLifecycleOwner,
            DispatchObserver(this)
        )
        viewModel.pokemonLiveData.observe(
            viewLifecycleOwner,
            ScreenUpdateObserver(this)
        )
        viewModel.purchaseState.observe(
            viewLifecycleOwner,
            WallpaperSetObserver(fragment = this, viewModel = viewModel)
        )
        viewModel.offers.observe(
            viewLifecycleOwner,
            TaggedObserver(this)
        )

        viewModel.purchaseStateChanged.observe(
            viewLifecycleOwner,
            BoundObserver(this, viewModel)
        )
    }

    /**
     * The first lambda marks the preview as shown and resets the page view count for this ad
     * placement. The second lambda does nothing.
     */
    val purchaseChecker = InterstitialAdCallback({
        previewShown.set(true)
        viewModel.adLoader.resetPageViewCount(AdPlacement.POKEMON_WALLPAPERS_PREVIEW_FRAGMENT)
    }, {})

    companion object {
        // Key for both the fragment arguments and the saved instance state.
        private const val POKEMON_WALLPAPER_ID = "POKEMON_WALLPAPER_ID"

        // Shared by every instance and supplied to the swipe animation manager as its Koin
        // parameter.
        val animationConfig = SwipeAnimationManager.AnimationConfig(
            0L, 0L, 0f, 0f, 0, 0f, "POKEMON_WALLPAPERS_PREVIEW_ANIMATION_SHOWN", 63
        )
    }
}
