// Adapter: Kotlin's lazy(mode, initializer) (kotlin.LazyKt) under the name the code uses (d).
// c is the dp-to-pixel conversion that the same callers use; it hands on to Android's
// TypedValue.applyDimension.
package androidx.fragment.app;

import android.content.Context;
import android.util.TypedValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class q0_2 {
    private q0_2() {
    }

    public static float c(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static <T> Lazy<T> d(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
