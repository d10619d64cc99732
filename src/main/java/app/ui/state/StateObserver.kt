/*
 * Routes observer callbacks from several screens through one class. The constructor that is called
 * records a kind code and the target screen, and onChanged switches on that code. It casts the
 * target and the incoming value back to the matching types, then rebuilds or patches the screen's
 * list adapter, shows an interstitial ad, submits paging data or sets flags. The state that
 * matters lives in the target fragments: flags such as layoutInitialized, isLoaded and initialized
 * decide whether a value triggers a full rebuild or only an ad insertion, so a fragment's first
 * successful value must arrive before ad-only updates have any effect. A value whose type does not
 * match the kind fails its cast and throws.
 */
package app.ui.state

import com.google.android.material.snackbar.Snackbar
import com.valletec.galretor.R
import com.xwray.groupie.Group
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import app.pokemon.ability.PokemonAbilityFragment
import app.pokemon.ability.PokemonAbilityFragmentViewModel.UiState as AbilityUiState
import app.pokemon.ability.RefreshAbilityAction
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.showSnackbar
import app.chart.AirQualityChartItem
import app.chart.IndexRowItem
import app.chart.TextHeaderItem
import ui.ability.AbilityCardItem
import ui.ability.AbilityPokemonListItem
import app.pokemon.detail.PokemonDetailsFragment
import app.pokemon.views.LoadingIconsItem
import ads2.AdBannerItem
import ads2.NativeAdItem
import app.pokemon.views.SmallNativeAdItem
import app.moves.ui.EvolutionsAdapter
import app.moves.ui.PlaceholderItem as MovePlaceholderItem
import data.migrations.ImageRequest
import java.text.SimpleDateFormat
import ads3.PokemonListFragment
import app.pokemon.DefaultPokemonIds
import app.uvindex.UvIndexItemDelegate
import app.widget.CurrentWeatherWidgetUpdater
import kotlin.math.ceil
import util.AppUtils
import app.model.AbilityPokemon
import app.quarevia.PokemonDetailsSearchDialogFragment
import app.language.LanguageListAdapter
import app.pokemon.list.DailyWeatherFragment
import app.pokemon.list.DailyWeatherViewModel.DailyWeatherState
import app.pokemon.list.ScrollToItemAction
import app.pokemon.list.ViewModelCollectorLambda
import share.ListSelectionAction
import app.wallpapers.PokemonWallpapersListFragment
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.forecast.DayNightWeatherItem
import app.forecast.FullDailyWeatherItem
import app.forecast.HourlyForecastGroupItem
import app.forecast.HourlySlotsItem
import app.forecast.MissingHourlyItem
import app.forecast.TypeSummaryItem
import app.forecast.WallpaperItem as ForecastWallpaperItem
import viewmodel.popularwallpapers.PopularPokemonWallpapersFragment
import app.model.type.LocationMode
import app.model.type.PokemonType
import androidx.paging.PagingData
import app.ext.appLocale
import app.ext.isTabletMode
import app.mainscreen.AlertDismissHandler
import app.mainscreen.MainFragment
import app.mainscreen.MainViewModel2.UiState as MainUiState
import app.mainscreen.QuizAnswerHandler
import app.mainscreen.ScreenRefreshAction
import androidx.core.content.ContextCompat
import app.ui.card.WallpaperItem
import app.pokemon.views.AlertItem
import app.pokemon.views.AnimatedPokemonItem
import app.pokemon.views.CurrentWeatherItem
import app.pokemon.views.DailyWeatherSection
import app.pokemon.views.HolidaySection
import app.pokemon.views.HourlyForecastCard
import app.pokemon.views.MainLoadingItem
import app.pokemon.views.NativeAdItem as MainNativeAdItem
import app.pokemon.views.PlaceholderItem
import app.pokemon.views.PokemonCardItem
import app.pokemon.views.QuizOptionsItem
import app.pokemon.views.SmallNativeAdItem as MainSmallNativeAdItem
import app.pokemon.views.SunriseSunsetSection
import app.pokemon.views.WallpaperItem as QuizWallpaperItem
import app.pokemon.views.WeatherDetailsSection
import app.pokemon.views.WeatherItemDelegate
import app.pokemon.views.WeatherSummarySection
import timber.log.Timber

