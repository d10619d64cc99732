/*
 * Turns one View.OnClickListener class into fourteen click actions. Each public constructor fixes
 * an integer kind and stores its two arguments in firstArg and secondArg, and onClick branches on
 * kind and casts the two slots back to the types that constructor took. The actions show dialogs
 * and bottom sheets, start activities, open a Custom Tab, toggle a text view's line limit, forward
 * to a callback or launch coroutines on a lifecycle scope. The listener itself holds only its
 * three vals. Kinds 4 and 12 keep their state in shared Ref objects passed in, so that state lasts
 * across clicks.
 */
package app.clicks

import about.settings.AboutListenerHolder
import about.settings.AboutSettingsFragment
import airquality.AirQualityBottomSheetFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ext.AnimationEndListener
import app.ext.findActivity
import app.ext.launchSafely
import app.gallery.SunriseSunsetBottomSheetDialogFragment
import app.model.Pokemon
import app.model.PokemonWallpaper
import app.moves.ui.TypeEffectivenessItem
import app.pokemon.detail.PokemonDetailsFragment
import app.pokemon.views.SunriseSunsetSection
import app.pokemon.views.WallpaperItem
import app.quarevia.PokemonDetailsSearchDialogFragment
import app.settings.screen.SettingsLaunchLambda
import app.ui.binding.CardTextQuadBinding
import app.ui.card.WallpaperItem as WallpaperCardItem
import app.ui.views.AbilityCell as AbilityRowView
import app.ui.weather.AirQualityItem
import com.mikepenz.aboutlibraries.Libs
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import filters.dialog.PokemonFiltersDialogFragment
import filters.dialog.SelectAllChipsRoutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import photo.FlickrPhoto
import photoshare.ShareFlickrPhotoAction
import kotlinx.coroutines.Dispatchers
import java.util.Locale

/**
 * The private constructor means kind can only come from the public constructors below, so each
 * value 0 to 13 arrives with the argument types its branch in onClick casts to; a mismatch would
 * surface as a ClassCastException on click.
 */
