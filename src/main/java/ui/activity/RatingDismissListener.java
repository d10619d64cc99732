package ui.activity;

import android.content.DialogInterface;

/** Drops the activity's reference to the shake dialog once it is dismissed. */
public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    private final BaseActivity activity;

    public RatingDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setDialog(null);
    }
}
