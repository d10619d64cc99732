/*
 * Keeps the main view model in step with the pager. When a page is selected, the address at that
 * index becomes the only selected one, and a coroutine is launched on the view model's dispatcher.
 * A Success state is then re-emitted with the new position. A position with no address, for
 * example past the end of the list, changes nothing.
 */
package app.mainscreen;

import androidx.viewpager2.widget.ViewPager2;

import address.Address2;

import app.ext.CoroutineScopeExtKt;

import com.valletec.galretor.ui.screen.main.MainActivity;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageSelected(int position) {
        MainViewModel viewModel = activity.getViewModel();
        Address2 selectedAddress = CollectionsKt.getOrNull(viewModel.addresses, position);
        if (selectedAddress != null) {
            // Only the address of the selected page stays marked as selected.
            Iterator<Address2> iterator = viewModel.addresses.iterator();
            while (iterator.hasNext()) {
                iterator.next().selected = false;
            }
            selectedAddress.selected = true;
            CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, new AddressSelectedCoroutine(viewModel, null));
            // Only a Success state is replaced. Its address list is kept and only the selected
            // index changes, so Loading or any other state is left as it is.
            MainViewModel.UiState uiState = viewModel.mutableState.getValue();
            if (uiState instanceof MainViewModel.UiState.Success) {
                viewModel.mutableState.setValue(new MainViewModel.UiState.Success(((MainViewModel.UiState.Success) uiState).getAddresses(), position));
            }
        }
    }
}
