/*
 * Routes Observer emissions to one of seven screens or view models, choosing the handling by the
 * runtime type of the target it was built for. Each branch casts the emitted value to what its
 * target expects and then updates that target: the addresses list, the air quality and wind bottom
 * sheets, the wallpaper rows on the details screen, the search query in the list view model's
 * mediator, the liked-wallpaper error view, or the paged preview adapter. The two bottom-sheet
 * branches build their full item list only while the adapter is empty. After that they only patch
 * the existing rows in place.
 */
package addresses

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import ads2.AdBannerItem
import app.airquality.AirQualityBannerListener
import airquality.AirQualityBottomSheetFragment
import app.airquality.AirQualityChartListener
import airquality.AirQualityViewModel
import app.airquality.AirQualityAdapter
import app.chart.AirQualityChartItem
import app.chart.IndexRowItem
import app.chart.TextHeaderItem
import app.concurrency.collectItems
import app.model.PokemonWallpaper
import address.Address2 as Address
import app.moves.ui.PokemonWallpaperItem
import app.pokemon.detail.PokemonDetailsFragment
import app.pokemon.detail.PokemonDetailsFragmentViewModel as PokemonDetailsViewModel
import app.pokemon.detail.RewardedAdHandler
import app.pokemon.detail.SkuPurchaseHandler
import app.pokemon.detail.SkuRestoreHandler
import app.billing.ProductType
import com.google.android.gms.ads.rewarded.RewardItem
import ads3.PokemonListViewModel
import com.xwray.groupie.Group
import app.ui.weather2.TextItem
import app.ui.weather2.LocationItem
import app.ui.windspeed.WindBannerListener
import app.ui.windspeed.WindFormatListener
import app.ui.windspeed.WindPositionListener
import app.ui.windspeed.WindSpeedBottomSheetDialogFragment
import app.ui.windspeed.WindSpeedViewModel
import app.wallpapers.ui.LikedPokemonWallpapersFragment
import app.wind.ui.BeaufortScaleViewHolder
import app.wind.ui.WindChartItem
import app.wind.ui.WindmillViewHolder
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.addresses.AddressesActivity
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment

/**
 * Only the public typed constructors below call this private constructor, so target is always one
 * of those seven types; the final else branch of onChanged depends on this.
 */
