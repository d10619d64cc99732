/*
 * Sets, shares and confirms wallpapers for a PokemonWallpaper and shows a one-time gesture hint.
 * Setting and sharing launch on the activity's lifecycleScope on the IO dispatcher and fetch a
 * screen-sized bitmap through Glide. The bitmap then either goes to WallpaperManager or is written
 * as a JPEG into the external cache and shared through a FileProvider URI, and an analytics event
 * is logged on success. Hint dialogs are gated by stored preference flags and by
 * hintDialogShowing.
 */
package app.ui3

import android.app.Activity
import android.app.WallpaperManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.valletec.galretor.R
import app.ext.findActivity
import app.ext.isPortrait
import app.ext.launchSafely
import app.ext.launchSafelyOn
import app.ext.logEvent
import app.model.PokemonWallpaper
import app.ui.delay
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object WallpaperHelper {

    /**
     * Shared across calls. It is true from the moment a hint dialog is built until that dialog is
     * dismissed (through BusyFlagResetListener.instance) or its pending show is cancelled.
     */
    @JvmField
    val hintDialogShowing = AtomicBoolean(false)

    /**
     * Blocks on Glide's future, so it is only called from the IO coroutines below. It returns null
     * if Glide yields no bitmap and throws if loading fails.
     */
    private fun loadWallpaperBitmap(context: Context, imageUrl: String): Bitmap? {
        val requestManager = Glide.with(context)
        val resources = context.resources
        val displayMetrics = resources.displayMetrics

        // The requested width is the screen's short edge in either orientation. For example, a
        // 1080 px wide portrait screen gives width 1080 and height (1080 / 0.5509642).toInt() =
        // 1960.
        val width = displayMetrics.widthPixels.takeIf { context.isPortrait() } ?: displayMetrics.heightPixels
        // Height follows the fixed aspect ratio of the wallpaper images
        val height = (width / 0.5509642f).toInt()

        Logger2.instance.info("Loading $imageUrl with width: $width, height: $height!")
        val glideRequest = requestManager
            .asBitmap()
            .load(imageUrl)
            .submit(width, height)

        // The bitmap is copied as immutable before clear releases the request, so the returned
        // copy is unaffected by that release; a missing config falls back to ARGB_8888.
        val ret = glideRequest.get()?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
        requestManager.clear(glideRequest)
        return ret
    }

    private suspend fun showStatusMessage(
        activity: Activity, stringRes: Int, pokemon: PokemonWallpaper, @ColorInt bckColor: Int?,
    ) {
        // Callers run on the IO dispatcher, so the snackbar is built and shown on the main thread.
        // The wallpaper name is the string's format argument, and a null colour keeps the default
        // tint.
        withContext(Dispatchers.Main) {
            val snackbar = Snackbar.make(
                activity.findViewById<android.view.View>(android.R.id.content)!!,
                activity.getString(stringRes, pokemon.name),
                Snackbar.LENGTH_SHORT
            )
            if (bckColor != null) snackbar.setBackgroundTint(bckColor)
            snackbar.show()
        }
    }

    fun setPokemonWallpaper(context: Context, pokemonWallpaper: PokemonWallpaper, @ColorInt bckColor: Int?) {
        val activity = context.findActivity()
        // A context that does not resolve to a ComponentActivity has no lifecycleScope, so the
        // call silently does nothing.
        if (activity !is ComponentActivity) return
        activity.lifecycleScope.launchSafelyOn(Dispatchers.IO) {
            showStatusMessage(activity, R.string.setting_wallpaper, pokemonWallpaper, bckColor)
            // Any exception from loading, setting or logging replaces the success message with the
            // unable-to-set message; the progress message is shown first.
            try {
                val bitmap = loadWallpaperBitmap(activity, pokemonWallpaper.phoneImageUrl)
                WallpaperManager.getInstance(activity).setBitmap(bitmap)
                activity.logEvent(
                    eventName = "set_wallpaper",
                    params = bundleOf(
                        FirebaseAnalytics.Param.ITEM_ID to pokemonWallpaper.id.toString(),
                        FirebaseAnalytics.Param.ITEM_NAME to pokemonWallpaper.name,
                    )
                )
                showStatusMessage(activity, R.string.wallpaper_set, pokemonWallpaper, bckColor)
            } catch (e: Exception) {
                showStatusMessage(activity, R.string.unable_to_set, pokemonWallpaper, bckColor)
            }
        }
    }

    fun sharePokemonWallpaper(context: Context, pokemonWallpaper: PokemonWallpaper) {
        val activity = context.findActivity()
        if (activity !is ComponentActivity) return
        activity.lifecycleScope.launchSafelyOn(Dispatchers.IO) {
            try {
                // A null bitmap ends the share without any message, and failures below are only
                // logged.
                val bitmap = loadWallpaperBitmap(activity, pokemonWallpaper.phoneImageUrl) ?: return@launchSafelyOn
                val shareTitle = "${pokemonWallpaper.name} Wallpaper"

                val cachePath = File(activity.externalCacheDir, "pokemon-wallpapers/")
                cachePath.mkdirs()
                // The file name comes from the lowercased name, so sharing the same wallpaper
                // again overwrites the earlier file.
                val fileName = pokemonWallpaper.name.lowercase(Locale.ROOT) + ".jpg"
                val file = File(cachePath, fileName)
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }

                // The authority must match a FileProvider declared for this app; otherwise
                // getUriForFile throws and the share is only logged.
                val contentUri = FileProvider.getUriForFile(
                    activity,
                    "com.valletec.galretor.fileprovider",
                    file
                )

                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                    // The URI is also placed in ClipData because the read-grant flag covers URIs
                    // in the intent's ClipData, which lets the chosen app open the file.
                    clipData = ClipData(shareTitle, arrayOf("image/jpeg"), ClipData.Item(contentUri))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                    type = "image/jpeg"
                }

                val chooser = Intent.createChooser(sharingIntent, shareTitle)
                activity.startActivity(chooser)

                activity.logEvent(
                    eventName = "share_wallpaper",
                    params = bundleOf(
                        FirebaseAnalytics.Param.ITEM_ID to pokemonWallpaper.id.toString(),
                        FirebaseAnalytics.Param.ITEM_NAME to pokemonWallpaper.name,
                    )
                )
            } catch (e: Exception) {
                Logger2.instance.error(e)
            }
        }
    }

    fun showWallpaperConfirmDialog(context: Context, pokemonWallpaper: PokemonWallpaper) {
        MaterialAlertDialogBuilder(context).apply {
            this.setMessage(context.getString(R.string.confirm_set_wallpaper, pokemonWallpaper.name))
            this.setTitle(R.string.wallpaper)
            this.setNeutralButton(android.R.string.cancel, null)
            this.setPositiveButton(R.string.set_wallpaper, CustomTabsClickListener(context, pokemonWallpaper))
            // The positive button sets the wallpaper, and the negative button shares it.
            this.setNegativeButton(R.string.share_wallpaper, WallpaperDialogClickListener(context, pokemonWallpaper))
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_wallpaper)?.apply {
                // SRC_IN keeps the drawable's shape and paints it in the wallpaper's placeholder
                // colour.
                colorFilter = PorterDuffColorFilter(pokemonWallpaper.placeholderColorInt, PorterDuff.Mode.SRC_IN)
            }
            this.setIcon(icon)
            val dialog = this.create()
            dialog.setOnShowListener(LinkifyOnShowListener(dialog))
            dialog.show()
        }
    }

    fun showLongPressHintDialog(context: Context, prefKey: String) {
        val prefs: Lazy<SharedPreferences> = KoinJavaComponent.inject(SharedPreferences::class.java)
        // The hint appears only while neither prefKey nor WALLPAPER_HINT_CONFIRMED is stored as
        // true and no other hint dialog is pending or visible.
        val hintsShown = prefs.value.getBoolean(prefKey, false)
        val mustConfirm = prefs.value.getBoolean("WALLPAPER_HINT_CONFIRMED", false)

        if (!hintsShown && !hintDialogShowing.get() && !mustConfirm) {
            val activity = context.findActivity()
            if (activity is ComponentActivity) {
                activity.lifecycleScope.launchSafely {
                    MaterialAlertDialogBuilder(activity).apply {
                        this.setIcon(R.drawable.ic_gesture)
                        this.setPositiveButton(android.R.string.ok, PrefsClickListener(prefs))
                        this.setTitle(R.string.hint)
                        this.setMessage(R.string.wallpaper_gesture_hint)
                        val dialog = this.create()
                        dialog.setOnShowListener(PrefSetOnShowListener(prefKey, prefs))
                        // Keeps a second hint dialog from being queued while this one is pending or visible
                        hintDialogShowing.set(true)
                        dialog.setOnDismissListener(BusyFlagResetListener.instance)
                        // If the scope is cancelled during the one-second wait, the dialog is
                        // never shown and its dismiss listener cannot clear the flag. So the flag
                        // is cleared here, and the cancellation is rethrown so the coroutine still
                        // stops.
                        try {
                            delay(1000)
                        } catch (e: CancellationException) {
                            hintDialogShowing.set(false)
                            throw e
                        }
                        dialog.show()
                    }
                }
            }
        }
    }
}
