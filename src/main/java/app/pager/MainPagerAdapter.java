package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import address.Address2;
import app.mainscreen.MainFragment;

/**
 * The main screen's pages: one MainFragment per address, in the order of addresses. The list is
 * filled by the observer of MainViewModel's state, which diffs it with AddressesDiffCallback.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final List<Address2> addresses = new ArrayList<>();

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        // Read back by MainFragment under KEY_LOCATION.
        bundle.putParcelable("ADDRESS", addresses.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /** A page keeps its fragment while its address stays in the list, wherever it moves. */
    @Override
    public long getItemId(int position) {
        return addresses.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Address2 address : addresses) {
            if (address.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    public static final class AddressesDiffCallback extends DiffUtil.Callback {
        public final List<Address2> oldAddresses;
        public final List<Address2> newAddresses;

        public AddressesDiffCallback(List<Address2> oldAddresses, List<Address2> newAddresses) {
            this.oldAddresses = oldAddresses;
            this.newAddresses = newAddresses;
        }

        @Override
        public int getOldListSize() {
            return oldAddresses.size();
        }

        @Override
        public int getNewListSize() {
            return newAddresses.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            return oldAddresses.get(oldPosition).addressId == newAddresses.get(newPosition).addressId;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            return oldAddresses.get(oldPosition).equals(newAddresses.get(newPosition));
        }
    }
}
