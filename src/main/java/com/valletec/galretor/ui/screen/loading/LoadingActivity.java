package com.valletec.galretor.ui.screen.loading;

import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.q0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.valletec.galretor.R;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import eh.n_2;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.pokemon.DefaultPokemonIds;

import app.loading.LoadingProgressListener;
import app.loading.LoadingViewModel;
import app.loading.PreloadJob;

import app.ext.CoroutineScopeExtKt;

import app.ui.ViewUtilsKt;
import app.ui.binding.CoordinatorLottieBinding;

import app.ui2.ObserverDispatch;

import androidx.core.content.ContextCompat;

public final class LoadingActivity extends AppCompatActivity implements MultiplePermissionsListener, DialogInterface.OnClickListener {
    public static final int ZERO_VALUE;

    /**
     * Lazy over LoadingBindingProvider, read only through getBinding, which casts its value to
     * CoordinatorLottieBinding.
     */
    public final Lazy binding;

    /**
     * Lazy over LoadingViewModelProvider, which goes through androidx ViewModelProvider, so the
     * view model lives in this activity's ViewModelStore across configuration changes.
     */
    public final Lazy viewModel;

    /**
     * Null until a rationale dialog has been shown, which is why both onClick branches check it
     * before use.
     */
    public PermissionToken pendingPermissionToken;

    static {
        ZERO_VALUE = 0;
    }

    public LoadingActivity() {
        // Kotlin's NONE mode does no locking; both values are first read from onCreate on the main
        // thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        binding = q0_2.d(mode, new LoadingBindingProvider(this));
        LoadingViewModelStoreFactory storeFactory = new LoadingViewModelStoreFactory(this);
        viewModel = q0_2.d(mode, new LoadingViewModelProvider(this, null, storeFactory, null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // Permission checking starts here, but loading does not: startLoading waits for Dexter's
        // report or for a Cancel press in the rationale dialog.
        Dexter.withContext(this)
                .withPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .withListener(this).check();
        // The list element is boxed, so it goes through Number before being used as an int for
        // ContextCompat.getColor.
        int color = ContextCompat.getColor(this, ((Number) n_2.e0(DefaultPokemonIds.ids, kotlin.random.Random.Default)).intValue());
        getBinding().coordinatorLayout.setBackgroundColor(color);
        LottieAnimationView animationView = getBinding().animationView;
        animationView.addAnimatorUpdateListener(new LoadingProgressListener(this));
        // Observed with this activity as lifecycle owner, so ObserverDispatch gets updates only
        // while the activity is started.
        getViewModel().uiStateLiveData.observe(this, new ObserverDispatch(this));
        int i = Calendar.getInstance().get(1);
        getBinding().title.setText(getString(R.string.pokemon_copyright, Integer.valueOf(i), Integer.valueOf(i)));
    }

    public final CoordinatorLottieBinding getBinding() {
        return (CoordinatorLottieBinding) this.binding.getValue();
    }

    public final LoadingViewModel getViewModel() {
        return (LoadingViewModel) this.viewModel.getValue();
    }

    /**
     * PreloadJob runs on the view model's scope and dispatcher, so it belongs to the view model's
     * lifetime rather than to this activity instance.
     */
    public final void startLoading() {
        LoadingViewModel viewModel = getViewModel();
        CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, new PreloadJob(viewModel, null));
        getBinding().animationView.playAnimation();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken token) {
        // The dialog is not cancelable, so the user has to press OK or Cancel, and onClick decides
        // what happens to this token.
        this.pendingPermissionToken = token;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.location_permission_rationale_title);
        builder.setMessage(R.string.location_permission_rationale_message);
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNegativeButton(android.R.string.cancel, this);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport permissionsReport) {
        // Loading starts whatever the outcome; the report only decides whether the denial snackbar
        // appears.
        startLoading();
        List<PermissionDeniedResponse> deniedPermissionResponses = permissionsReport.getDeniedPermissionResponses();
        boolean anyDenied = !deniedPermissionResponses.isEmpty();
        // Stays true only if every denied permission is permanently denied
        boolean allPermanentlyDenied = true;
        if (!deniedPermissionResponses.isEmpty()) {
            Iterator<PermissionDeniedResponse> it = deniedPermissionResponses.iterator();
            while (it.hasNext()) {
                if (!it.next().isPermanentlyDenied()) {
                    allPermanentlyDenied = false;
                    break;
                }
            }
        }
        // anyDenied is needed because the flag starts true for an empty list. Example: coarse and
        // fine both permanently denied shows the snackbar, while one permanent and one ordinary
        // denial does not.
        if (anyDenied && allPermanentlyDenied) {
            CoordinatorLayout coordinatorLayout = getBinding().coordinatorLayout;
            ViewUtilsKt.showSnackbar(coordinatorLayout, R.string.location_permission_denied, Snackbar.LENGTH_INDEFINITE, null);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE (Cancel). The pending request is cancelled,
        // loading starts anyway and the indefinite denial snackbar is shown.
        if (which == -2) {
            PermissionToken permissionToken = this.pendingPermissionToken;
            if (permissionToken != null) {
                permissionToken.cancelPermissionRequest();
            }
            startLoading();
            CoordinatorLayout coordinatorLayout = getBinding().coordinatorLayout;
            ViewUtilsKt.showSnackbar(coordinatorLayout, R.string.location_permission_denied, Snackbar.LENGTH_INDEFINITE, null);
        } else if (which == -1) {
            PermissionToken permissionToken2 = this.pendingPermissionToken;
            if (permissionToken2 != null) {
                permissionToken2.continuePermissionRequest();
            }
        }
    }
}
