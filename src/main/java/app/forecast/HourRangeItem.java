/*
 * Shows a start–end time range for a row, formatted in a given time zone and following the
 * device's 12/24-hour setting. One colour resource tints the text and both images.
 * createViewBinding looks up the three child views, and bindItem builds the label from the two
 * stored instants on each bind.
 */
package app.forecast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.u_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.items.BindingItem;
import checks.NullChecks;
import app.ui.binding.ImageTextBinding;
import app.ext.ContextExtKt;
import androidx.core.content.ContextCompat;
import viewholder.BindingViewHolder;
import views.AppUtils;

public final class HourRangeItem extends BindingItem<ImageTextBinding> {
	// instance fields
	public final long endMillis;
	public final long startMillis;
	public final TimeZone timeZone;
	/**
	 * A colour resource id, resolved through ContextCompat at bind time, not a colour value.
	 */
	public final int tint;

	@Override
	public int getLayoutResource() {
		return 2131558481;
	}

	@Override
	public BindingViewHolder createViewBinding(View view) {
		NullChecks.parameterNotNull(view, "view");
		// i holds the id currently being looked up, so the exception names the first view that is
		// missing.
		int i = 2131362162;
		ImageView imageView = (ImageView) AppUtils.findChildViewById(view, 2131362162);
		if (imageView != null) {
			i = 2131362163;
			ImageView icon = (ImageView) AppUtils.findChildViewById(view, 2131362163);
			if (icon != null) {
				i = 2131362595;
				TextView titleText = (TextView) AppUtils.findChildViewById(view, 2131362595);
				if (titleText != null) {
					return new ImageTextBinding((ConstraintLayout) view, imageView, icon, titleText);
				}
			}
		}

		String resourceName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void bindItem(BindingViewHolder binding, int position) {
		ImageTextBinding imageTextBinding = (ImageTextBinding) binding;
		NullChecks.parameterNotNull(imageTextBinding, "viewBinding");
		NullChecks.parameterNotNull(imageTextBinding, "viewBinding");
		Context context = imageTextBinding.root.getContext();
		Date startDate = u_2.c(startMillis);
		Date endDate = u_2.c(endMillis);
		TextView textView = imageTextBinding.titleText;
		NullChecks.valueNotNull(context, "context");
		TimeZone timeZone = this.timeZone;
		// Formatting uses the context's locale together with the item's time zone, not the device
		// default zone.
		Locale locale = ContextExtKt.getLocale(context);
		StringBuilder builder;
		// In 24-hour mode both ends use HH:mm, for example "09:00 - 15:00".
		if (DateFormat.is24HourFormat(context)) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
			simpleDateFormat.setTimeZone(timeZone);
			String start = simpleDateFormat.format(startDate);
			String end = simpleDateFormat.format(endDate);
			builder = new StringBuilder();
			builder.append(start);
			builder.append(" - ");
			builder.append(end);
		} else {
			SimpleDateFormat amPmFormat = new SimpleDateFormat("a", locale);
			amPmFormat.setTimeZone(timeZone);
			String startAmPm = amPmFormat.format(startDate);
			String endAmPm = amPmFormat.format(endDate);
			SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm", locale);
			timeFormat.setTimeZone(timeZone);
			String startTime = timeFormat.format(startDate);
			String endTime = timeFormat.format(endDate);
			// The start's AM/PM marker is shown only when it differs from the end's
			if (!NullChecks.areEqual(startAmPm, endAmPm)) {
				// Example in an English locale: 11:00 to 13:00 has differing markers and gives
				// "11:00 AM - 1:00 PM". 9:00 to 11:00 shares AM and gives "9:00 - 11:00 AM".
				builder = new StringBuilder();
				builder.append(startTime);
				builder.append(' ');
				builder.append(startAmPm);
			} else {
				builder = new StringBuilder();
				builder.append(startTime);
			}

			builder.append(" - ");
			builder.append(endTime);
			builder.append(' ');
			builder.append(endAmPm);
		}

		textView.setText(builder.toString());
		// The resolved colour tints the text, and through SRC_IN it replaces the colour of both
		// images' visible pixels while keeping their alpha.
		int color = ContextCompat.getColor(context, tint);
		imageTextBinding.titleText.setTextColor(color);
		PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
		imageTextBinding.imageView.setColorFilter(filter);
		imageTextBinding.icon.setColorFilter(filter);
	}

	/**
	 * timeZone must be non-null; the two instants are stored as given, with no ordering check.
	 */
	public HourRangeItem(long startMillis, long endMillis, TimeZone timeZone, int tint) {
		super();
		NullChecks.parameterNotNull(timeZone, "timeZone");
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.timeZone = timeZone;
		this.tint = tint;
	}
}
