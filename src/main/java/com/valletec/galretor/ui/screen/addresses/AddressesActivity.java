/*
 * Runs the addresses screen: a list of saved addresses with swipe-to-delete, a second list for
 * search results, and a search box whose text is debounced before it is passed on. The view
 * binding and the AddressesViewModel are created lazily on first access, which onCreate triggers.
 * The view model's addresses, state and error streams then drive what the lists show. Picking a
 * search result or a location hands the address to the view model in a coroutine, and deleted
 * addresses are announced in snackbars with an undo action. The search subscription is held in
 * disposables and released in onDestroy.
 */
package com.valletec.galretor.ui.screen.addresses;

import address.Address2;
import addresses.ActionClickListener;
import addresses.AddressSwipeCallback;
import addresses.AddressesViewModel;
import addresses.DispatchObserver;
import addresses.ScreenUpdateObserver;
import addresses.SelectAddressJob;
import addresses.TaggedClickListener;
import addresses.TaggedObserver;
import addresses.ToggleClickListener;
import android.view.View;
import com.valletec.galretor.R;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SearchView;
import kotlin.LazyKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.ext.CoroutineScopeExtKt;
import app.search.SearchViewQueryTextObservable;
import app.ui.binding.CoordinatorSearchBinding;
import app.ui.weather2.LocationItem;
import app.ui.weather2.SearchResultItem;
import app.wiring.CallbackAdapter;
import app.wiring.CallbackDispatcher;
import app.wiring.LoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModelKt;
import ui.activity.BaseActivity;
import ui.decoration.DividerItemDecoration;

public final class AddressesActivity extends BaseActivity implements SearchResultItem.SearchResultListener, LocationItem.LocationListener2 {
  // Lazily inflated view binding
  private final Lazy binding;

  // ViewModel
  private final Lazy viewModel;

  // RecyclerView adapters
  public LifecycleAwareGroupAdapter addressesAdapter;

  public LifecycleAwareGroupAdapter searchResultsAdapter;

  public final CompositeDisposable disposables;

  // Snackbar view shown again when a search result is picked
  public Snackbar.SnackbarLayout pendingSnackbarLayout;

  public final Snackbar.Callback snackbarCallback;

  public static final int DEFAULT_INDEX = 0;

