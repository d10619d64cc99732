/*
 * Appends a class's full name and one closing character to the builder, then returns all of the
 * builder's text, prefix included.
 */
package app.di;

import org.koin.ext.KClassExtKt;
public final class TypeDescriber {
    public static String describeType(Class cls, StringBuilder sb, char c) {
        sb.append(KClassExtKt.getFullName(nh.s_2.a(cls)));
        sb.append(c);
        return sb.toString();
    }
}
