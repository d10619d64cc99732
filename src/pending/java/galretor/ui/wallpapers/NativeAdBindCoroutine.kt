package galretor.ui.wallpapers

import android.content.Context
import androidx.core.content.ContextCompat
import app.model.type.PokemonType
import app.ui.setGradientColor
import app.ui.binding.ChipGroupBinding
import addresses.ToggleClickListener
import ads4.ScreenAdUnit

suspend fun bindNativeAdUnit(
    parent: PokemonWallpapersPreviewAdapter.NativeFullScreenVideoAdViewHolder,
    adUnit: ScreenAdUnit,
    binding: ChipGroupBinding,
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
