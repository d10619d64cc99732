/*
 * Shows one Pokémon's details in a RecyclerView built from eight ordered slots plus optional
 * wallpaper items. The id and showcase flag come from the fragment arguments, and Koin passes the
 * same two values to the view model. onStart and onResume start the loaders on the view model's
 * scope, and the lazyLoading setting decides which of the two starts fetchAll. onViewCreated
 * attaches an observer to each of the view model's LiveData streams and installs the adapter.
 * buildItemList merges the slots and extra items into the order shown.
 */
package app.pokemon.detail

import ads.SettingsManager
import ads.TextToSpeechManager
import addresses.DispatchObserver
import addresses.ScreenUpdateObserver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.billing.ProductType
import app.ext.SwitchObserver
import app.ext.launchSafelyOn
import app.model.Pokemon
import app.moves.ui.PlaceholderItem
import app.moves.ui.PokemonWallpaperItem
import app.pokemon.DefaultPokemonIds
import app.ui.items.BindingItem
import app.ui.state.StateObserver
import app.ui2.ObserverDispatch
import com.valletec.galretor.R
import app.ui.binding.PokemonDetailsBinding as FragmentPokemonDetailsBinding
import com.valletec.galretor.ext.FragmentViewBindingDelegate
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.decoration.SpacingItemDecoration
import util.safeSubList
import logging.Logger2
import functions.Callback
import com.xwray.groupie.Item

class PokemonDetailsFragment : Fragment(R.layout.fragment_pokemon_details) {

    val binding: FragmentPokemonDetailsBinding by FragmentViewBindingDelegate(this, FragmentPokemonDetailsBinding::bind)

    private val appSettings: SettingsManager by inject()
    @JvmField val ttsManager = inject<TextToSpeechManager>()
    /**
     * The two argument values are passed in this order to fill the view model's first two
     * constructor parameters, pokemonId and showcaseWallpapers.
     */
    val viewModel: PokemonDetailsFragmentViewModel by viewModel { parametersOf(requireArguments().getInt(KEY_POKEMON_ID), requireArguments().getBoolean(
        KEY_SHOWCASE_WALLPAPERS)) }
    /**
     * onCreate overwrites this with the argument value, so the random id only holds before
     * onCreate runs.
     */
    @JvmField var pokemonId = DefaultPokemonIds.randomId()
    /**
     * Wallpaper items that buildItemList either inserts after the first two slots or appends at
     * the end.
     */
    @JvmField val extraItems = mutableListOf<PokemonWallpaperItem>()
    // Starts with a placeholder in each of the eight slots
    @JvmField val itemsMap = sortedMapOf<Int, Item<*>>(
        0 to PlaceholderItem.instance,
        1 to PlaceholderItem.instance,
        2 to PlaceholderItem.instance,
        3 to PlaceholderItem.instance,
        4 to PlaceholderItem.instance,
        5 to PlaceholderItem.instance,
        6 to PlaceholderItem.instance,
        7 to PlaceholderItem.instance,
    )
    @JvmField var loaded = false
    @JvmField var initialized = false
    @JvmField var languagesLoaded = false
    @JvmField var showcaseWallpapers = false
    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var adapter: LifecycleAwareGroupAdapter
    @JvmField var currentWallpaper: Pokemon? = null

    companion object {
        private const val KEY_POKEMON_ID = "POKEMON_ID"
        private const val KEY_SHOWCASE_WALLPAPERS = "SHOWCASE_WALLPAPERS"
    }

    /**
     * requireArguments throws if no bundle was set, and a missing key reads as 0 or false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pokemonId = requireArguments().getInt(KEY_POKEMON_ID)
        showcaseWallpapers = requireArguments().getBoolean(KEY_SHOWCASE_WALLPAPERS)
    }

    /**
     * clear also removes the eight placeholder slots, so the map is empty until items are put
     * back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        itemsMap.clear()
        extraItems.clear()
    }

    /**
     * With lazy loading on, the first resume starts fetchAll. Otherwise it re-checks the wallpaper
     * purchase, which the view model drops when the state is unchanged.
     */
    override fun onResume() {
        super.onResume()
        Logger2.d("Called onResume() called with initialized = $initialized")
        if (appSettings.lazyLoading && !initialized) {
            launchSafelyOn(viewModel.viewModelScope, viewModel.dispatcher) {
                viewModel.fetchAll(this)
            }
        } else {
            viewModel.onPurchaseStateChanged(ProductType.POKEMON_WALLPAPERS)
        }
    }

    /**
     * fetchPokemon always starts here while not initialized. fetchAll starts here only when lazy
     * loading is off, because otherwise onResume, which follows onStart, starts it.
     */
    override fun onStart() {
        super.onStart()
        Logger2.d("Called onStart() called with initialized = $initialized")
        if (!initialized) {
            launchSafelyOn(viewModel.viewModelScope, viewModel.dispatcher) {
                viewModel.fetchPokemon()
            }
            if (!appSettings.lazyLoading) {
                launchSafelyOn(viewModel.viewModelScope, viewModel.dispatcher) {
                    viewModel.fetchAll(this)
                }
            }
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed,
     * while the fragment itself lives on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.pokemon.observe(viewLifecycleOwner, PokemonDetailObserver(this, 0))
        viewModel.items.observe(viewLifecycleOwner, SwitchObserver(this))
        viewModel.forms.observe(viewLifecycleOwner, StateObserver(this))
        viewModel.evolutions.observe(viewLifecycleOwner, ObserverDispatch(this))
        viewModel.wallpapersState.observe(viewLifecycleOwner, DispatchObserver(this))
        viewModel.rewardedAd.observe(viewLifecycleOwner, ScreenUpdateObserver(this))
        viewModel.stats.observe(viewLifecycleOwner, PokemonDetailObserver(this, 1))
        adapter = LifecycleAwareGroupAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.item_layout_margin), 0, Callback<Item<*>, Boolean> { it is PlaceholderItem }, 2))
    }

    /**
     * With slots S0 to S7 and wallpapers W1 and W2, showcase mode gives S0, S1, W1, W2, S2 to S7,
     * and otherwise S0 to S7, W1, W2.
     */
    fun buildItemList(): List<Item<*>> {
        return if (showcaseWallpapers) {
            // Wallpaper items go right after the first two entries
            val newItemsMap = itemsMap.values.toMutableList()
            newItemsMap.safeSubList(0, 2) + extraItems + newItemsMap.safeSubList(2, newItemsMap.size)
        } else {
            itemsMap.values + extraItems
        }
    }
}
