/*
 * Shows liked wallpapers in a paged grid and loads a rounded fallback wallpaper into the error
 * image. onViewCreated wires the adapter and subscribes to the view model. Paging data goes to the
 * adapter, and the fallback wallpaper sets wallpaperUrl and then calls loadFullSize. The ad
 * streams either fill pendingAdRequest or go to observer classes. WallpaperLoadListener sets
 * wallpaperLoaded so the fallback loads only once.
 */
package app.wallpapers.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import ui.ads.InterstitialAdCallback
import ads4.PokemonAdUnit
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.ProductType
import app.ext.isPortrait
import app.ext.px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valletec.galretor.R
import binding.LikedWallpapersBinding as FragmentLikedPokemonWallpapersBinding
import com.valletec.galretor.ext.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.wallpapers.WallpaperAdapter

class LikedPokemonWallpapersFragment : Fragment(R.layout.fragment_liked_pokemon_wallpapers) {

    private val viewModel by viewModel<LikedPokemonWallpapersViewModel>()

    val binding by viewBinding(FragmentLikedPokemonWallpapersBinding::bind)

    @JvmField
    var pendingAdRequest: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    /**
     * Only WallpaperLoadListener sets this, after a successful load, and nothing resets it, so it
     * survives view recreation while this fragment instance lives.
     */
    private var wallpaperLoaded: Boolean = false

    lateinit var adapter: WallpaperAdapter

    var wallpaperUrl: String = ""

    /**
     * The first lambda restarts the page-view count for this screen's ad unit; the second detaches
     * the ad's full-screen callback and drops the pending ad.
     */
    @JvmField
    val lifecycleObserver = InterstitialAdCallback(
        {
            viewModel.interstitialAdsManager.resetPageViewCount(
                PokemonAdUnit.LIKED_POKEMON_WALLPAPERS_FRAGMENT
            )
        },
        {
            pendingAdRequest?.setFullScreenContentCallback(null)
            pendingAdRequest = null
        }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view still gets the ad, because LiveData delivers its latest value to each
        // new observer of adState.
        pendingAdRequest?.setFullScreenContentCallback(null)
        pendingAdRequest = null
        lifecycleObserver.clearCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        adapter = WallpaperAdapter()
        recyclerView.adapter = adapter
        // Column count: portrait gives 1, landscape gives 2.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), requireContext().isPortrait().let {
            if (it.not()) return@let 2
            return@let 1
        })
        adapter.addLoadStateListener(LoadStateHandler(this@LikedPokemonWallpapersFragment, binding))
        // The pager is cached in the view model scope, so a recreated view resubmits the pages
        // already loaded.
        viewModel.wallpapers.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewModel.wallpaper.observe(viewLifecycleOwner) {
            wallpaperUrl = it.imageUrl
            loadFullSize()
        }
        viewModel.purchaseState.observe(viewLifecycleOwner, PurchaseStateObserver(this@LikedPokemonWallpapersFragment, viewModel))
        viewModel.adState.observe(viewLifecycleOwner) { pendingAdRequest = it }
        viewModel.ownership.observe(viewLifecycleOwner, RewardedAdObserver(this@LikedPokemonWallpapersFragment, viewModel))
    }

    // Loads the fallback wallpaper into the visible error image once
    fun loadFullSize() {
        with(binding) {
            // Skips the load while the error image is hidden, before a URL arrives, or after a
            // successful load; a skipped call waits for the next loadFullSize call.
            if (!errorImageView.isVisible || wallpaperUrl.isBlank() || wallpaperLoaded) return
            val context = root.context
            val radius = 5f.px(requireContext()).toInt()
            Glide.with(context).load(wallpaperUrl)
                .transform(RoundedCorners(radius))
                .listener(WallpaperLoadListener(binding, this@LikedPokemonWallpapersFragment))
                .into(errorImageView)
        }
    }

    class WallpaperLoadListener(
        private val binding: FragmentLikedPokemonWallpapersBinding,
        private val fragment: LikedPokemonWallpapersFragment
    ) : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Removes the view's background once the image is ready; returning false lets Glide
            // put the drawable into the target itself.
            binding.errorImageView.background = null
            fragment.wallpaperLoaded = true
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            // Returning false leaves failure handling to Glide; wallpaperLoaded stays false, so a
            // later call retries.
            return false
        }
    }

    companion object
}
