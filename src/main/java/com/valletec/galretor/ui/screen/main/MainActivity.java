/*
 * Hosts the main screen: a ViewPager2 of MainPagerAdapter pages over a coloured background, a
 * Lottie view wired to ClickHandler, and view-model state sent to TaggedObserver. applyFilter
 * fetches addresses by launching GetAddressesSuspendLambda on the MainViewModel's scope.
 * openAddresses starts AddressesActivity through a launcher whose result goes to
 * AddressesResultCallback. The initialized flag survives recreation through the saved-instance
 * bundle, and Back sends the task to the background instead of finishing.
 */
package com.valletec.galretor.ui.screen.main;

import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.q0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.valletec.galretor.manager.SwipeAnimationManager;
import com.valletec.galretor.ui.screen.addresses.AddressesActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import eh.n_2;

import app.ext.CoroutineScopeExtKt;

import app.mainscreen.GetAddressesSuspendLambda;
import app.mainscreen.MainPageChangeCallback;
import app.mainscreen.MainViewModel;

import app.model.type.PokemonType;

import app.pager.MainPagerAdapter;

import app.result.AddressesResultCallback;

import app.ui.binding.ViewPagerBinding;

import app.ui.weather2.ClickHandler;

import addresses.TaggedObserver;

import ui.activity.BaseActivity;

import androidx.core.content.ContextCompat;

public final class MainActivity extends BaseActivity {

    private static final String ANIMATION_ID = "MAIN_SWIPE_ANIMATION_SHOWN";
    private static final String INITIALIZED = "INITIALIZED";
    public static final MainActivity Companion = null;
    /**
     * Given to Koin as the parameter for SwipeAnimationManager through
     * SwipeAnimationConfigProvider.
     */
    public static final SwipeAnimationManager.AnimationConfig SWIPE_ANIMATION_CONFIG = new SwipeAnimationManager.AnimationConfig(3000L, 1500L, 0.0F, 150.0F, 0, 1.0F, ANIMATION_ID);

    public final Lazy binding;

    public final Lazy viewModel;

    /**
     * Lazy over UpdateDialogManagerProvider, which looks UpdateDialogManager up in this activity's
     * Koin scope.
     */
    public final Lazy updateDialogManager;

    /**
     * Lazy over SwipeAnimationManagerProvider, which resolves the manager with
     * SWIPE_ANIMATION_CONFIG as its Koin parameter.
     */
    public final Lazy swipeAnimationManager;

    public MainPagerAdapter adapter;

    /**
     * Written to the bundle under INITIALIZED in onSaveInstanceState and read back in onCreate; it
     * is false after a fresh start.
     */
    public boolean initialized;

    public final androidx.activity.result.ActivityResultLauncher<Intent> addressesLauncher;

    public MainActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        binding = q0_2.d(mode, new MainBindingProvider(this));
        MainViewModelStoreFactory storeFactory = new MainViewModelStoreFactory(this);
        viewModel = q0_2.d(mode, new MainViewModelProvider(this, null, storeFactory, null));
        // The update dialog manager and the swipe manager use SYNCHRONIZED mode, while binding and
        // view model use NONE.
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        updateDialogManager = q0_2.d(syncMode, new UpdateDialogManagerProvider(this, null, null));
        SwipeAnimationConfigProvider configProvider = SwipeAnimationConfigProvider.INSTANCE;
        swipeAnimationManager = q0_2.d(syncMode, new SwipeAnimationManagerProvider(this, null, configProvider));
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult contract = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
        AddressesResultCallback callback = new AddressesResultCallback(this);
        // Activity result launchers must be registered before the activity reaches STARTED, so
        // registration happens here rather than inside openAddresses.
        addressesLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // A null bundle means a fresh start, so initialized is false; after recreation the saved
        // value is kept.
        initialized = bundle == null ? false : bundle.getBoolean(INITIALIZED);
        adapter = new MainPagerAdapter(this);
        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.setAdapter(adapter);
        // ViewPager2 keeps one page built on each side of the current one, so a neighbour is ready
        // before it is swiped to.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new MainPageChangeCallback(this));
        getBinding().animationView.setOnClickListener(new ClickHandler(this));
        // The eight-type list goes with Random.Default to n_2.e0, and getColorRes maps the result
        // to a colour resource that ContextCompat resolves.
        int color = ContextCompat.getColor(this,
                PokemonType.Companion.getColorRes(n_2.e0(kotlin.collections.CollectionsKt.listOf(new PokemonType[]{
                    PokemonType.FAIRY,
                    PokemonType.FIRE,
                    PokemonType.FLYING,
                    PokemonType.GHOST,
                    PokemonType.GRASS,
                    PokemonType.GROUND,
                    PokemonType.STEEL,
                    PokemonType.WATER
                }), kotlin.random.Random.Default)));
        getBinding().contentLayout.setBackgroundColor(color);
        // Observed with this activity as owner, so TaggedObserver receives state only while the
        // activity is started.
        getViewModel().state.observe(this, new TaggedObserver(this));
    }

    /**
     * searchMode travels as the LAUNCH_IN_SEARCH_MODE extra, and any result comes back to
     * AddressesResultCallback.
     */
    public final void openAddresses(boolean searchMode) {
        Intent intent = new Intent(this, AddressesActivity.class);
        intent.putExtra("LAUNCH_IN_SEARCH_MODE", searchMode);
        this.addressesLauncher.launch(intent, null);
    }

    /**
     * Runs on the view model's scope and dispatcher, so a fetch started here outlives a recreation
     * of this activity; forceRefresh is passed through unchanged.
     */
    public final void applyFilter(boolean forceRefresh) {
        MainViewModel viewModel = getViewModel();
        CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, new GetAddressesSuspendLambda(viewModel, forceRefresh, null));
    }

    public final ViewPagerBinding getBinding() {
        return (ViewPagerBinding) this.binding.getValue();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(INITIALIZED, this.initialized);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity is not finished: the whole task moves behind others
        // and this activity stays in place.
        moveTaskToBack(true);
    }
}
