/*
 * List item that shows one Address2. bind writes the title, coordinates, selection styling, a
 * background photo and a country flag into a LocationBinding, and wires clicks back to the
 * LocationListener2 given at construction. createBinding looks up the item's child views one by
 * one and throws, naming the first one missing. Both images are loaded with Glide; the flag goes
 * through ImageVisibilityListener so its view disappears when loading fails.
 */
package app.ui.weather2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.valletec.galretor.R;

import java.util.Locale;

import address.Address2;

import app.glide.ImageVisibilityListener;

import app.ui.binding.LocationBinding;
import app.ui.items.BindingItem;

import kotlin.NoWhenBranchMatchedException;
import androidx.core.content.ContextCompat;

public final class LocationItem extends BindingItem<LocationBinding> {
    /**
     * Receives the Address2 of a tapped item, called through ClickHandler.
     */
    public interface LocationListener2 {
        void onLocationSelected(Address2 address);
    }

    public final Address2 address;
    public final LocationListener2 listener;

    public LocationItem(Address2 address, LocationListener2 listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void bind(LocationBinding viewBinding, int position) {
        Context ctx = viewBinding.root.getContext();
        TextView title = viewBinding.title;
        String textId;
        // CURRENT_LOCATION shows the name inside a template when the name is not blank, and a
        // plain label otherwise. LOCATION shows the raw name. Any other value throws.
        switch (address.locationType) {
            case CURRENT_LOCATION:
                textId = !kotlin.text.StringsKt.isBlank(address.name) ? ctx.getString(R.string.current_location_template, address.name) : ctx.getString(R.string.current_location);
                break;
            case LOCATION:
                textId = address.name;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        title.setText(textId);
        viewBinding.coordinates.setText(ctx.getString(R.string.coordinates_template, address.latitude, address.longitude));
        // The ClickHandler built from this item calls listener.onLocationSelected with this
        // address.
        viewBinding.root.setOnClickListener(new ClickHandler(this));
        // Selected rows get bold colored text, a stronger background (alpha 0.5 instead of 0.15)
        // and a visible checkmark. Both branches set the same four properties, so a row never
        // keeps styling from an earlier bind.
        if (address.selected) {
            title.setTextColor(ContextCompat.getColor(ctx, R.color.uv_default));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            viewBinding.backgroundImage.setAlpha(0.5f);
            viewBinding.checkmark.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(ContextCompat.getColor(ctx, R.color.black));
            title.setTypeface(Typeface.DEFAULT);
            viewBinding.backgroundImage.setAlpha(0.15f);
            viewBinding.checkmark.setVisibility(View.GONE);
        }
        String photoUrl = address.photoUrl;
        // Without a photo URL the image is cleared; otherwise the view would keep whatever it
        // showed before.
        if (!kotlin.text.StringsKt.isBlank(photoUrl)) {
            RequestBuilder<Drawable> builder = Glide.with(ctx).load(photoUrl);
            LocationImageTarget target = new LocationImageTarget(viewBinding, viewBinding.backgroundImage);
            builder.into(target);
        } else {
            viewBinding.backgroundImage.setImageDrawable(null);
        }
        String countryCode = address.countryCode;
        if (!kotlin.text.StringsKt.isBlank(countryCode)) {
            viewBinding.countryImage.setContentDescription(countryCode);
            // The code is lowercased with Locale.ROOT so the path does not depend on the device
            // locale; for example, "DE" becomes "de".
            String source = String.format("https://flagcdn.com/256x192/%1$s.webp", countryCode.toLowerCase(Locale.ROOT));
            RequestBuilder<Drawable> builder = Glide.with(ctx).load(source);
            // The listener hides the flag view when loading fails and shows it again once an image
            // is ready.
            builder.listener(new ImageVisibilityListener(viewBinding.countryImage)).into(viewBinding.countryImage);
        } else {
            viewBinding.countryImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_location;
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(View itemView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.checkmark;
        // id is updated before each lookup, so when a lookup yields null the nested ifs fall
        // through with id naming that view.
        ShapeableImageView checkmark = (ShapeableImageView) l6.a_2.g(itemView, R.id.checkmark);
        if (checkmark != null) {
            id = R.id.coordinates;
            TextView coordinates = (TextView) l6.a_2.g(itemView, R.id.coordinates);
            if (coordinates != null) {
                id = R.id.countryImage;
                ImageView countryImage = (ImageView) l6.a_2.g(itemView, R.id.countryImage);
                if (countryImage != null) {
                    id = R.id.backgroundImage;
                    ImageView backgroundImage = (ImageView) l6.a_2.g(itemView, R.id.backgroundImage);
                    if (backgroundImage != null) {
                        id = R.id.icon;
                        ImageView icon = (ImageView) l6.a_2.g(itemView, R.id.icon);
                        if (icon != null) {
                            id = R.id.title;
                            TextView title = (TextView) l6.a_2.g(itemView, R.id.title);
                            if (title != null) {
                                // The root view itself must be a ConstraintLayout; the cast fails
                                // otherwise.
                                return new LocationBinding((ConstraintLayout) itemView,
                                    checkmark,
                                    coordinates,
                                    countryImage,
                                    backgroundImage,
                                    icon,
                                    title
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, if countryImage is absent, id still holds R.id.countryImage and the message
        // names that resource.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
