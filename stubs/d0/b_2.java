// Adapter: Koin's module { } builder (h = ModuleDSLKt.module) and AndroidX's lifecycleScope
// (d = LifecycleOwnerKt.getLifecycleScope) under the name the code uses.
package d0;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class b_2 {
    private b_2() {
    }

    /** module(createdAtStart) { body }; bit 0 of the mask marks createdAtStart as left at its default (false). */
    public static Module h(boolean createdAtStart, Function1<? super Module, Unit> body, int defaults) {
        return ModuleDSLKt.module((defaults & 1) != 0 ? false : createdAtStart, body);
    }

    /** owner.lifecycleScope */
    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
