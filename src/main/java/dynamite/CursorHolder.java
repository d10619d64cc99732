/*
 * Wraps a single mutable Cursor reference; neither constructor sets it, so it starts null.
 */
package dynamite;

import android.database.Cursor;

import app.ui.ViewUtilsKt;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(ViewUtilsKt viewUtils) {
    }
}
