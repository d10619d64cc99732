/*
 * A singleton function that casts its argument to String and requires it to be non-null. It then
 * returns StringHelpers.fromString, with the second argument left at its default.
 */
package transform;

import util.StringHelpers;

import kotlin.jvm.functions.Function1;

import app.util2.LambdaBase;

import checks.NullChecks;

public final class TextTransform extends LambdaBase implements Function1 {

    public static final TextTransform INSTANCE = new TextTransform();

    public TextTransform() {
        // Passes arity 1 to LambdaBase, matching Function1's single argument.
        super(1);
    }


    @Override
    public Object invoke(Object obj) {
        NullChecks.requireParameter((String) obj, "it");
        // mask 1: the second argument takes its default value
        Object obj2 = StringHelpers.fromString((String) obj, null, 1);
        return obj2;
    }
}
