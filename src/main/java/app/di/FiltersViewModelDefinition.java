/*
 * Builds a FiltersViewModel, which takes no dependencies and no parameters.
 */
package app.di;

import filters.dialog.FiltersViewModel;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

public final class FiltersViewModelDefinition extends Lambda implements Function2 {
    public static final FiltersViewModelDefinition INSTANCE = new FiltersViewModelDefinition();

    public FiltersViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object viewModel, Object it) {
        Scope scope = (Scope) viewModel;
        ParametersHolder holder = (ParametersHolder) it;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(holder, "it");
        // Returns a new object each time; nothing is read from the scope or the holder, so extra
        // parameters are ignored.
        return new FiltersViewModel();
    }
}
