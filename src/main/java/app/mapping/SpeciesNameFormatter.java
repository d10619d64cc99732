/*
 * Stateless shared callback that maps one non-null string through StringUtils.capitalize.
 */
package app.mapping;

import functions.Callback;

import app.util2.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

public final class SpeciesNameFormatter extends LambdaBase<String> implements Callback<String, String> {
    public static final SpeciesNameFormatter INSTANCE = new SpeciesNameFormatter();

    public SpeciesNameFormatter() {
        super(1);
    }

    @Override
    public String invoke(String it) {
        // Rejects null, then returns the result of StringUtils.capitalize(it, null, 1) as is.
        Intrinsics.checkNotNullParameter(it, "it");
        return StringUtils.capitalize(it, null, 1);
    }
}
