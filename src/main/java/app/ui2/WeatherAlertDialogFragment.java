/*
 * Dialog showing one weather alert read from the ALERT argument, alongside an ADDRESS.
 * onCreateDialog builds an AlertDialog with an OK button and a neutral button handled by
 * CustomTabsClickListener, inflates the content, binds its ten views into WeatherAlertBinding and
 * then calls onViewCreated, which subscribes ObserverDispatch to the view model's state. The view
 * model is obtained through ViewModelInjector with the address and alert as parameters.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.q0_2;

import address.Address2;

import binding.WeatherAlertBinding;

import app.ui3.CustomTabsClickListener;

import androidx.appcompat.app.AlertDialog;

import functions.ActionCallback;

import org.koin.core.parameter.ParametersHolderKt;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import tracking.ScreenTracker;

import androidx.viewbinding.ViewBindings;

import app.model.weather.Alert;

public final class WeatherAlertDialogFragment extends DialogFragment {

    public static final int ZERO = 0;

    public final Lazy viewModel;

    /**
     * Set only in onCreateDialog once every view is found; it stays null when the alert is
     * missing.
     */
    public WeatherAlertBinding binding;

    public WeatherAlertDialogFragment() {
        super();
        ActionCallback supplier = new ActionCallback() {
            @Override
            public final Object invoke() {
                // getParcelable gives null for an absent key, so the view model may receive null
                // for either value.
                return ParametersHolderKt.parametersOf((Address2) WeatherAlertDialogFragment.this.requireArguments().getParcelable("ADDRESS"),
                        (Alert) requireArguments().getParcelable("ALERT"));
            }
        };
        this.viewModel = q0_2.d(LazyThreadSafetyMode.NONE, new ViewModelInjector(this, null, new ViewModelStoreFactory(this), supplier));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Alert alert = (Alert) requireArguments().getParcelable("ALERT");
        // Without an alert, the error is logged and the default dialog from the superclass is
        // returned; no binding is made and onViewCreated is not called here.
        if (alert == null) {
            Logger2.error(new Exception("Alert was null during onCreateDialog!"));
            return super.onCreateDialog(savedInstanceState);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setPositiveButton(android.R.string.ok, null);
            // The neutral button's listener holds this fragment and the alert it acts on.
            builder.setNeutralButton(2131953836, new CustomTabsClickListener(this, alert));
            AlertDialog dialog = builder.create();

            LayoutInflater inflater = LayoutInflater.from(requireContext());
            // No parent is given since the dialog takes the view through setView.
            View view = inflater.inflate(2131558456, null, false);

            // Each lookup records its id so a missing view can be reported by name
            int missingId = 2131362039;
            // Views are looked up in a fixed order and the first one missing stops the chain; e.g.
            // if alertAreas and divider are found but expires is not, missingId still holds the
            // expires id when control falls through.
            TextView alertAreas = (TextView) ViewBindings.findChildViewById(view, 2131362039);
            if (alertAreas != null) {
                missingId = 2131362052;
                View divider = ViewBindings.findChildViewById(view, 2131362052);
                if (divider != null) {
                    missingId = 2131362074;
                    TextView expires = (TextView) ViewBindings.findChildViewById(view, 2131362074);
                    if (expires != null) {
                        missingId = 2131362130;
                        View headerSpace = ViewBindings.findChildViewById(view, 2131362130);
                        if (headerSpace != null) {
                            missingId = 2131362520;
                            ImageView alertIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362520);
                            if (alertIcon != null) {
                                missingId = 2131362524;
                                TextView severity = (TextView) ViewBindings.findChildViewById(view, 2131362524);
                                if (severity != null) {
                                    missingId = 2131362543;
                                    TextView summary = (TextView) ViewBindings.findChildViewById(view, 2131362543);
                                    if (summary != null) {
                                        missingId = 2131362599;
                                        View separator = ViewBindings.findChildViewById(view, 2131362599);
                                        if (separator != null) {
                                            missingId = 2131362601;
                                            TextView tapForMore = (TextView) ViewBindings.findChildViewById(view, 2131362601);
                                            if (tapForMore != null) {
                                                missingId = 2131362628;
                                                Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(view, 2131362628);
                                                if (topBarrier != null) {
                                                    ConstraintLayout root;
                                                    // The inflated root must be a ConstraintLayout; the
                                                    // binding keeps it together with all ten views.
                                                    this.binding = new WeatherAlertBinding(root = (ConstraintLayout) view, alertAreas, divider, expires,
                                                            headerSpace, alertIcon, severity, summary, separator, tapForMore, topBarrier);
                                                    dialog.setView(root);

                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                    // Runs the view setup directly on the bound root,
                                                    // after the binding field is set.
                                                    onViewCreated(root, savedInstanceState);
                                                    return dialog;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns the recorded id into its resource name for the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((WeatherAlertViewModel) this.viewModel.getValue()).getState().observe(this, new ObserverDispatch(this));
        ScreenTracker.trackScreen(this, "WeatherAlertDialogFragment");
    }

    /**
     * Returns the root view of the binding.
     */
    @Override
    public View getView() {
        WeatherAlertBinding binding = this.binding;
        // Throws until onCreateDialog has built the binding, which never happens when ALERT is
        // missing.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

}
