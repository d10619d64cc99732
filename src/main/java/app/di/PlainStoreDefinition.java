/*
 * Koin single definition that returns a new RandomStringGenerator.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import ads.RandomStringGenerator;
import mh.p_2;
import app.util2.i_2;
import ads.internal.q7_2;

public final class PlainStoreDefinition extends i_2 implements p_2 {
    public static final PlainStoreDefinition INSTANCE = new PlainStoreDefinition();

    public PlainStoreDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        q7_2.h((Scope) receiver, "$this$single");
        q7_2.h((ParametersHolder) argument, "it");
        // The constructor takes no arguments, so this definition resolves nothing from the scope
        // and cannot fail for lack of a binding.
        return new RandomStringGenerator();
    }
}
