package galretor.ui.wallpapers

import android.content.Context
import androidx.core.content.ContextCompat
import app.model.type.PokemonType
import app.ui.setGradientColor
import app.ui.binding.NativeAdPageBinding
import addresses.ToggleClickListener
import ads4.ScreenAdUnit

suspend fun bindNativeAdUnit(
    parent: PokemonWallpaperAdapter.NativeAdViewHolder,
    adUnit: ScreenAdUnit,
    binding: NativeAdPageBinding,
    context: Context,
) {

    // With no ad for this unit, returns before any view is changed.
    val nativeAd = parent.nativeAdsRepository.getNativeAd(adUnit) ?: return

    // updating native ad views' contents
    nativeAd.mediaContent?.let { binding.media.mediaContent =  it }
    binding.chips.mediaView = binding.media
    binding.subtitleText.text = nativeAd.headline
    binding.chips.headlineView = binding.subtitleText
    // The media and headline views are assigned before setNativeAd, so the ad is bound with them
    // already registered.
    binding.chips.setNativeAd(nativeAd)
    binding.chips.setOnClickListener(ToggleClickListener(binding))

    // tint the attribution text and background with the color of a random pokemon type
    PokemonType.values().random()
        .let { ContextCompat.getColor(context, with(PokemonType) { it.getColorRes() }) }
        .also {
            binding.nativeAdAttributionTextView.setGradientColor(it)
            binding.extraView.setBackgroundColor(it)
        }
}

/**
 * The block PokemonWallpaperAdapter launches in the host's lifecycle scope: it runs
 * [bindNativeAdUnit]. It is built from Java with the completion of the compiled lambda it stands
 * for, which it does not need.
 */
class NativeAdBindCoroutine(
    private val parent: PokemonWallpaperAdapter.NativeAdViewHolder,
    private val adUnit: ScreenAdUnit,
    private val binding: NativeAdPageBinding,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        bindNativeAdUnit(parent, adUnit, binding, context)
    }
}
