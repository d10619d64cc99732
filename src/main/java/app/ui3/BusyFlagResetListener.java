/*
 * A single shared dismiss listener that sets WallpaperHelper.hintDialogShowing back to false
 * whenever a dialog it is attached to closes.
 */
package app.ui3;

import android.content.DialogInterface;

public final class BusyFlagResetListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        WallpaperHelper.hintDialogShowing.set(false);
    }

    public static final BusyFlagResetListener instance = new BusyFlagResetListener();

}
