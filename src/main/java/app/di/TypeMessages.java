package app.di;

import org.koin.ext.KClassExtKt;

/**
 * Builds a message naming a type by its full name: the prefix, the name, then the closing
 * character (Koin's "No value found for type 'x.y.Z'").
 */
public final class TypeMessages {
    private TypeMessages() {
    }

    public static String describeType(Class<?> type, StringBuilder prefix, char suffix) {
        return prefix.append(KClassExtKt.getFullName(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type)))
                .append(suffix).toString();
    }
}
