/*
 * Normalises ripple colour lists and classifies view state sets. ensureRippleColor turns null into
 * a transparent colour list. On API 22 to 27, it logs a warning when the default colour is fully
 * transparent but the enabled and pressed colour is not, and it returns the input unchanged.
 * isInteractiveState is true only when the state set contains enabled together with at least one
 * of focused, pressed or hovered.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/**
 * Helper class for managing ripple colors.
 */
public class RippleColors {
    public static final String TAG = RippleColors.class.getSimpleName();
    /**
     * This state pair is used to look up the colour for an enabled, pressed view.
     */
    public static final int[] RIPPLE_STATE = {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    public static ColorStateList ensureRippleColor(ColorStateList rippleColor) {
        if (rippleColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        int apiLevel = Build.VERSION.SDK_INT;

        // LOLLIPOP_MR1 is API 22 and O_MR1 is API 27, so the check runs only on those levels.
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP_MR1 && apiLevel <= Build.VERSION_CODES.O_MR1) {
            int defaultColor = rippleColor.getDefaultColor();
            int defaultAlpha = Color.alpha(defaultColor);
            if (defaultAlpha == 0) {
                // For example, with a default of 0x00000000 and a pressed colour of 0x33000000,
                // the alphas are 0 and 0x33, so the warning is logged and the list is still
                // returned as is.
                int pressedColor = rippleColor.getColorForState(RIPPLE_STATE, Color.TRANSPARENT);
                int pressedAlpha = Color.alpha(pressedColor);
                if (pressedAlpha != 0) {
                    Log.w(
                            TAG,
                            "Use a non-transparent color for the default color as it will be used"
                                    + " to finish ripple animations.");
                }
            }
        }

        return rippleColor;
    }

    public static boolean isInteractiveState(final int[] stateSet) {
        boolean enabled = false;
        boolean focusedPressedOrHovered = false;
        // Order does not matter. {state_enabled, state_pressed} gives true, {state_pressed} alone
        // gives false, and an empty array gives false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                focusedPressedOrHovered = true;
            }
        }
        return enabled && focusedPressedOrHovered;
    }
}
