/*
 * A list row that shows one wallpaper preview sized to the screen width, loaded as a bitmap with
 * Glide, plus a purchase button and an optional offer button. A full bind sizes and loads the
 * image, wires the click listeners, and then calls bindPurchaseState. A bind with a non-empty
 * payload runs bindPurchaseState alone, so the image is not reloaded. The purchaseState and offer
 * fields are mutable and are read at bind time. A caller changes them and then notifies the
 * adapter with a payload to refresh only the buttons.
 */
package app.moves.ui

import ads.PurchaseStateManager.PurchaseState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.palette.graphics.Palette
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.billing.ProductType
import app.clicks.ClickDispatcher
import logging.Logger2 as Logger
import app.model.PokemonWallpaper
import app.offers.OfferClickListener
import com.google.android.gms.ads.rewarded.RewardItem as ExpiryPolicy
import com.google.android.gms.ads.rewarded.RewardedAd as ProductOffer
import app.ui.items.BindingItem
import app.ui.binding.PokemonWallpaperItemBinding
import app.wiring.CallbackAdapter
import addresses.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valletec.galretor.R

class PokemonWallpaperItem(
    val pokemonWallpaper: PokemonWallpaper,
    var purchaseState: PurchaseState,
    var offer: ProductOffer?,
    var onWallpaperClick: ((ProductType) -> Unit)?,
    var onWallpaperLongClick: ((ProductType) -> Unit)?,
    var onPurchaseResult: ((ExpiryPolicy) -> Unit)?
) : BindingItem<PokemonWallpaperItemBinding>() {

    override fun bind(
        binding: PokemonWallpaperItemBinding,
        position: Int,
        payloads: List<Any>
    ) {
        Logger.log("Bind called with payloads: $payloads")
        // Any payload at all counts as a purchase-state change, whatever its contents, so only the
        // buttons are redrawn here.
        if (payloads.isNotEmpty()) {
            bindPurchaseState(binding, purchaseState, offer)
        } else {
            bindItem(binding, position)
        }
    }

    override fun createViewBinding(view: View): PokemonWallpaperItemBinding {
        return PokemonWallpaperItemBinding.bind(view)
    }

    override fun bindItem(binding: PokemonWallpaperItemBinding, position: Int) {
        val context = binding.root.context

        val screenWidth = context.resources.displayMetrics.widthPixels
        // For example, a 1080 px screen with a 16 px margin gives a width of 1048 px. Dividing
        // that and letting toInt truncate gives a height of about 786 px.
        val imageWidth = screenWidth - context.resources.getDimensionPixelSize(R.dimen.wallpaper_item_margin) * 2
        // Keep the wallpaper preview at a 4:3 aspect ratio
        val imageHeight = (imageWidth / 1.3333334f).toInt()

        val imageView = binding.imageView
        imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = imageWidth
            height = imageHeight
        }

        // One colour serves both as the placeholder shown while Glide loads and as the tint of the
        // purchase button below.
        val badgeBackgroundColor = pokemonWallpaper.placeholderColorInt
        val placeholder = ColorDrawable(badgeBackgroundColor)

        // Tint the purchase button's background with the wallpaper's placeholder color
        ViewCompat.setBackgroundTintList(binding.purchaseButton, ColorStateList.valueOf(badgeBackgroundColor))

        val wallpaperName = pokemonWallpaper.name
        binding.imageView.contentDescription = wallpaperName

        val requestManager = Glide.with(context)
        // asBitmap is required because WallpaperImageLoadListener is typed on Bitmap and hands the
        // decoded image to Palette.
        val imageRequester = requestManager.asBitmap().load(pokemonWallpaper.imageUrl)
        imageRequester
            .placeholder(placeholder)
            .listener(WallpaperImageLoadListener(binding))
            .into(binding.imageView)

        // New listeners are created on every full bind, so a recycled view always points at this
        // item rather than the one it showed before.
        binding.imageView.setOnClickListener(ClickDispatcher(context, this))
        binding.actionButton.setOnClickListener(ActionClickListener(context, this))
        binding.likeView.setWallpaperId(pokemonWallpaper.id)

        bindPurchaseState(binding, purchaseState, offer)
    }

        /**
         * This takes its state and offer as parameters, and both bind paths pass the item's
         * current fields. All view changes are explicit, because a recycled view may still show
         * another item's buttons.
         */
        private fun bindPurchaseState(
        binding: PokemonWallpaperItemBinding,
        purchaseState: PurchaseState,
        offer: ProductOffer?
    ) {
        Logger.log("PurchaseState is $purchaseState")

        // Handle NotAvailable state
        if (purchaseState is PurchaseState.NotAvailable) {
            binding.purchaseButton.visibility = View.GONE
            binding.offerButton.visibility = View.GONE
            return
        }

        val context = binding.root.context
        binding.purchaseButton.visibility = View.VISIBLE

        // Set button text based on state
        binding.purchaseButton.text = when (purchaseState) {
            is PurchaseState.TrialStartable -> {
                val trialDurationMillis = purchaseState.trialPeriodMillis
                // The millisecond count is divided into whole hours. For example, 172,800,000 ms
                // gives 48 hours, which is not below 24, so the days label is used with 2 days.
                val hours = (trialDurationMillis / (60 * 60 * 1000)).toInt()

                if (hours < 24) {
                    context.getString(R.string.status_trial_startable, hours)
                } else {
                    val days = (trialDurationMillis / (24 * 60 * 60 * 1000)).toInt()
                    context.getString(R.string.status_trial_startable_days, days)
                }
            }
            is PurchaseState.TrialCountdown -> {
                // Use real-time difference between target time and current time,
                // padded by one hour
                val remainingTrialTime = (1 * 60 * 60 * 1000) +
                        maxOf(
                            purchaseState.remainingMillis - System.currentTimeMillis(),
                            0
                        )
                // For example, a target 90 minutes ahead gives 5,400,000 + 3,600,000 = 9,000,000
                // ms, which is 2 whole hours. A target already in the past clamps to 0 and still
                // shows 1 hour.
                val hours = (remainingTrialTime / (60 * 60 * 1000)).toInt()

                // Plural resources pick the right grammatical form for the count. At 30 hours or
                // more, the label switches to whole days, which here is 1.
                if (hours < 24) {
                    context.resources.getQuantityString(R.plurals.status_trial_hours_left, hours, hours)
                } else {
                    val days = (remainingTrialTime / (24 * 60 * 60 * 1000)).toInt()
                    context.resources.getQuantityString(R.plurals.status_trial_days_left, days, days)
                }
            }
            is PurchaseState.PurchaseOffer -> context.getString(R.string.status_purchaseable, purchaseState.price)
            is PurchaseState.Purchased -> context.getString(R.string.status_purchased)
            else -> "" // No label for other states
        }

        // Purchase button click listener
        binding.purchaseButton.setOnClickListener(
            PurchaseClickListener(
                purchaseState,
                this,
                context,
                binding
            )
        )

        // Setup offer button
        if (offer != null) {
            // The label shows the amount of the offer's reward item.
            binding.offerButton.text = context.getString(R.string.payment_offer, offer.getRewardItem().getAmount())
            binding.offerButton.visibility = View.VISIBLE
            binding.offerButton.setOnClickListener(
                OfferClickListener(
                    context,
                    offer,
                    this
                )
            )
        } else {
            binding.offerButton.visibility = View.GONE
        }

        // Long press listener
        val longListener = if (purchaseState.isEntitled) {
            CopyLongClickListener(context, this)
        } else {
            null
        }
        binding.imageView.setOnLongClickListener(longListener)
    }

    override fun getLayoutResource(): Int = R.layout.pokemon_wallpaper_item

    /**
     * The purchase state, the callbacks and the offer are kept: a row scrolled away is bound again.
     */
    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<PokemonWallpaperItemBinding>) {
        super.unbind(viewHolder)
    }

    /**
     * Feeds each successfully loaded bitmap into an asynchronous Palette pass, whose result goes
     * to a CallbackAdapter holding this row's binding.
     */
    class WallpaperImageLoadListener(
        private val binding: PokemonWallpaperItemBinding
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide, so the placeholder colour stays
            // visible.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            resource?.let {
                Palette.Builder(it).generate(CallbackAdapter(binding))
            }
            // Returning false lets Glide still place the bitmap into the image view. The Palette
            // work only runs alongside it.
            return false
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
