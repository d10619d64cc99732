/*
 * Predicate callback, shared through the INSTANCE singleton, that returns Boolean true only when
 * its argument is an ActionMenuItemView; a null argument yields false.
 */
package app.ext;

import androidx.appcompat.view.menu.ActionMenuItemView;

import app.util2.LambdaBase;

import functions.Callback;

public final class ActionMenuItemFilter extends LambdaBase implements Callback {
    public static final ActionMenuItemFilter INSTANCE = new ActionMenuItemFilter();

    public ActionMenuItemFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof ActionMenuItemView);
    }
}
