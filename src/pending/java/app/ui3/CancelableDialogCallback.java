package app.ui3;

public final class CancelableDialogCallback extends c4.d_2.l_2 {
    @Override
    public void a(c4.d_2 dialog) {
        // A null dialog is accepted and nothing is done with it.
        if (dialog != null) {
            dialog.b(false);
        }
    }
}
