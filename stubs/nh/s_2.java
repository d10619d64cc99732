// Adapter: Kotlin's Reflection (kotlin.jvm.internal.Reflection) under the name the code uses;
// a = getOrCreateKotlinClass.
package nh;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class s_2 {
    private s_2() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
