/*
 * Shows current wind as a card with value, units, a time title and a Lottie windmill whose
 * playback speed follows the Beaufort index. Each bind creates a fresh IntRef from the wind index
 * and hands it to a WindmillClickListener, which steps it on taps and stores its animators in
 * windAnimator; unbind cancels the last one. Payloads swap in a new CurrentWind only when it
 * differs.
 */
package app.wind.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.CardLottieUnitsBinding;

import app.ui.windspeed.WindSpeedViewModel;

import app.ui.items.BindingItem;

import com.valletec.galretor.R;
import logging.Logger2;

import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WindmillViewHolder extends BindingItem<CardLottieUnitsBinding> {
    /**
     * Last animator started by the click listener; null until the first slide.
     */
    public ViewPropertyAnimator windAnimator;
    public WindSpeedViewModel.CurrentWind windState;

    public WindmillViewHolder(WindSpeedViewModel.CurrentWind currentWindState) {
        windState = currentWindState;
    }

    public static final int INITIAL_VALUE = 0;


    @Override
    public int getLayoutId() {
        return R.layout.card_windmill;
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position) {
        return 1;
    }

    @Override
    public CardLottieUnitsBinding createBinding(View view) {
        return CardLottieUnitsBinding.bind(view);
    }

    @Override
    public void bind(CardLottieUnitsBinding viewBinding, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Logger2.INSTANCE.log(Intrinsics.stringPlus("Bind called with payloads: ", payloads));
        // Empty payloads rebind fully; otherwise only a last payload that is a different
        // CurrentWind triggers a rebind.
        if (!payloads.isEmpty()) {
            Object lastPayload = CollectionsKt.last(payloads);
            WindSpeedViewModel.CurrentWind newWindState =
                    lastPayload instanceof WindSpeedViewModel.CurrentWind ? (WindSpeedViewModel.CurrentWind) lastPayload : null;
            if (newWindState == null || Intrinsics.areEqual(newWindState, windState)) {
                return;
            }
            windState = newWindState;
        }
        bindViewBinding(viewBinding, position);
    }

    @Override
    public void bindViewBinding(final CardLottieUnitsBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.unitsText.setValue(windState.wind);
        viewBinding.unitsText.setUnits(windState.units);

        final Ref.IntRef beaufortScaleNumber = new Ref.IntRef();
        beaufortScaleNumber.element = windState.index;

        viewBinding.title.setText(windState.time);

        final LottieAnimationView animationView = viewBinding.animationView;

        if (animationView != null) {
            // Clears any leftover slide offset, so a view bound again after a cancelled slide is
            // not left shifted.
            animationView.setTranslationX(0f);
            animationView.setSpeed(getWindmillSpeed(beaufortScaleNumber.element));
            // Replaces any earlier listener on the root; without an animation view no listener is
            // set.
            viewBinding.getRoot().setOnClickListener(new WindmillClickListener(beaufortScaleNumber, animationView, this, context));
        }
    }

    /**
     * The cast makes the division floating-point; integer division would turn 6/13 into 0. Step 0
     * maps to 0.25 and 13 to 5.0, while -1 means no index and gives 1.
     */
    public final float getWindmillSpeed(int beaufortScaleNumber) {
        float desiredWindmillSpeed;
        if (beaufortScaleNumber != -1) {
            // Map the Beaufort scale number linearly onto the animation speed
            desiredWindmillSpeed = (float) beaufortScaleNumber / 13 * 4.75F + 0.25F;
        } else {
            // Default speed when there is no Beaufort scale number
            desiredWindmillSpeed = 1f;
        }

        return desiredWindmillSpeed;
    }

    @Override
    public void unbind() {
        // Cancel the animation if it's running
        ViewPropertyAnimator animator = windAnimator;
        if (animator != null) {
            // Stops a slide still running when the item is unbound.
            animator.cancel();
        }
    }
}
