/*
 * Routes a settings item click by the kind value fixed at construction. Kind 0 starts the
 * attributions activity with an explicit intent. Any other kind launches the ad-free purchase
 * coroutine in the activity's lifecycle scope through launchSafely.
 */
package app.settings.screen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valletec.galretor.ui.screen.attributions.AttributionsActivity;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import app.ext.CoroutineScopeExtKt;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Click listener for settings items.
 *
 * Kind 0 opens the attributions screen, any other kind launches {@link AdFreePurchaseCoroutine}.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Only compared with 0 in onClick, so negative values and any other non-zero value take the
     * purchase branch.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsClickListener.openAttributions(this.activity, view);
                return;
            default:
                SettingsClickListener.launchAdFreePurchase(this.activity, view);
                return;
        }
    }

    private static final void openAttributions(SettingsActivity activity, View view) {
        Intent intent = new Intent((Context)activity, AttributionsActivity.class);
        activity.startActivity(intent);
    }

    private static final void launchAdFreePurchase(SettingsActivity activity, View view) {
        // The lifecycle scope ties the coroutine to the activity, so it is cancelled when the
        // activity is destroyed and cannot outlive the screen that started it.
        CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(activity), new AdFreePurchaseCoroutine(activity, null));
    }
}
