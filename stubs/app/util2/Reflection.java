// Adapter: Kotlin's Reflection (kotlin.jvm.internal.Reflection) under the name the code uses;
// of = getOrCreateKotlinClass.
package app.util2;

import kotlin.reflect.KClass;

public final class Reflection {
    private Reflection() {
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> of(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
