/*
 * List item that shows the current UV index on a card: the value with an icon, a level title and a
 * label. It holds the latest UvIndexItemInfo in state. bind applies a payload only when it is a
 * new UvIndexItemInfo, and then bindItem copies state into the views. createBinding builds the
 * CardPairBinding from the inflated widget_uv_card layout.
 */
package app.uvindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import app.ui.binding.CardPairBinding;
import app.ui.state.UvIndexViewModel;

import collections.ListsKt;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.items.BindingItem;

import java.util.List;

import logging.Logger2;

import util.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class UvIndexItemDelegate extends BindingItem<CardPairBinding> {

    /**
     * Must be non-null before bindItem runs; bind replaces it only when a differing payload
     * arrives.
     */
    public UvIndexViewModel.UvIndexItemInfo state;

    public UvIndexItemDelegate(UvIndexViewModel.UvIndexItemInfo currentUVIndexState) {
        state = currentUVIndexState;
    }

    @Override
    public void bind(
                     CardPairBinding binding,
                     int position,
                     List payloads) {
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        Logger2.tree.d("Bind called with payloads: " + payloads);

        // With no payloads, this is a full bind from the current state.
        if (!payloads.isEmpty()) {

            Object payload = ListsKt.firstOrNull(payloads);
            // Only the first payload is looked at. Anything that is not a UvIndexItemInfo, or that
            // equals state, leaves the views as they are.
            UvIndexViewModel.UvIndexItemInfo currentWeatherState = ((payload instanceof UvIndexViewModel.UvIndexItemInfo) ? (UvIndexViewModel.UvIndexItemInfo) payload : null);

            if (currentWeatherState == null) {
                return;
            }


            if (Intrinsics.areEqual(currentWeatherState, state)) {
                return;
            }

            // Storing the payload first means later full binds, for example after recycling, show
            // the new values too.
            state = currentWeatherState;
        }


        bindItem(binding, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_uv_card;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The root is the card itself and is passed to the binding twice, as root and as
        // secondCard.
        MaterialCardView rootView = (MaterialCardView) view;

        // Barrier and image are optional and may be null in the binding; title, subtitle and value
        // are required.
        Barrier barrier = (Barrier) AppUtils.findChildViewById(view, R.id.barrier);

        ImageView image = (ImageView) AppUtils.findChildViewById(view, R.id.image);

        TextView title = (TextView) AppUtils.findChildViewById(view, R.id.title);

        if (title == null) {
            int id = R.id.title;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        TextView subtitle = (TextView) AppUtils.findChildViewById(view, R.id.subtitle);

        if (subtitle == null) {
            int id = R.id.subtitle;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        TextView value = (TextView) AppUtils.findChildViewById(view, R.id.value);

        if (value == null) {
            int id = R.id.value;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        CardPairBinding binding = new CardPairBinding(rootView, rootView, barrier, image, title, subtitle, value);

        return binding;
    }

    @Override
    public void bindItem(
                         CardPairBinding viewBinding,
                         int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        CardPairBinding binding = viewBinding;

        // state.textColor is applied as the card's background color.
        binding.secondCard.setCardBackgroundColor(state.textColor);

        // iconRes is drawn at the start of the value text, and the zeros leave top, end and bottom
        // empty.
        binding.value.setCompoundDrawablesRelativeWithIntrinsicBounds(state.iconRes, 0, 0, 0);

        // Converting to a String first keeps a numeric value from being taken by setText(int) as a
        // string resource id.
        binding.value.setText(String.valueOf(state.uvIndex));
        binding.title.setText(state.level);
        binding.subtitle.setText(state.label);
    }
}
