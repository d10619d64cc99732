/*
 * Pager adapter with one DailyWeatherFragment per entry of an epoch-seconds array. Each fragment
 * gets the shared address and its own timestamp through its arguments bundle, under the keys
 * ADDRESS and EPOCH_SECONDS.
 */
package ui.forecast;

import address.Address2;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.pokemon.list.DailyWeatherFragment;

import java.text.DateFormat;

public final class ForecastPagerAdapter extends FragmentStateAdapter {
    public final Address2 address;
    public final long[] epochSeconds;

    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to length minus one; with an array of 7 days, position 3 shows the
        // fourth timestamp.
        long epochSecond = epochSeconds[position];
        // address is checked here rather than in the constructor, so a null address fails only
        // when a page is first created.
        Intrinsics.checkNotNullParameter(address, "address");
        Fragment fragment = new DailyWeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ADDRESS", address);
        bundle.putLong("EPOCH_SECONDS", epochSecond);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return epochSeconds.length;
    }

    public ForecastPagerAdapter(FragmentActivity fragmentActivity, Address2 address, long[] epochSecondsArray, DateFormat dateFormat) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(epochSecondsArray, "epochSecondsArray");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        this.address = address;
        this.epochSeconds = epochSecondsArray;
    }
}
