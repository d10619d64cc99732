/*
 * Shows a Google Mobile Ads native ad in a small card and tints the attribution label and call to
 * action with colours from a Pokémon's first and second types. A full bind fills the text, media
 * and advertiser views, registers each with the NativeAdView and then hands it the ad. The bound
 * flag turns later full binds into no-ops until unbind clears it. A Colors payload restyles an
 * already bound view instead. The view holder's NativeAdView is kept so that release can destroy
 * it together with the ad.
 */
package app.pokemon.views

import addresses.TaggedClickListener
import com.google.android.gms.ads.nativead.NativeAd
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.ui.items.BindingItem
import com.google.android.gms.ads.nativead.NativeAdView
import app.ui.binding.NativeAdBinding
import app.model.Pokemon
import app.model.type.PokemonType
import app.ui.setGradientColor
import com.valletec.galretor.R
import util.toVisibility
import androidx.core.content.ContextCompat

class SmallNativeAdItem(
    private val nativeAd: NativeAd,
    private val adStyle: Pokemon?
) : BindingItem<NativeAdBinding>() {

    private var bound: Boolean = false
    private var nativeAdView: NativeAdView? = null

    override fun getLayout(): Int = R.layout.item_native_ad_small

    override fun bind(viewBinding: NativeAdBinding, position: Int) {
        val binding = viewBinding
        // The ad is registered once until the item is unbound, and binds before then leave the
        // view unchanged.
        if (bound) return
        val context = binding.root.context
        // Colour of the first type; with no Pokémon or an empty type list the attribution label
        // keeps the colour from its layout.
        val adStyleColor = adStyle?.types?.firstOrNull()?.let { type ->
            with(PokemonType) { type.getColorRes() }
        }
        if (adStyleColor != null) {
            val b = ContextCompat.getColor(context, adStyleColor)
            binding.nativeAdAttributionTextView.setGradientColor(b)
        }
        // The second type's colour, so a single-type Pokémon, or no Pokémon at all, falls back to
        // the default call-to-action colour.
        val adCallToActionColor = adStyle?.types?.getOrNull(1)?.let { type ->
            with(PokemonType) { type.getColorRes() }
        } ?: R.color.native_ad_call_to_action_default
        run {
            val b = ContextCompat.getColor(context, adCallToActionColor)
            binding.nativeAdCtaTextView.setGradientColor(b)
        }
        // A null or blank call to action hides the button, while its text and registration are
        // still set.
        binding.nativeAdCtaTextView.visibility = (!nativeAd.callToAction.isNullOrBlank()).toVisibility()
        binding.nativeAdCtaTextView.text = nativeAd.callToAction

        // Each asset view is registered with the NativeAdView before setNativeAd, which lets the
        // SDK attribute clicks on that view to the ad.
        binding.adView.callToActionView = binding.nativeAdCtaTextView

        val mediaContent = nativeAd.mediaContent
        // Without media content the media view is left as it is but is still registered below.
        if (mediaContent != null) {
            binding.mediaView.setMediaContent(mediaContent)
        }
        binding.adView.mediaView = binding.mediaView
        binding.nativeAdHeadlineTextView.text = nativeAd.headline
        binding.adView.headlineView = binding.nativeAdHeadlineTextView

        binding.nativeAdBodyTextView.text = nativeAd.body
        binding.adView.bodyView = binding.nativeAdBodyTextView


        val endMargin: Int =
            if (!nativeAd.advertiser.isNullOrBlank()) {
                0
            } else {
                context.resources.getDimensionPixelSize(R.dimen.native_ad_body_end_margin)
            }

        binding.nativeAdBodyTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = endMargin
        }

        binding.nativeAdAdvertiserTextView.text = nativeAd.advertiser
        binding.nativeAdAdvertiserTextView.visibility = (!nativeAd.advertiser.isNullOrBlank()).toVisibility()
        binding.adView.advertiserView = binding.nativeAdAdvertiserTextView


        binding.adView.setNativeAd(nativeAd)
        binding.adView.setOnClickListener(TaggedClickListener(binding))

        bound = true
    }


    /**
     * Clearing the flag lets the next bind, possibly to another view, rebuild the ad from the
     * start.
     */
    override fun unbind() {
        bound = false
    }

    override fun createViewHolder(itemView: View): com.xwray.groupie.viewbinding.GroupieViewHolder<NativeAdBinding> {
        val binding = initializeViewBinding(itemView)
        val viewHolder = com.xwray.groupie.viewbinding.GroupieViewHolder(binding)
        // Only the most recently created holder's ad view is kept for release.
        nativeAdView = binding.adView
        return viewHolder
    }

    override fun initializeViewBinding(view: View): NativeAdBinding = NativeAdBinding.bind(view)

    /**
     * Frees both the ad and its view, then drops the reference so the view is not destroyed twice.
     */
    override fun release() {
        nativeAd.destroy()
        nativeAdView?.destroy()
        nativeAdView = null
    }

    /** A colour payload from the daily screen: bit 2 of mask drops the call to action's colour. */
    class Colors(@JvmField val attributionColor: Int?, ctaColor: Int?, mask: Int) {
        /**
         * The mask is tested with value 2: a mask of 3 gives 3 and 2 = 2, which drops the colour,
         * while a mask of 1 gives 0 and keeps it.
         */
        @JvmField val ctaColor: Int? = if (mask and 2 != 0) null else ctaColor
    }

    /** A Colors payload restyles the bound ad without binding it again. */
    override fun bind(viewBinding: NativeAdBinding, position: Int, payloads: List<Any>) {
        // An empty payload list or a first payload that is not Colors falls back to the full bind.
        // Colors values go straight to setGradientColor, so they are resolved colour ints like
        // those the full bind gets from ContextCompat.getColor.
        val colors = payloads.firstOrNull() as? Colors ?: return bind(viewBinding, position)
        colors.attributionColor?.let { viewBinding.nativeAdAttributionTextView.setGradientColor(it) }
        colors.ctaColor?.let { viewBinding.nativeAdCtaTextView.setGradientColor(it) }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