class ViewClickHandler private constructor(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : View.OnClickListener {

    constructor(fragment: AboutSettingsFragment, context: Context) : this(0, fragment, context)

    constructor(rowView: AbilityRowView, flickrPhoto: FlickrPhoto) : this(1, rowView, flickrPhoto)

    /**
     * Constructors that take a Context store the item in firstArg and the context in secondArg
     * whatever their parameter order, which is the layout every Context-using branch reads.
     */
    constructor(context: Context, item: WallpaperItem) : this(2, item, context)

    constructor(context: Context, item: SunriseSunsetSection.TimeRowItem) : this(3, item, context)

    /**
     * The BooleanRef is shared with the creator, so the truncated flag survives between clicks and
     * stays visible outside this listener.
     */
    constructor(truncated: Ref.BooleanRef, viewBinding: CardTextQuadBinding) : this(4, truncated, viewBinding)

    constructor(pokemon: Pokemon, fragment: PokemonDetailsFragment) : this(5, pokemon, fragment)

    constructor(typeChipItem: TypeEffectivenessItem.TypeChipItem, context: Context) : this(6, typeChipItem, context)

    constructor(fragment: PokemonFiltersDialogFragment, chips: Sequence<com.google.android.material.chip.Chip>) : this(7, fragment, chips)

    constructor(onItemClicked: (Pokemon) -> Unit, pokemon: Pokemon) : this(8, onItemClicked, pokemon)

    constructor(context: Context, pokemonWallpaper: PokemonWallpaper) : this(9, pokemonWallpaper, context)

    constructor(context: Context, item: WallpaperCardItem) : this(10, item, context)

    constructor(context: Context, pokemon: Pokemon) : this(11, pokemon, context)

    constructor(thingClickCount: Ref.IntRef, settingsActivity: SettingsActivity) : this(12, thingClickCount, settingsActivity)

    constructor(context: Context, item: AirQualityItem) : this(13, item, context)

    override fun onClick(view: View) {
        // The else branch serves kind 13, the only value left once 0 to 12 are matched.
        when {
            kind == 0 -> {
                val fragment: AboutSettingsFragment = firstArg as AboutSettingsFragment
                val context: Context = secondArg as Context
                var handled = false
                // An installed listener is asked first: if it reports the click handled, or there
                // is no header text, no dialog is shown.
                AboutListenerHolder.listener?.let {
                    handled = it.onLicenseClick(view, Libs.SpecialButton.SPECIAL1)
                }
                if (handled || TextUtils.isEmpty(fragment.config.headerText)) {
                    return
                }
                // Any exception while building or showing the dialog is swallowed, so a failure
                // here leaves the click with no visible effect.
                try {
                    val b = AlertDialog.Builder(context)
                    val text = Html.fromHtml(fragment.config.headerText)
                    b.setMessage(text)
                    val dialog = b.create()
                    dialog.show()
                    // The message view is looked up only after show(), once the dialog has built
                    // its views; giving it LinkMovementMethod makes the HTML links tappable.
                    val textView = dialog.findViewById<TextView>(android.R.id.message)
                    if (textView != null) {
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                    return
                } catch (e: Exception) {
                }
            }
            kind == 1 -> {
                val rowView = firstArg as AbilityRowView
                val flickrPhoto = secondArg as FlickrPhoto
                val context = rowView.context
                // Only when the view's context resolves to an AppCompatActivity is the share
                // started; otherwise the click does nothing.
                val activity = context.findActivity()
                if (activity is androidx.appcompat.app.AppCompatActivity) {
                    // The share runs on Dispatchers.IO inside the activity's lifecycleScope, so it
                    // is cancelled if the activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.IO, block = ShareFlickrPhotoAction(flickrPhoto, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
            kind == 2 -> {
                val context = secondArg as Context
                val item = firstArg as WallpaperItem
                PokemonDetailsActivity.start(context, item.wallpaper.pokemonId, null)
            }
            kind == 3 -> {
                val context = secondArg as Context
                val item = firstArg as SunriseSunsetSection.TimeRowItem
                // The context itself must be an AppCompatActivity, since its support fragment
                // manager hosts the sheet; any other context makes the click a no-op.
                if (context is androidx.appcompat.app.AppCompatActivity) {
                    val isSunrise = item.isSunrise
                    val address = item.address
                    val fragmentManager = context.supportFragmentManager
                    val fragment = SunriseSunsetBottomSheetDialogFragment()
                    fragment.arguments = bundleOf("IS_SUNRISE" to isSunrise, "ADDRESS" to address)
                    fragment.show(fragmentManager, "SunriseSunsetBottomSheetDialogFragment")
                }
            }
            kind == 4 -> {
                val truncated = firstArg as Ref.BooleanRef
                val viewBinding = secondArg as CardTextQuadBinding
                // Flipping before applying means a flag starting false caps the title at 4 lines
                // on the first click and lifts the cap (Int.MAX_VALUE) on the second.
                truncated.element = !truncated.element
                viewBinding.titleText.maxLines = if (truncated.element) 4 else Int.MAX_VALUE
            }
            kind == 5 -> {
                val pokemon = firstArg as Pokemon
                val fragment = secondArg as PokemonDetailsFragment
                val pokemonId = pokemon.pokedexId
                // The dialog is shown on the host activity's fragment manager rather than one
                // belonging to the fragment.
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val dialog = PokemonDetailsSearchDialogFragment()
                dialog.arguments = bundleOf("POKEMON_ID" to pokemonId)
                dialog.show(fragmentManager, "PokemonDetailsSearchDialogFragment")
            }
            kind == 6 -> {
                val typeChipItem = firstArg as TypeEffectivenessItem.TypeChipItem
                val context = secondArg as Context
                val typeName = typeChipItem.type.name.lowercase(Locale.ROOT)
                val url = String.format("https://pokemondb.net/type/%s", typeName)
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(context, Uri.parse(url))
            }
            kind == 7 -> {
                val fragment = firstArg as PokemonFiltersDialogFragment
                val chips = secondArg as Sequence<com.google.android.material.chip.Chip>
                // The routine is launched through launchSafely on the fragment view's
                // lifecycleScope; reading viewLifecycleOwner throws if the fragment has no view at
                // that moment.
                val lifecycleOwner = fragment.viewLifecycleOwner
                lifecycleOwner.lifecycleScope.launchSafely { SelectAllChipsRoutine(chips)() }
            }
            kind == 8 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemClicked = firstArg as (Pokemon) -> Unit
                val pokemon = secondArg as Pokemon
                onItemClicked.invoke(pokemon)
            }
            kind == 9 -> {
                val context = secondArg as Context
                val pokemonWallpaper = firstArg as PokemonWallpaper
                PokemonDetailsActivity.start(context, pokemonWallpaper.pokemonId, null)
            }
            kind == 10 -> {
                val context = secondArg as Context
                val item = firstArg as WallpaperCardItem
                // item.data must hold a PokemonWallpaper; any other value fails the cast with a
                // ClassCastException.
                PokemonDetailsActivity.start(context, (item.data as PokemonWallpaper).pokemonId, null)
            }
            kind == 11 -> {
                val context = secondArg as Context
                val pokemon = firstArg as Pokemon
                val pokemonId = pokemon.pokedexId
                val intent = Intent(context, PokemonListActivity::class.java)
                // The list screen receives the Pokédex id under the POKEMON_ID extra, the same key
                // kind 5 uses for its dialog arguments.
                intent.putExtra("POKEMON_ID", pokemonId)
                context.startActivity(intent)
            }
            kind == 12 -> {
                val thingClickCount = firstArg as Ref.IntRef
                val settingsActivity = secondArg as SettingsActivity
                // Only the first three taps react: with the count starting at 0, taps raise it to
                // 1, 2 and 3 and each plays the bounce, and every later tap fails this check and
                // does nothing.
                if (thingClickCount.element < 3) {
                    val bounceAnimation = AnimationUtils.loadAnimation(settingsActivity, com.valletec.galretor.R.anim.click_bounce)
                    // The third tap continues once the bounce animation ends.
                    if (++thingClickCount.element == 3) {
                        val onAnimationEnd = SettingsLaunchLambda(settingsActivity)
                        // The end listener is attached before startAnimation below, so it is in
                        // place for the bounce that the third tap starts.
                        bounceAnimation.setAnimationListener(AnimationEndListener { onAnimationEnd.invoke() })
                    }
                    settingsActivity.binding.iconImage.startAnimation(bounceAnimation)
                }
            }
            else -> {
                val context = secondArg as Context
                val item = firstArg as AirQualityItem
                // As with kind 3, a context that is not itself an AppCompatActivity makes the
                // click do nothing.
                if (context is androidx.appcompat.app.AppCompatActivity) {
                    val address = item.address
                    val epochSeconds = item.timestamp
                    val fragmentManager = context.supportFragmentManager
                    val fragment = AirQualityBottomSheetFragment()
                    fragment.arguments = bundleOf("ADDRESS" to address, "EPOCH_SECONDS" to epochSeconds)
                    fragment.show(fragmentManager, "AirQualityBottomSheetDialogFragment")
                }
            }
        }
    }
}
