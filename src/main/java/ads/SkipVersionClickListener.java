/*
 * Neutral-button listener that stores its version under SKIP_VERSION, which showUpdateDialog
 * compares with the remote latest version to hold back the prompt for that one version.
 */
package ads;

import android.content.DialogInterface;

import ads.internal.q7_2;

public final class SkipVersionClickListener implements DialogInterface.OnClickListener {
    public final UpdateDialogManager owner;
    public final int version;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UpdateDialogManager updateDialogManager = this.owner;
        int skippedVersion = this.version;
        q7_2.h(updateDialogManager, "this$0");
        // putInt overwrites, so only the most recently skipped version is remembered.
        updateDialogManager.sharedPreferences.edit().putInt("SKIP_VERSION", skippedVersion).apply();
    }

    public SkipVersionClickListener(UpdateDialogManager owner, int version) {
        this.owner = owner;
        this.version = version;
    }
}
