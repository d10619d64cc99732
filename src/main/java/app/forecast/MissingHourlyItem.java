/*
 * List card shown when hourly weather is missing for a moment. It puts the timestamp, formatted
 * with the given DateFormat, into a string template and sets the result as the card title.
 * findBinding requires the root to be a MaterialCardView holding a title TextView and a Lottie
 * animation view.
 */
package app.forecast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.u_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import java.text.DateFormat;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CardLottieBinding;

import util.AppUtils;

import app.ui.items.BindingItem;
import viewbinding.BindingViewHolder;

public final class MissingHourlyItem extends BindingItem<CardLottieBinding> {
    /**
     * Supplied by the caller, so the date style and time zone shown depend on how it was
     * configured.
     */
    public final DateFormat timeFormat;
    public final long timestamp;

    public MissingHourlyItem(long timestamp, DateFormat timeFormat) {
        this.timestamp = timestamp;
        this.timeFormat = timeFormat;
    }

    @Override
    public int getLayoutRes() {
        return 2131558484;
    }

    @Override
    public void bind(BindingViewHolder bindingViewHolder, int i) {
        CardLottieBinding binding = (CardLottieBinding) bindingViewHolder;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.root.getContext();
        // timestamp goes through u_2.c before formatting, and the formatted text fills the
        // template's single argument.
        String string = context.getString(2131953887, new Object[]{this.timeFormat.format(u_2.c(this.timestamp))});
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.missing_hourly_weather_template, dateFormat.format(date))");
        binding.title.setText(string);
    }

    @Override
    public BindingViewHolder findBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i tracks the ID being looked up, so the exception names the first view found missing.
        int i = 2131362114;
        TextView textView = (TextView) AppUtils.findChildViewById(view, 2131362114);
        if (textView != null) {
            i = 2131362115;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) AppUtils.findChildViewById(view, 2131362115);
            if (lottieAnimationView != null) {
                // The animation view is bound, but bind never changes it, leaving it as the layout
                // defines it.
                return new CardLottieBinding((MaterialCardView) view, textView, lottieAnimationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
