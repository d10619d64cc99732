/*
 * Runnable that moves an ActionMenuView horizontally by the amount E on the bar returns for the
 * menu, alignment mode and animate flag captured at construction; as a Runnable it can be posted,
 * and each run calls E again.
 */
package bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuTranslator implements Runnable {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public final int alignmentMode;
    public final ActionMenuView menuView;

    public BottomAppBarMenuTranslator(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int alignmentMode, boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.alignmentMode = alignmentMode;
        this.animate = animate;
    }

    @Override
    public void run() {
        ActionMenuView actionMenuView = this.menuView;
        actionMenuView.setTranslationX(bottomAppBar.E(actionMenuView, this.alignmentMode, this.animate));
    }
}