// The ads SDK's NativeAd carries media (an image or video) when mediaContent is set.
private fun hasMediaContent(nativeAd: NativeAd): Boolean = nativeAd.mediaContent != null

// Observer shared by several screens; [kind] selects which screen's state is handled.
class StateObserver : Observer<Any?> {

    /**
     * Set only by the constructors, from 0 to 8 in declaration order. onChanged has no branch for
     * 8 and sends it, and any other unmatched number, to the final else branch.
     */
    val kind: Int
    /**
     * Kept as Any so one field can hold every screen type. Each constructor pairs a target type
     * with a fixed kind, so the cast in the matching branch of onChanged fits the stored object.
     */
    val target: Any

    /**
     * Each constructor fixes the kind code for its target type. The number must stay in step with
     * the branch in onChanged that casts the target back.
     */
    constructor(target: UvIndexBottomSheetDialogFragment) {
        this.kind = 0
        this.target = target
    }

    constructor(target: DailyWeatherFragment) {
        this.kind = 1
        this.target = target
    }

    constructor(target: MainFragment) {
        this.kind = 2
        this.target = target
    }

    constructor(target: PokemonAbilityFragment) {
        this.kind = 3
        this.target = target
    }

    constructor(target: PokemonDetailsFragment) {
        this.kind = 4
        this.target = target
    }

    constructor(target: PokemonListFragment) {
        this.kind = 5
        this.target = target
    }

    constructor(target: PokemonDetailsSearchDialogFragment) {
        this.kind = 6
        this.target = target
    }

    constructor(target: PokemonWallpapersListFragment) {
        this.kind = 7
        this.target = target
    }

    /**
     * Kind 8 is reached only through the final else branch of onChanged. Any new kind added
     * without its own branch would land in that branch too and fail the cast to
     * PopularPokemonWallpapersFragment.
     */
    constructor(target: PopularPokemonWallpapersFragment) {
        this.kind = 8
        this.target = target
    }