  public AddressesActivity() {
    // NONE skips locking, so both lazies must only be read from one thread, here the main thread
    // where the activity's callbacks run.
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
    binding = LazyKt.lazy(mode, new BindingFactory(this));
    ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
    // The resolver gets this activity's store from storeProvider, so the view model lives in the
    // activity's ViewModelStore.
    viewModel = LazyKt.lazy(mode, new ViewModelResolver(this, null, storeProvider, null));
    disposables = new CompositeDisposable();
    snackbarCallback = new Snackbar.Callback() {
      @Override
      public void onDismissed(Snackbar snackbar, int event) {
        // Show the next deleted address, if any, once this snackbar is gone
        AddressesActivity activity = AddressesActivity.this;
        // If getTopAddress still returns an address, a new snackbar is built for it as soon as
        // this one closes.
        Address2 address = activity.getViewModel().getTopAddress();
        if (address != null) {
          AddressesActivity.showAddressDeletedSnackbar(AddressesActivity.this, address);
        }
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is the first call to getBinding, so BindingFactory inflates the layout here; later
    // calls reuse it.
    setContentView(getBinding().root);

    // Setup main RecyclerView
    CoordinatorSearchBinding viewBinding = getBinding();
    LifecycleAwareGroupAdapter adapter = new LifecycleAwareGroupAdapter(this);
    addressesAdapter = adapter;
    viewBinding.recyclerView.setAdapter(adapter);
    RecyclerView addressList = viewBinding.recyclerView;
    DividerItemDecoration divider = new DividerItemDecoration(this, 1);
    divider.divider = ContextCompat.getDrawable(this, R.drawable.list_divider);
    addressList.addItemDecoration(divider);

    // Setup swipe-to-delete and attach it to the address list
    AddressSwipeCallback swipeCallback = new AddressSwipeCallback(this);
    ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
    RecyclerView target = viewBinding.recyclerView;
    // Swipe handling is attached only to the saved-address list, not to the search results.
    touchHelper.attachToRecyclerView(target);

    // Setup search RecyclerView
    LifecycleAwareGroupAdapter adapter2 = new LifecycleAwareGroupAdapter(this);
    searchResultsAdapter = adapter2;
    viewBinding.list.setAdapter(adapter2);
    RecyclerView searchList = viewBinding.list;
    DividerItemDecoration divider2 = new DividerItemDecoration(this, 1);
    divider2.divider = ContextCompat.getDrawable(this, R.drawable.list_divider);
    searchList.addItemDecoration(divider2);

    // Setup search query changes
    final SearchView searchView = viewBinding.searchView;
    Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
    SearchViewQueryTextObservable searchObservable = new SearchViewQueryTextObservable(searchView);
    // skipInitialValue drops the text the box holds at subscription, so only later edits are
    // emitted.
    Observable queryChanges = searchObservable.skipInitialValue();
    final int debounceMs = 500;
    final TimeUnit unit = TimeUnit.MILLISECONDS;

    // Debounce query changes
    Observable sourceObservable = queryChanges.doOnNext(new CallbackDispatcher(this));
    // debounce holds each query until 500 ms pass with no newer one. For example, typing "pa" and
    // then "par" 200 ms later emits only "par", 500 ms after the last key. Its timer runs on
    // RxJava's computation scheduler, which is why results are moved back with observeOn the main
    // thread.
    Observable debounced = sourceObservable.debounce(debounceMs, unit)
                    .subscribeOn(AndroidSchedulers.mainThread());
    Scheduler mainThread = AndroidSchedulers.mainThread();
    Disposable subscription = debounced.observeOn(mainThread)
                    .subscribe(new CallbackAdapter(this));

    viewBinding.searchView.setOnClickListener(new ToggleClickListener(viewBinding));
    viewBinding.searchView.setOnSearchClickListener(new ActionClickListener(viewBinding, this));
    viewBinding.searchView.setOnCloseListener(new LoadCallback(viewBinding, this));
    this.disposables.add(subscription);

    // Handle launch mode
    boolean launchInSearchMode = getIntent().getBooleanExtra("LAUNCH_IN_SEARCH_MODE", false);
    // When the extra is true, the search box opens expanded; otherwise it starts collapsed to its
    // icon.
    viewBinding.searchView.setIconified(!launchInSearchMode);

    // Setup ViewModel observers
    AddressesViewModel vm = getViewModel();
    // These observers are bound to this activity's lifecycle, so LiveData stops delivering to them
    // once the activity is destroyed.
    vm.addresses.observe(this, new DispatchObserver(this));
    vm.state.observe(this, new ScreenUpdateObserver(this));
    vm.error.observe(this, new TaggedObserver(this));
  }

  public final AddressesViewModel getViewModel() {
    return (AddressesViewModel) this.viewModel.getValue();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clear all RxJava Disposables to prevent memory leaks
    CompositeDisposable composite = this.disposables;
    // Disposing the composite also ends the debounced search subscription added in onCreate.
    composite.dispose();
  }

  @Override
  public void onSearchResultSelected(Address2 searchResultAddress) {
    Intrinsics.checkNotNullParameter(searchResultAddress, "searchResultAddress");
    // The selection is saved first; then the search box is collapsed and the address list is
    // shown.
    onLocationSelected(searchResultAddress);

    // Return to list view after selection
    CoordinatorSearchBinding screen = getBinding();
    screen.searchView.setIconified(true);
    screen.searchView.onActionViewCollapsed();
    // The list is shown and the empty state hidden.
    screen.recyclerView.setVisibility(View.VISIBLE);
    screen.emptyContainer.setVisibility(View.GONE);

    // A snackbar kept aside in pendingSnackbarLayout is made visible again, and the field is
    // cleared so this happens only once.
    FrameLayout frameLayout = this.pendingSnackbarLayout;
    if (frameLayout != null) {
      frameLayout.setVisibility(View.VISIBLE);
    }
    this.pendingSnackbarLayout = null;
  }

  @Override
  public void onLocationSelected(Address2 address) {
    Intrinsics.checkNotNullParameter(address, "address");
    AddressesViewModel vm = getViewModel();
    Intrinsics.checkNotNullParameter(address, "selectedAddress");
    // SelectAddressJob runs in viewModelScope on the view model's dispatcher, so it is tied to the
    // view model's life rather than this activity's.
    CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(vm), vm.dispatcher, new SelectAddressJob(vm, address, null));
  }

  public final CoordinatorSearchBinding getBinding() {
    // BindingFactory runs on the first call only; every later call returns the same binding.
    return (CoordinatorSearchBinding) this.binding.getValue();
  }

  public static final void showAddressDeletedSnackbar(AddressesActivity activity, Address2 address) {
    // The deleted address's name fills the template, and TaggedClickListener handles the undo
    // action.
    String message = activity.getString(R.string.address_deleted_template, address.name);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.address_deleted_template, address.name)");
    // Snackbar.LENGTH_INDEFINITE keeps the snackbar until its action is used or it is
    // dismissed.
    Snackbar snackbar = Snackbar.make(activity.getBinding().coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(activity.getString(R.string.undo), new TaggedClickListener(activity));
    snackbar.show();
  }
}
