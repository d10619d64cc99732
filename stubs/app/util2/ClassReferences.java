// Adapter: Kotlin's Reflection (kotlin.jvm.internal.Reflection) under the name the code uses;
// of and get = getOrCreateKotlinClass.
package app.util2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReferences {
    private ClassReferences() {
    }

    public static <T> KClass<T> of(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> get(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
