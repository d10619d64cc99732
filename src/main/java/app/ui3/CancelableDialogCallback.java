/*
 * When the outer circle is tapped, this closes the tap target without marking the target as
 * tapped. A null view is ignored.
 */
package app.ui3;

public final class CancelableDialogCallback extends com.getkeepsafe.taptargetview.TapTargetView.Listener {
    @Override
    public void onOuterCircleClick(com.getkeepsafe.taptargetview.TapTargetView dialog) {
        if (dialog != null) {
            dialog.dismiss(false);
        }
    }
}