class DispatchObserver private constructor(
    private val target: Any
) : Observer<Any> {

    constructor(target: AddressesActivity) : this(target as Any)
    constructor(target: AirQualityBottomSheetFragment) : this(target as Any)
    constructor(target: WindSpeedBottomSheetDialogFragment) : this(target as Any)
    constructor(target: PokemonDetailsFragment) : this(target as Any)
    constructor(target: PokemonListViewModel) : this(target as Any)
    constructor(target: LikedPokemonWallpapersFragment) : this(target as Any)
    constructor(target: PokemonWallpapersPreviewFragment) : this(target as Any)

    /**
     * In each branch, the type of target decides how t is cast. A value of the wrong class, or
     * null, fails that cast and throws.
     */
    override fun onChanged(t: Any?) {
        when (target) {
            is AddressesActivity -> {
                t as List<Address>
                // Read before clear(). Each emission handled here leaves at least one group, the
                // TextItem placeholder when the list is empty, so this is false only when the
                // adapter was empty beforehand, as on the first emission.
                val wasPopulated = target.addressesAdapter.groupCount != 0
                target.addressesAdapter.clear()
                // An empty address list shows only the placeholder TextItem.instance instead of
                // location rows.
                if (t.isEmpty()) target.addressesAdapter.add(TextItem.instance)
                else target.addressesAdapter.addAll(t.map { LocationItem(it, target) })
                // Scroll to the selected address only when the list is filled for the first time
                if (!wasPopulated) t.indexOfFirst { it.selected }.let {
                    // indexOfFirst gives -1 when no address is selected, and then the scroll is
                    // skipped. For addresses [A, B selected, C] the list scrolls to position 1.
                    if (it != -1) target.binding.recyclerView.scrollToPosition(it)
                }
            }

            is AirQualityBottomSheetFragment -> {
                // This branch expects the air quality view model's State.
                t as AirQualityViewModel.State
                // If items were already submitted, update the existing details and item in place
                // instead of recreating the entire list.
                if (target.groupAdapter.itemCount > 0) {
                    // Only the first AirQualityAdapter and the first IndexRowItem found are
                    // patched. The chart, banner and forecast rows keep what the first submission
                    // built, and a null details or item leaves its row unchanged.
                    val currentState = t.currentState
                    target.groupAdapter.collectItems().filterIsInstance<AirQualityAdapter>().firstOrNull()?.let {
                        if (currentState?.details != null) it.notifyChanged(currentState.details)
                    }
                    target.groupAdapter.collectItems().filterIsInstance<IndexRowItem>().firstOrNull()?.let {
                        if (currentState?.item != null) it.notifyChanged(currentState.item)
                    }
                } else {
                    // The order of the additions below sets the on-screen order: details, current
                    // index row, chart, banner, forecast header, and then one IndexRowItem per
                    // forecast entry.
                    val submittedItems = mutableListOf<Group>()
                    val currentState = t.currentState
                    if (currentState?.details != null) submittedItems += AirQualityAdapter(currentState.details)
                    if (currentState?.item != null) submittedItems += IndexRowItem(currentState.item)
                    val graphItems = t.graphItems
                    // The chart row needs at least two points. With zero or one graph item, no
                    // chart is added.
                    if (graphItems.size > 1) {
                        submittedItems += AirQualityChartItem(
                            t.graphItemPosition,
                            graphItems,
                            AirQualityChartListener(target)
                        )
                    }
                    // The banner row is added only when the state carries a banner ad unit.
                    if (t.bannerAdUnit != null) {
                        submittedItems += AdBannerItem(
                            t.bannerAdUnit,
                            AirQualityBannerListener(target)
                        )
                    }
                    submittedItems += TextHeaderItem(R.string.forecast)
                    submittedItems += t.items.map { IndexRowItem(it) }

                    target.groupAdapter.update(submittedItems)

                    // Reset height so the RecyclerView can adjust itself to fit all items
                    target.binding.recyclerView.updateLayoutParams { height = WRAP_CONTENT }
                }
            }

            is WindSpeedBottomSheetDialogFragment -> {
                // This branch expects the wind view model's State.
                t as WindSpeedViewModel.State
                // If items were already submitted, update the current wind, Beaufort scale and chart
                // in place instead of recreating the entire list.
                if (target.groupAdapter.itemCount > 0) {
                    // The windmill row is notified even when currentWind is null, but the Beaufort
                    // row is skipped for a null item. The chart always receives the latest
                    // (graphItems, graphItemPosition) pair.
                    val currentState = t.currentState
                    val currentWind = currentState?.currentWind
                    target.groupAdapter.collectItems().filterIsInstance<WindmillViewHolder>().firstOrNull()?.apply {
                        notifyChanged(currentWind)
                    }
                    val beaufortItem = currentState?.beaufortItem
                    target.groupAdapter.collectItems().filterIsInstance<BeaufortScaleViewHolder>().firstOrNull()?.let {
                        if (beaufortItem != null) it.notifyChanged(beaufortItem)
                    }
                    val graphItems = t.graphItems
                    val position = t.graphItemPosition
                    target.groupAdapter.collectItems().filterIsInstance<WindChartItem>().firstOrNull()?.let {
                        it.notifyChanged(graphItems to position)
                    }
                } else {
                    // Rows are added in this order: windmill and current Beaufort row when
                    // present, the chart, the banner if an ad unit is set, then the scale header
                    // and one row per scale entry. The chart is added even when there are no graph
                    // points.
                    val list = mutableListOf<Group>()
                    val currentState = t.currentState
                    if (currentState?.currentWind != null) {
                        list += WindmillViewHolder(currentState.currentWind)
                    }
                    if (currentState?.beaufortItem != null) {
                        list += BeaufortScaleViewHolder(currentState.beaufortItem)
                    }
                    val graphItems = t.graphItems
                    list += WindChartItem(
                        t.graphItemPosition,
                        graphItems,
                        WindPositionListener(target),
                        t.isDay,
                        WindFormatListener(target),
                        t.units
                    )
                    if (t.bannerAdUnit != null) {
                        list += AdBannerItem(
                            t.bannerAdUnit,
                            WindBannerListener(target)
                        )
                    }
                    list += TextHeaderItem(R.string.wind_speed_beaufort_scale)
                    list += t.beaufortScaleItems.map { BeaufortScaleViewHolder(it) }

                    target.groupAdapter.update(list)

                    // Reset height so the RecyclerView can adjust itself to fit all items
                    target.binding.recyclerView.updateLayoutParams { height = WRAP_CONTENT }
                }
            }

            is PokemonDetailsFragment -> {
                // This branch expects the details view model's WallpapersState.
                t as PokemonDetailsViewModel.WallpapersState
                val list = target.adapter.collectItems()
                val wallpapers = list.filterIsInstance<PokemonWallpaperItem>()
                // Wallpaper rows that already exist are updated rather than rebuilt. Their
                // purchase state and rewarded offer are overwritten, then they are redrawn with
                // the (purchaseState, rewardedAd) pair as payload.
                if (wallpapers.isNotEmpty()) {
                    wallpapers.forEach {
                        it.purchaseState = t.purchaseState
                        it.offer = t.rewardedAd
                    }
                    val index = list.indexOfFirst { it is PokemonWallpaperItem }
                    if (index != -1) {
                        // The range starts at the first wallpaper row and spans wallpapers.size
                        // positions. For example, with wallpaper rows at 4, 5 and 6 the call is
                        // start 4, count 3.
                        target.adapter.notifyItemRangeChanged(index, wallpapers.size, t.purchaseState to t.rewardedAd)
                    }
                } else {
                    // This path runs when no wallpaper row exists yet. extraItems is cleared and
                    // then refilled with exactly one PokemonWallpaperItem per wallpaper in the
                    // state.
                    target.extraItems.clear()
                    t.wallpapers.forEach {
                        target.extraItems += PokemonWallpaperItem(
                            pokemonWallpaper = it,
                            purchaseState = t.purchaseState,
                            offer = t.rewardedAd,
                            onWallpaperClick = SkuPurchaseHandler(target) as (ProductType) -> Unit,
                            onWallpaperLongClick = SkuRestoreHandler(target) as (ProductType) -> Unit,
                            onPurchaseResult = RewardedAdHandler(target) as (RewardItem) -> Unit
                        )
                    }
                    // The adapter gets the list from buildItemList() only after extraItems has
                    // been refilled.
                    target.adapter.update(target.buildItemList())
                }
            }

            is PokemonListViewModel -> {
                // The emitted value is the new search query.
                t as String
                // copy changes only searchQuery and keeps every other MediatorData field. When the
                // mediator has no value yet, a fresh MediatorData holding just the query is stored
                // instead.
                target.mediator.value
                    ?.copy(searchQuery = t)
                    .also {
                        target.mediator.value = it ?: PokemonListViewModel.MediatorData(searchQuery = t)
                    }
            }

            is LikedPokemonWallpapersFragment -> {
                // The emitted value is the wallpaper to show on this screen.
                t as PokemonWallpaper

                // Show error wallpaper
                target.binding.errorImageView.apply {
                    // The error view shows the wallpaper's placeholder color and uses its name as
                    // the accessibility description. A tap on it goes to an
                    // ErrorWallpaperClickListener built with this fragment and this wallpaper.
                    setBackgroundColor(t.placeholderColorInt)
                    contentDescription = t.name
                    setOnClickListener(
                        ErrorWallpaperClickListener(
                            fragment = target,
                            wallpaper = t
                        )
                    )
                }

                // Keep this assignment ahead of loadFullSize().
                target.wallpaperUrl = t.phoneImageUrl
                target.loadFullSize()
            }

            else -> {
                // A target that matches none of the branches above can only be
                // PokemonWallpapersPreviewFragment, the last type the constructors accept, so this
                // cast holds.
                target as PokemonWallpapersPreviewFragment
                t as PagingData<app.pokemon.paging.PageBase>
                // submitData is given the fragment's lifecycle, which ties loading of these pages
                // to that lifecycle.
                target.adapter.submitData(target.lifecycle, t)
            }
        }
    }
}