    /**
     * The value is typed Any? because one observer serves several value types. Each branch casts
     * it to the type its screen emits, and a null value fails the non-nullable casts.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as UvIndexBottomSheetDialogFragment
                val state = value as UvIndexViewModel.State
                // Once the adapter holds rows, later states only refresh the two current-state
                // rows in place. The chart, banner, header and list rows stay as the first build
                // made them.
                if (fragment.groupAdapter.itemCount > 0) {
                    val currentState = state.currentState
                    val groupAdapter = fragment.groupAdapter
                    // Scans adapter positions in order and takes the first UvIndexItemDelegate. If
                    // the first build had no info, no such row exists and the safe call skips the
                    // update.
                    val uvIndexItem = (0 until groupAdapter.itemCount)
                        .asSequence()
                        .map { position -> groupAdapter.getItem(position) }
                        .firstOrNull { it is UvIndexItemDelegate } as UvIndexItemDelegate?
                    currentState?.info?.let { currentIndexInfo ->
                        uvIndexItem?.notifyChanged(currentIndexInfo)
                    }
                    // The list rows below the header are IndexRowItems too, so the row updated
                    // here is whichever IndexRowItem comes first in adapter order.
                    val indexRowItem = (0 until fragment.groupAdapter.itemCount)
                        .asSequence()
                        .map { position -> fragment.groupAdapter.getItem(position) }
                        .firstOrNull { it is IndexRowItem } as IndexRowItem?
                    currentState?.item?.let { item ->
                        indexRowItem?.notifyChanged(item)
                    }
                } else {
                    // The first build places rows in this order: UV delegate, current row, chart,
                    // banner ad, header, then one IndexRowItem per entry in state.items.
                    val items = mutableListOf<Group>()

                    val currentState = state.currentState
                    currentState?.info?.let { info ->
                        items.add(UvIndexItemDelegate(info))
                    }
                    currentState?.item?.let { item ->
                        items.add(IndexRowItem(item))
                    }
                    // A chart needs at least two points: with zero or one graph item no chart row
                    // is added. It starts at graphItemPosition and reports moves back through the
                    // fragment's callback.
                    if (state.graphItems.size > 1) {
                        items.add(
                            AirQualityChartItem(
                                state.graphItemPosition,
                                state.graphItems,
                                fragment::onGraphItemPositionChanged,
                            )
                        )
                    }
                    // The banner row gets the fragment's close callback, so the fragment handles
                    // closing the ad.
                    state.bannerAdUnit?.let { bannerAdUnit ->
                        items.add(AdBannerItem(bannerAdUnit, fragment::onAdBannerClosed))
                    }
                    items.add(TextHeaderItem(R.string.uv_index))
                    items.addAll(state.items.map { IndexRowItem(it) })
                    // update replaces the adapter's groups with this list in one call.
                    fragment.groupAdapter.update(items)

                    // The RecyclerView height switches to WRAP_CONTENT only after the content is
                    // set, so the sheet sizes to its rows.
                    fragment.binding.recyclerView.updateLayoutParams {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            1 -> {
                val fragment = target as DailyWeatherFragment
                val state = value as DailyWeatherState
                // Bundle.getLong returns 0 when the key is missing. The value feeds ImageRequest
                // and MissingHourlyItem below.
                val epochSeconds = fragment.requireArguments().getLong("EPOCH_SECONDS")
                when (state) {
                    is DailyWeatherState.Initial -> fragment.groupAdapter.update(
                        listOf(MainLoadingItem())
                    )
                    is DailyWeatherState.Success -> {
                        val nativeAd = state.nativeAd
                        // The first Success always rebuilds the list and only then sets layoutInitialized,
                        // so an ad never goes into that first build. Later Success values that
                        // carry an ad only insert it after the last DayNightWeatherItem and skip
                        // the rebuild. A later Success without an ad rebuilds the whole list.
                        if (fragment.layoutInitialized && nativeAd != null) {
                            // The ad goes after the last DayNightWeatherItem, which is the night
                            // item when both were built.
                            val groupAdapter = fragment.groupAdapter
                            // Searches backwards; position 0 is not checked.
                            var adPosition = -1
                            for (position in groupAdapter.itemCount - 1 downTo 1) {
                                if (groupAdapter.getItem(position) is DayNightWeatherItem) {
                                    adPosition = position
                                    break
                                }
                            }
                            // Example: day at position 0 and night at 1 gives adPosition 1, so the
                            // ad lands at 2. With no time zone on the first build there is no
                            // DayNightWeatherItem, and the ad is dropped.
                            if (adPosition != -1) {
                                fragment.groupAdapter.add(
                                    adPosition + 1,
                                    if (hasMediaContent(nativeAd)) {
                                        NativeAdItem(
                                            nativeAd,
                                            NativeAdItem.CustomColors(),
                                        )
                                    } else {
                                        SmallNativeAdItem(nativeAd, null)
                                    }
                                )
                            }
                            // Leaving here skips the rebuild below and leaves layoutInitialized
                            // untouched.
                            return
                        }
                        // Formats dates in the app's locale with the pattern "E, MMMM d". It is
                        // used only by MissingHourlyItem.
                        val timestampFormat = SimpleDateFormat(
                            "E, MMMM d",
                            fragment.requireContext().appLocale,
                        )
                        // This scroll callback reaches HourlySlotsItem only through the
                        // ListSelectionAction built further down.
                        val scrollToItemAction = ScrollToItemAction(fragment) as (Int, List<HourlyForecastGroupItem>) -> Unit
                        val context = fragment.requireContext()
                        // The click action goes only to the first wallpaper item. The second one
                        // gets null and the extra argument 2.
                        val clickAction = ImageRequest(fragment, epochSeconds)
                        val items = mutableListOf<Group>()
                        val fullDailyWeather = state.fullDailyWeather
                        val timeZone = state.timeZone
                        // Both day and night items need a time zone to render sunrise and sunset,
                        // so neither is added when timeZone is null.
                        if (timeZone != null) {
                            items.add(
                                DayNightWeatherItem(
                                    fullDailyWeather.dayWeather,
                                    fullDailyWeather.sunrise,
                                    timeZone,
                                )
                            )
                            items.add(
                                DayNightWeatherItem(
                                    fullDailyWeather.nightWeather,
                                    fullDailyWeather.sunset,
                                    timeZone,
                                )
                            )
                        }
                        val backgroundResId = state.pokemonImageId
                        items.add(ForecastWallpaperItem(backgroundResId, clickAction))
                        // On non-tablet layouts a second wallpaper with a neighbouring image id is
                        // added.
                        if (!context.isTabletMode) {
                            // Example: id 243 gives 242 for the neighbour, and any other id such
                            // as 100 gives 101.
                            val adjacentImageId = if (state.pokemonImageId == 243) {
                                backgroundResId - 1
                            } else {
                                backgroundResId + 1
                            }
                            items.add(ForecastWallpaperItem(adjacentImageId, null, 2))
                        }
                        // The full daily summary comes after the wallpapers, with the holiday
                        // summary right after it when one exists.
                        items.add(FullDailyWeatherItem(fullDailyWeather, state.address))
                        state.holiday?.let { items.add(TypeSummaryItem(it)) }
                        // Hourly rows need both data and a time zone. Without either, a single
                        // placeholder for the requested day appears, with a date formatted from
                        // epochSeconds.
                        if (state.hourlyWeatherList.isEmpty() || timeZone == null) {
                            items.add(MissingHourlyItem(epochSeconds, timestampFormat))
                        } else {
                            // Split the hours into rows; any rows beyond the fourth are merged into the fourth.
                            var hourlyGroups = state.hourlyWeatherList
                                .chunked(ceil(state.hourlyWeatherList.size / 4.0).toInt())
                                .toMutableList()

                            // Example: 10 hours gives chunk size ceil(10 / 4.0) = 3, so rows of 3,
                            // 3, 3 and 1. 7 hours gives size 2, so rows of 2, 2, 2 and 1.
                            if (hourlyGroups.size > 4.0) {
                                val lastRowItems = hourlyGroups[3].toMutableList()
                                AppUtils.safeSubList(hourlyGroups, 4, hourlyGroups.size).forEach {
                                    lastRowItems.addAll(it)
                                }
                                hourlyGroups[3] = lastRowItems
                                hourlyGroups = AppUtils.safeSubList(hourlyGroups, 0, 4).toMutableList()
                            }

                            // There is one background colour per row. Four colours match the
                            // four-row cap above.
                            val hourlyBackColors = listOf(
                                R.color.hourly_row_1,
                                R.color.hourly_row_2,
                                R.color.hourly_row_3,
                                R.color.hourly_row_4
                            )

                            // Row i takes hourlyBackColors[i]. The cap of four rows keeps the
                            // index within the colour list.
                            val hourlyItems = hourlyGroups.mapIndexed { index, hourlyWeatherList ->
                                HourlyForecastGroupItem(
                                    hourlyWeatherList,
                                    timeZone,
                                    hourlyBackColors[index],
                                )
                            }
                            if (hourlyGroups.isNotEmpty()) {
                                // The slots item gets the same groups and colours as the row
                                // items. Its selection callback pairs scrollToItemAction with
                                // hourlyItems, so a chosen index maps to one of those rows.
                                items.add(
                                    HourlySlotsItem(
                                        hourlyGroups, hourlyBackColors, timeZone,
                                        ListSelectionAction(scrollToItemAction, hourlyItems) as functions.Callback<Int, Unit>
                                    )
                                )
                            }
                            // The rows themselves follow the slots item, in chunk order.
                            items.addAll(hourlyItems)
                        }
                        // Set before the update, so any later Success that carries an ad takes the
                        // insertion path above instead of rebuilding.
                        fragment.layoutInitialized = true
                        fragment.groupAdapter.update(items)
                    }
                    else -> fragment.groupAdapter.update(listOf(WallpaperItem(object : mh.a_2<Any?> { override fun e() = ViewModelCollectorLambda(fragment).invoke() })))
                }
            }
            2 -> {
                val fragment = target as MainFragment
                val state = value as MainUiState
                // Stops the pull-to-refresh spinner for every state, Idle and errors included.
                fragment.binding.refreshLayout.isRefreshing = false
                when (state) {
                    is MainUiState.Idle -> {
                        // Idle wipes whatever was shown and leaves a single loading row.
                        fragment.adapter.clear()
                        fragment.adapter.add(MainLoadingItem())
                    }
                    is MainUiState.Success -> {
                        // After the first Success, later Success values only add or replace the
                        // native ad row. Weather, quiz and sections are not rebuilt.
                        if (fragment.isLoaded) {
                            val pokemon = state.pokemon
                            val nativeAd = state.nativeAd
                            // With no ad the elvis return ends the call, so a later Success
                            // without an ad changes nothing on screen.
                            val notification = if (nativeAd != null) {
                                if (hasMediaContent(nativeAd)) {
                                    MainNativeAdItem(nativeAd, pokemon)
                                } else {
                                    MainSmallNativeAdItem(nativeAd, pokemon)
                                }
                            } else {
                                null
                            } ?: return

                            // Index of the existing ad row, if any, among top-level groups.
                            val adIndex = (0 until fragment.adapter.groupCount).map(fragment.adapter::getTopLevelGroup).indexOfFirst {
                                it is MainSmallNativeAdItem || it is MainNativeAdItem
                            }
                            // The first quiz, quiz wallpaper or Pokémon card row serves as the
                            // anchor for a newly inserted ad.
                            val anchorIndex = (0 until fragment.adapter.groupCount).map(fragment.adapter::getTopLevelGroup).indexOfFirst {
                                it is QuizOptionsItem ||
                                it is QuizWallpaperItem || it is PokemonCardItem
                            }
                            when {
                                // An existing ad is swapped at the same index, so its placeholder
                                // row stays where it was.
                                adIndex != -1 -> {
                                    fragment.adapter.removeGroupAtAdapterPosition(adIndex)
                                    fragment.adapter.add(adIndex, notification)
                                }
                                // Example: anchor at index 2 puts a placeholder at 3 and the ad at
                                // 4. If there is neither an ad nor an anchor, the ad is dropped.
                                anchorIndex != -1 -> {
                                    fragment.adapter.apply {
                                        add(anchorIndex + 1, PlaceholderItem.INSTANCE)
                                        add(anchorIndex + 2, notification)
                                    }
                                }
                                else -> Unit
                            }
                        } else {
                            // The flag is set first, so any later Success goes through the ad-only
                            // path. lastRefreshTime is in milliseconds and also filters the
                            // forecasts below.
                            fragment.isLoaded = true
                            fragment.lastRefreshTime = System.currentTimeMillis()

                            // The forecast list view gets the current weather directly, apart from
                            // the adapter rows.
                            state.currentWeather?.let { weather ->
                                fragment.binding.forecastList.setCurrentWeather(weather)
                            }
                            val lastRefreshTime = fragment.lastRefreshTime
                            val currentContext = fragment.requireContext()
                            val answeredIdsString = fragment.answeredQuiz
                            val answeredQuizHandler = QuizAnswerHandler(fragment)
                            val lastDismissedAlert = fragment.dismissedAlert
                            val alertDismissHandler = AlertDismissHandler(fragment)
                            val sharedPrefs = fragment.sharedPreferencesLazy.value

                            val address = state.address
                            val currentWeather = state.currentWeather
                            val timeZone = state.timeZone
                            val pokemon = state.pokemon

                            // epochSeconds is scaled to milliseconds before the comparison. An
                            // hour stamped even one second before the refresh time is dropped.
                            val upcomingHourly = state.hourlyWeatherList
                                .filter { it.epochSeconds * 1000L >= lastRefreshTime }
                            val upcomingDaily = state.dailyWeatherList
                                .filter { it.epochSeconds * 1000L >= lastRefreshTime }
                            // The daily section shows at most the first five upcoming days, but
                            // also receives the full upcoming list.
                            val firstDays = AppUtils.safeSubList(upcomingDaily, 0, 5)

                            // The order of this list is the order of the sections on screen. Nulls
                            // from absent data are removed afterwards.
                            val items = listOf<Group?>(
                                currentWeather?.let { CurrentWeatherItem(address, it, timeZone) },
                                currentWeather?.let { WeatherItemDelegate(it) },
                                pokemon?.let {
                                    // Example: quiz ids 25, 4 and 7 join to "25-4-7". The quiz
                                    // shows only when that string differs from the stored answered
                                    // string, so an answered set is not asked again.
                                    val answeredIdsNew =
                                        state.quizPokemonList.map { itemOf -> itemOf.pokedexId }.joinToString("-")
                                    val hasNewPokemon = state.quizPokemonList.isNotEmpty() &&
                                            answeredIdsNew != answeredIdsString
                                    val wallpaper = state.pokemonWallpaper
                                    val purchaseState = state.wallpapersPurchaseState
                                    // The quiz comes first, then the purchased or offered
                                    // wallpaper, and the plain Pokémon card only when neither
                                    // applies.
                                    when {
                                        hasNewPokemon -> QuizOptionsItem(
                                            correctPokemon = it,
                                            quizPokemonList = state.quizPokemonList,
                                            onAnswerSelected = { answer, quizPokemon, success -> answeredQuizHandler.invoke(answer, quizPokemon, success) },
                                        )
                                        wallpaper != null -> QuizWallpaperItem(
                                            wallpaper,
                                            purchaseState,
                                        )
                                        else -> PokemonCardItem(it)
                                    }
                                },
                                state.nativeAd?.let { nativeAd ->
                                    if (hasMediaContent(nativeAd)) {
                                        // The initial ad uses the same media test as the later
                                        // swap above, so both paths pick the same ad type.
                                        MainNativeAdItem(nativeAd, state.pokemon)
                                    } else {
                                        MainSmallNativeAdItem(nativeAd, state.pokemon)
                                    }
                                },
                                state.weatherSummary?.let { weatherSummary ->
                                    WeatherSummarySection(weatherSummary, sharedPrefs)
                                },
                                state.holiday?.let {
                                    HolidaySection(it, sharedPrefs)
                                },
                                if (upcomingHourly.isNotEmpty()) {
                                    HourlyForecastCard(upcomingHourly, timeZone, sharedPrefs)
                                } else {
                                    null
                                },
                                if (firstDays.isNotEmpty()) {
                                    DailyWeatherSection(
                                        firstDays,
                                        upcomingDaily,
                                        timeZone,
                                        currentContext,
                                        address,
                                        sharedPrefs,
                                    )
                                } else {
                                    null
                                },
                                currentWeather?.let {
                                    SunriseSunsetSection(
                                        it,
                                        timeZone,
                                        address,
                                        pokemon,
                                        currentContext.isTabletMode,
                                        sharedPrefs,
                                    )
                                },
                                currentWeather?.let { WeatherDetailsSection(it, address, sharedPrefs) },
                                pokemon?.let { AnimatedPokemonItem(lastRefreshTime, it, currentContext) }
                            ).filterNotNull()
                            // Every section except the current weather header and the animated Pokémon
                            // is followed by a PlaceholderItem.
                            val actualItems = mutableListOf<Group>()
                            // Example: current weather, summary and animated Pokémon give current
                            // weather, summary, placeholder, animated Pokémon.
                            for (item in items) {
                                actualItems.add(item)
                                if (item !is CurrentWeatherItem && item !is AnimatedPokemonItem) {
                                    actualItems.add(PlaceholderItem.INSTANCE)
                                }
                            }
                            val alert = state.alert
                            // The alert is compared by equality with the last dismissed one. Only
                            // a different alert is shown, at index 0 above the current weather.
                            if (alert != null && lastDismissedAlert != alert) {
                                actualItems.add(0, AlertItem(address, alert) { dismissed -> alertDismissHandler.invoke(dismissed) })
                            }
                            // The first load replaces the whole adapter content with clear plus
                            // addAll, not a diffed update.
                            fragment.adapter.clear()
                            fragment.adapter.addAll(actualItems)
                            val currentAddress = state.address
                            // The home-screen widget is refreshed only in current-location mode,
                            // only when widgets exist and only when current weather is known.
                            val isAutoLocationMode = currentAddress.locationType ==
                                    LocationMode.CURRENT_LOCATION
                            val retrieveWidgetWeather =
                                CurrentWeatherWidgetUpdater.hasActiveWidgets(fragment.requireContext())
                            val widgetWeather = state.currentWeather?.let { weather ->
                                WidgetCurrentWeather(
                                    weather.temp,
                                    weather.description,
                                    weather.weatherType,
                                    weather.isDayTime,
                                )
                            }
                            if (isAutoLocationMode && retrieveWidgetWeather && widgetWeather != null) {
                                // The widget receives the address name, the reduced weather and
                                // the units setting value at this moment.
                                CurrentWeatherWidgetUpdater.updateWidget(
                                    fragment.requireContext(),
                                    currentAddress.name,
                                    widgetWeather,
                                    fragment.settings.units.value,
                                )
                            }
                            val pokemonForColors = state.pokemon
                            if (pokemonForColors != null) {
                                // The spinner colours come from the Pokémon's first two types.
                                // With no types nothing changes.
                                val primaryColorRes = pokemonForColors.types.getOrNull(0)?.let { type ->
                                    with(PokemonType) { type.getColorRes() }
                                }
                                val secondaryColorRes = pokemonForColors.types.getOrNull(1)?.let { type ->
                                    with(PokemonType) { type.getColorRes() }
                                }
                                // Two types use both colours, and a single type uses one colour.
                                // The returns end the call, and no code follows in this branch
                                // either way.
                                if (primaryColorRes != null && secondaryColorRes != null) {
                                    val primaryColor = ContextCompat.getColor(fragment.requireContext(), primaryColorRes)
                                    val secondaryColor =
                                        ContextCompat.getColor(fragment.requireContext(), secondaryColorRes)
                                    fragment.binding.refreshLayout.setColorSchemeColors(primaryColor, secondaryColor)
                                    return
                                }
                                if (primaryColorRes != null) {
                                    val primaryColor = ContextCompat.getColor(fragment.requireContext(), primaryColorRes)
                                    fragment.binding.refreshLayout.setColorSchemeColors(primaryColor)
                                    return
                                }
                            }
                        }
                    }
                    else -> {
                        // After a successful load, an error only shows a snackbar and keeps the
                        // current list. Before that, the list is replaced by the row of loading
                        // icons; pulling to refresh tries again.
                        if (fragment.isLoaded) {
                            // The snackbar is shown without an action, so retrying is left to
                            // pull-to-refresh.
                            fragment.binding.rootCoordinator.showSnackbar(R.string.weather_refresh_failed, Snackbar.LENGTH_LONG, null)
                        } else {
                            fragment.adapter.clear()
                            fragment.adapter.add(
                                LoadingIconsItem()
                            )
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as PokemonAbilityFragment
                val state = value as AbilityUiState
                // Loading, Error and the first Success all fill this list and reach the single
                // update at the end.
                val items = mutableListOf<Group>()
                when (state) {
                    is AbilityUiState.Loading -> {
                        items.add(MainLoadingItem())
                    }
                    is AbilityUiState.Error -> {
                        // The error row carries RefreshAbilityAction, which acts as the retry hook
                        // for this fragment.
                        items.add(WallpaperItem(RefreshAbilityAction(fragment)))
                    }
                    is AbilityUiState.Success -> {
                        val nativeAd = state.nativeAd

                        // As with the daily screen, the ad is added only on a Success that comes
                        // after the first full build, and it follows the LanguageListAdapter. If
                        // languages was empty there is no anchor, so the ad is dropped. The early
                        // return skips the adapter.update below.
                        if (fragment.initialized && nativeAd != null) {
                            val groupAdapter = fragment.adapter
                            // Searches backwards; position 0 is not checked.
                            var adPosition = -1
                            for (position in groupAdapter.itemCount - 1 downTo 1) {
                                if (groupAdapter.getItem(position) is LanguageListAdapter) {
                                    adPosition = position
                                    break
                                }
                            }
                            // Only the full media ad uses this colour for its text. The small ad
                            // ignores it.
                            val adTextColorRes = state.backgroundDrawableColor
                            if (adPosition != -1) {
                                fragment.adapter.add(
                                    adPosition + 1,
                                    if (hasMediaContent(nativeAd)) {
                                        NativeAdItem(
                                            nativeAd,
                                            NativeAdItem.CustomColors(adTextColorRes, null),
                                        )
                                    } else {
                                        SmallNativeAdItem(nativeAd, null)
                                    }
                                )
                            }
                            // Returning skips the update below, so the rows built earlier remain
                            // and the ad is inserted into them.
                            return
                        }
                        // Order of the first build: ability card, languages, most common types,
                        // then the Pokémon list.
                        items.add(
                            AbilityCardItem(
                                state.ability,
                            )
                        )
                        val languages = state.languages
                        if (languages.isNotEmpty()) {
                            items.add(
                                LanguageListAdapter(
                                    languages,
                                    fragment.textToSpeechManagerLazy.value as ads.TextToSpeechManager,
                                )
                            )
                        }
                        val mostCommonTypes = state.mostCommonTypes
                        if (mostCommonTypes.isNotEmpty()) {
                            items.add(
                                TypeSummaryItem(
                                    mostCommonTypes,
                                )
                            )
                        }
                        // The background is stored and applied before the Pokémon list row is
                        // built, so that row receives the new drawable.
                        fragment.backgroundDrawable = state.backgroundDrawable
                        fragment.updateBackground()

                        val pokemon = state.pokemon
                        if (pokemon.isNotEmpty()) {
                            items.add(
                                AbilityPokemonListItem(
                                    pokemon,
                                    fragment.backgroundDrawable,
                                )
                            )
                        }
                        // Set before the update below runs, so the next Success with an ad takes
                        // the insertion path.
                        fragment.initialized = true
                    }
                }
                fragment.adapter.update(items)
            }
            4 -> {
                val fragment = target as PokemonDetailsFragment
                // The value is the evolution list. It is ignored while the fragment has no current
                // wallpaper, so nothing is marked initialized until one exists.
                val evolutions = value as List<app.model.Pokemon>
                val currentWallpaper = fragment.currentWallpaper
                if (currentWallpaper != null) {
                    if (evolutions.isNotEmpty()) {
                        // Entry 4 of itemsMap holds the evolutions row, or a placeholder when the
                        // list is empty. The whole list is then rebuilt from the map.
                        fragment.itemsMap[4] = EvolutionsAdapter(
                            currentWallpaper,
                            evolutions,
                        )
                    } else {
                        fragment.itemsMap[4] = MovePlaceholderItem.instance
                    }
                    fragment.adapter.update(fragment.buildItemList())
                    fragment.initialized = true
                }
            }
            5 -> {
                val fragment = target as PokemonListFragment
                val viewModel = value as InterstitialAd
                // The content callback is attached before show, so the fragment's callbacks see
                // the ad's full-screen events. The ad is stored only after it is shown.
                viewModel.setFullScreenContentCallback(fragment.lifecycleCallbacks)
                viewModel.show(fragment.requireActivity())
                fragment.interstitialAd = viewModel
            }
            6 -> {
                val fragment = target as PokemonDetailsSearchDialogFragment
                val pagingData = value as PagingData<app.model.Pokemon>
                // The Paging adapter takes the new PagingData tied to the fragment's lifecycle,
                // which replaces the previous stream.
                fragment.adapter.submitData(fragment.lifecycle, pagingData)
            }
            7 -> {
                val fragment = target as PokemonWallpapersListFragment
                val initialState = value as Boolean
                // Logs the received flag at debug level before it is stored.
                Timber.d("Received initial state: $initialState")
                // The received flag becomes the first-load marker, and any pending reload is
                // cleared in the same step.
                fragment.isFirstLoad = initialState
                fragment.pendingReload = false
            }
            else -> {
                val fragment = target as PopularPokemonWallpapersFragment
                val viewModel = value as InterstitialAd
                // The fragment keeps no callback and no reference to the ad: it is only shown.
                viewModel.show(fragment.requireActivity())
            }
        }
    }
}
