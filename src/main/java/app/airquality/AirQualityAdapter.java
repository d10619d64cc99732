/*
 * Shows one air quality reading in a card list item. createBinding looks up the card's child
 * views. bind decides whether the incoming payloads bring new details, and bindView writes colour,
 * icon, AQI number, level and time label into the views. bindView also plays a Lottie clip that
 * stops at a level-specific frame. The details in state are shared by bind and bindView: bind
 * replaces them only with a payload of a different AirQualityDetails value, then rebinds. If the
 * layout lacks the level, time or aqi view, createBinding throws with that view's resource name.
 */
package app.airquality;

import airquality.AirQualityViewModel;

import android.view.View;
import android.widget.TextView;

import logging.Logger2;
import app.ui.binding.AirQualityBinding;
import app.ui.items.BindingItem;

import binding.BindingViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;

import kotlin.collections.ArraysKt;
import eh.n_2;

import java.util.List;

import ads.internal.q7_2;

import util.AppUtils;

public final class AirQualityAdapter
    extends BindingItem<AirQualityBinding> {
  public AirQualityAdapter(AirQualityViewModel.AirQualityDetails currentAirQualityState) {
    q7_2.h(currentAirQualityState, "currentAirQualityState");
    this.state = currentAirQualityState;
  }

  /**
   * Read by bindView on every bind, and overwritten by bind when a differing details payload
   * arrives.
   */
  public AirQualityViewModel.AirQualityDetails state;

  // Last animation frame for each air quality level
  public static final Integer[] FRAME_MARKERS = { Integer.valueOf(35),
      Integer.valueOf(51), Integer.valueOf(68),
      Integer.valueOf(83), Integer.valueOf(110),
      Integer.valueOf(181) };

  @Override
  public void bind(BindingViewHolder
                       paramBindingViewHolder, int paramInt, List paramList) {
    AirQualityBinding viewBinding =
        (AirQualityBinding) paramBindingViewHolder;
    q7_2.h(viewBinding, "viewBinding");
    q7_2.h(paramList, "payloads");
    Logger2.INSTANCE.log(q7_2.n("Bind called with payloads: ", paramList));
    // An empty payload list means a full bind of the current state. A non-empty one returns early
    // when it carries no details or the same details as state, so the views and the animation are
    // left untouched.
    if (!paramList.isEmpty()) {
      Object resolvedObject = n_2.V(paramList);
      Object payload = null;
      if (resolvedObject instanceof AirQualityViewModel.AirQualityDetails) {
        payload = resolvedObject;
      }
      AirQualityViewModel.AirQualityDetails details =
          (AirQualityViewModel.AirQualityDetails) payload;
      if (details == null)
        return;
      boolean equal;
      if (q7_2.c(details, state)) {
        equal = true;
      } else {
        equal = false;
      }
      if (equal) {
        return;
      }
      state = details;
    }
    bindView(viewBinding, paramInt);
  }

  @Override
  public BindingViewHolder
      createBinding(View paramView) {
    q7_2.h(paramView, "view");
    // The lottie view is not checked here and may be null; bindView skips the animation in that
    // case.
    LottieAnimationView lottie1 =
        (LottieAnimationView)AppUtils.findChildViewById(paramView, R.id.lottie);
    // The root card is passed twice, once as the binding root and once as the card whose
    // background colour bindView sets.
    MaterialCardView card1 = (MaterialCardView) paramView;
    // The id variable is reassigned before each lookup, so on failure the exception message names
    // the view that was missing.
    int bindViewHolderUnique = R.id.level;
    TextView level1 =
        (TextView)AppUtils.findChildViewById(paramView, bindViewHolderUnique);
    if (level1 != null) {
      bindViewHolderUnique = R.id.time;
      TextView time1 =
          (TextView)AppUtils.findChildViewById(paramView, bindViewHolderUnique);
      if (time1 != null) {
        bindViewHolderUnique = R.id.aqi;
        TextView aqi1 =
            (TextView)AppUtils.findChildViewById(paramView, bindViewHolderUnique);
        if (aqi1 != null) {
          return new AirQualityBinding(card1, lottie1, card1, level1, time1,
              aqi1);
        }
      }
    }
    String bindViewHolderResName =
        paramView.getResources().getResourceName(bindViewHolderUnique);
    throw new NullPointerException(
        "Missing required view with ID: ".concat(bindViewHolderResName));
  }

  @Override
  public void bindView(AirQualityBinding viewBinding, int paramInt) {
    q7_2.h(viewBinding, "viewBinding");
    q7_2.h(viewBinding, "viewBinding");
    // Every field comes from the held state, so bind must have settled state before calling this.
    AirQualityViewModel.AirQualityDetails details = state;
    viewBinding.card.setCardBackgroundColor(details.color);
    viewBinding.aqi.setCompoundDrawablesRelativeWithIntrinsicBounds(
        details.icon, 0, 0, 0);
    viewBinding.aqi.setText(String.valueOf(details.aqi));
    viewBinding.level.setText(details.level);
    viewBinding.time.setText(details.timeLabel);
    LottieAnimationView lottie = viewBinding.lottie;
    if (lottie != null) {
      Integer[] markers = FRAME_MARKERS;
      int levelIndex = details.levelIndex;
      q7_2.h(markers, "$this$getOrNull");
      Integer marker;
      // Bounds check on the six markers: levelIndex 2 picks 68, while -1 or 6 leaves marker null
      // and maxFrame falls back to 181.
      if (levelIndex >= 0 && levelIndex <= ArraysKt.getLastIndex(markers)) {
        marker = markers[levelIndex];
      } else {
        marker = null;
      }
      int maxFrame;
      if (marker == null) {
        maxFrame = 181;
      } else {
        maxFrame = marker;
      }
      // Skip restarting the animation when it already ends at this frame
      if ((int) lottie.getMaxFrame() == maxFrame) {
        return;
      }
      // The same clip is reloaded for every level and played at 1.5 times speed up to maxFrame, so
      // a higher level plays further through it.
      lottie.clearAnimation();
      lottie.setAnimation(R.raw.air_quality_levels);
      lottie.setMaxFrame(maxFrame);
      lottie.setSpeed(1.5F);
      lottie.playAnimation();
    }
  }

  /**
   * Layout inflated for this item; createBinding expects its root to be a MaterialCardView.
   */
  @Override
  public int getLayoutId() { return R.layout.item_air_quality; }
}
