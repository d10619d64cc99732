// Adapter: Kotlin's Function0 (kotlin.jvm.functions.Function0) under the name the code uses.
package mh;

import kotlin.jvm.functions.Function0;

public interface ActionCallback<R> extends Function0<R> {
}
