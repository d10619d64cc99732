/*
 * Koin viewModel definition that builds PokemonDetailsFragmentViewModel. It takes an Integer and a
 * Boolean from the caller's parameters and six dependencies from the scope. A missing parameter
 * raises DefinitionParameterException. Every throwable from the body is rethrown unchanged via
 * sneakyThrow.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import android.content.SharedPreferences;

import ads.PurchaseStateManager;
import ads.RewardedAdsManager;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;
import app.pokemon.detail.PokemonDetailsFragmentViewModel;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelWithParamsDefinition extends i_2 implements p_2 {
    public static final ViewModelWithParamsDefinition INSTANCE = new ViewModelWithParamsDefinition();

    public ViewModelWithParamsDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        try {
            Scope scope = (Scope) receiver;
            ParametersHolder parameters = (ParametersHolder) argument;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(parameters, "parameters");
            Object intArgument = parameters.getOrNull(s_2.a(Integer.class));
            // The starting 0 is never used. Either the caller's value replaces it or the else
            // branch throws.
            int intValue = 0;
            if (intArgument != null) {
                // Unboxing goes through Number. For example, a caller passing 7 yields intValue 7.
                intValue = ((Number) intArgument).intValue();
            } else {
                String message = TypeDescriber.describeType(Integer.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            // The Boolean is checked only after the Integer. If both are missing, the exception
            // names the Integer type only.
            Object booleanArgument = parameters.getOrNull(s_2.a(Boolean.class));
            if (booleanArgument == null) {
                String message = TypeDescriber.describeType(Boolean.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            // booleanValue unboxes the parameter checked above. The six scope lookups run only
            // after both parameters are present, so a missing parameter fails before any
            // repository or manager is resolved.
            return new PokemonDetailsFragmentViewModel(intValue, ((Boolean) booleanArgument).booleanValue(), (PokemonRepository) scope.get(s_2.a(PokemonRepository.class), null, null), (PurchaseStateManager) scope.get(s_2.a(PurchaseStateManager.class), null, null), (SharedPreferences) scope.get(s_2.a(SharedPreferences.class), null, null), (RewardedAdsManager) scope.get(s_2.a(RewardedAdsManager.class), null, null), (NativeAdsRepository) scope.get(s_2.a(NativeAdsRepository.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
        } catch (Throwable throwable) {
            // DefinitionParameterException and Koin resolution errors keep their original types as
            // they leave this method.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged. The return
        // type only permits the throw sneakyThrow(...) form.
        throw (T) thrown;
    }
}
