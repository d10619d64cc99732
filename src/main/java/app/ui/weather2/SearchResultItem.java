package app.ui.weather2;

import android.content.Context;
import android.view.View;

import address.Address2;

import app.ui.binding.LocationBinding;
import app.ui.items.BindingItem;
import com.valletec.galretor.R;

/**
 * A search result row of the address screen: the place's name and coordinates in the address row
 * layout. Tapping it hands the place to the listener, which adds and selects it.
 */
public final class SearchResultItem extends BindingItem<LocationBinding> {
    public interface SearchResultListener {
        void onSearchResultSelected(Address2 searchResultAddress);
    }

    public final Address2 address;
    public final SearchResultListener listener;

    public SearchResultItem(Address2 address, SearchResultListener listener) {
        this.address = address;
        this.listener = listener;
    }

    @Override
    public void bind(LocationBinding binding, int position) {
        Context ctx = binding.root.getContext();
        binding.title.setText(address.name);
        binding.coordinates.setText(ctx.getString(R.string.coordinates_template, address.latitude, address.longitude));
        binding.checkmark.setVisibility(View.GONE);
        binding.countryImage.setVisibility(View.GONE);
        binding.backgroundImage.setImageDrawable(null);
        binding.root.setOnClickListener(v -> listener.onSearchResultSelected(address));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_location;
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(View itemView) {
        return LocationBinding.bind(itemView);
    }
}
