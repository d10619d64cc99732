/*
 * Overlay that offers a trial, a purchase or a rewarded-ad unlock. The constructor binds six
 * required children, hides the overlay and fills three preview images. showPurchaseState then sets
 * the overlay's visibility and the primary button's text and click handler for each purchase
 * state. showOffer sets up the secondary button from a rewarded ad, and setWallpaper feeds a
 * palette of the wallpaper to a ViewCallback while the overlay is visible. Call showPurchaseState
 * before the other two, since both check visibility that it sets.
 */
package com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import actions.ActionClickListener;
import kotlin.jvm.functions.Function1;
import galretor.ui.wallpapers.WallpaperClickListener;
import kotlin.collections.CollectionsKt;
import app.ui.binding.ButtonBarBinding;
import app.pokemon.DefaultPokemonIds;
import app.pokemon.views.ClickDispatcher;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import offerclicks.OfferClickListener;
import androidx.palette.graphics.Palette;
import app.billing.ProductType;
import ads.PurchaseStateManager.PurchaseState;
import kotlin.Unit;
import viewlookup.ViewLookup;
import app.wiring.ViewCallback;

import java.util.List;
import java.util.Objects;

public final class PokemonWallpapersPurchaseStateOverlay extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled only when all six required children are found; its primaryButton and secondaryButton
     * are driven by the methods below.
     */
    public final ButtonBarBinding binding;

    public PokemonWallpapersPurchaseStateOverlay(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(2131558654, this);
        // Tracks the view currently looked up, so a missing one can be reported by name
        int missingViewId = 2131362042;
        // Lookups are chained, so a null at any step skips the rest and leaves missingViewId
        // naming the missing view.
        final View view = ViewLookup.findChildView(this, 2131362042);
        if (view != null) {
            missingViewId = 2131362162;
            final ImageView imagePokemonShiny1 = (ImageView) ViewLookup.findChildView(this, 2131362162);
            if (imagePokemonShiny1 != null) {
                missingViewId = 2131362163;
                final ImageView imagePokemonShiny2 = (ImageView) ViewLookup.findChildView(this, 2131362163);
                if (imagePokemonShiny2 != null) {
                    missingViewId = 2131362164;
                    final ImageView imagePokemonShiny3 = (ImageView) ViewLookup.findChildView(this, 2131362164);
                    if (imagePokemonShiny3 != null) {
                        missingViewId = 2131362436;
                        final Button firstButton = (Button) ViewLookup.findChildView(this, 2131362436);
                        if (firstButton != null) {
                            missingViewId = 2131362452;
                            final Button secondButton = (Button) ViewLookup.findChildView(this, 2131362452);
                            if (secondButton != null) {
                                binding = new ButtonBarBinding(this, view, imagePokemonShiny1, imagePokemonShiny2,
                                        imagePokemonShiny3, firstButton, secondButton);
                                // Animates child changes, such as the secondary button appearing
                                // in showOffer.
                                setLayoutTransition(new LayoutTransition());
                                // Starts hidden; only showPurchaseState makes it visible.
                                setVisibility(View.GONE);
                                setElevation(1.0f);
                                // Requires a non-empty id list, because the loop below takes the
                                // index modulo its size.
                                final List<Integer> imageResourceIds =
                                        CollectionsKt.toList(DefaultPokemonIds.IMAGE_RESOURCE_IDS);
                                final List<ImageView> imageViews = CollectionsKt.listOf(new ImageView[]{
                                    imagePokemonShiny1,
                                    imagePokemonShiny2,
                                    imagePokemonShiny3
                                });
                                // With two ids the three views get the ids at positions 0, 1, 0;
                                // with three or more, positions 0, 1, 2.
                                int index = 0;
                                for (final ImageView imageView : imageViews) {
                                    // Images repeat when there are fewer images than views
                                    imageView.setImageResource(imageResourceIds.get(index % imageResourceIds.size()));
                                    index++;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each matched state sets the overlay and the primary button's visibility together; a state
     * matching no branch leaves both as they were.
     */
    public final void showPurchaseState(final PurchaseState purchaseState, final Function1<? super ProductType, Unit> onProductTypeSelected) {
        final Button purchaseStateButton = binding.primaryButton;
        if (purchaseState instanceof PurchaseState.TrialStartable) {
            final long timeLeftMillis = ((PurchaseState.TrialStartable) purchaseState).trialPeriodMillis;
            // Integer division truncates: 90 minutes gives 1 hour, 36 hours gives 1 day through
            // the branch below, and anything under an hour shows 0.
            final long timeLeftHours = timeLeftMillis / DateUtils.HOUR_IN_MILLIS;
            // Under a full day the length is shown in hours; from one day on it is shown in whole
            // days.
            if (timeLeftHours < 24) {
                purchaseStateButton.setText(getContext().getString(2131953999, (int) timeLeftHours));
            } else {
                final long timeLeftDays = timeLeftMillis / DateUtils.DAY_IN_MILLIS;
                purchaseStateButton.setText(getContext().getString(2131953998, timeLeftDays));
            }
            purchaseStateButton.setVisibility(View.VISIBLE);
            // A new listener is set on each call, replacing any earlier one.
            purchaseStateButton.setOnClickListener(new ActionClickListener(purchaseState, onProductTypeSelected));
            setVisibility(View.VISIBLE);
        } else if (purchaseState instanceof PurchaseState.TrialCountdown || Objects.equals(purchaseState, PurchaseState.Purchased.INSTANCE)) {
            purchaseStateButton.setVisibility(View.GONE);
            setVisibility(View.GONE);
        } else if (purchaseState instanceof PurchaseState.PurchaseOffer) {
            purchaseStateButton.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            final String price = ((PurchaseState.PurchaseOffer) purchaseState).price;
            purchaseStateButton.setText(getContext().getString(2131953966, price));
            purchaseStateButton.setOnClickListener(new ClickDispatcher(this, purchaseState, onProductTypeSelected));
        } else if (Objects.equals(purchaseState, PurchaseState.NotAvailable.INSTANCE)) {
            purchaseStateButton.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            purchaseStateButton.setText(2131954028);
            purchaseStateButton.setOnClickListener(new WallpaperClickListener(onProductTypeSelected, 1));
        }
    }

    public final void setWallpaper(final Bitmap wallpaper) {
        // Skips palette work while the overlay is hidden or invisible, including GONE after a
        // countdown or purchased state.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        // generate with a listener runs asynchronously, so ViewCallback receives the palette
        // later, not within this call.
        Palette.Builder paletteBuilder = new Palette.Builder(wallpaper);
        paletteBuilder.generate(new ViewCallback(this, binding));
    }

    /**
     * Touches only the secondary button, and shows it only beside a visible primary button.
     */
    public final void showOffer(final RewardedAd productOffer, final Function1<? super RewardItem, Unit> onExpiryPolicySelected) {
        // The reward amount fills the button text; for example, an amount of 3 is passed as 3 into
        // the string.
        final int daysLeft = productOffer.getRewardItem().getAmount();
        binding.secondaryButton.setText(getContext().getString(2131953972, daysLeft));
        // If the primary button is hidden, the secondary button's visibility is left unchanged
        // rather than hidden.
        if (binding.primaryButton.getVisibility() == View.VISIBLE) {
            binding.secondaryButton.setVisibility(View.VISIBLE);
        }
        binding.secondaryButton.setOnClickListener(new OfferClickListener(this, productOffer, onExpiryPolicySelected));
    }

}
