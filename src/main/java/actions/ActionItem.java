package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row with a Lottie animation (app.ui.binding.LottieConstraintBinding) that runs its action on a
 * tap (app.forecast.ActionClickListener, kind 5).
 */
public final class ActionItem {
    public static final int DEFAULT_KIND = 0;

    public final Function0<Unit> callback;

    public ActionItem(Function0<Unit> callback) {
        this.callback = callback;
    }
}
