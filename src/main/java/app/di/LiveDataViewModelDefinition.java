/*
 * Koin viewModel definition that builds ads3.PokemonListViewModel. It takes an Integer and a
 * MutableLiveData from the caller's parameters and three dependencies from the scope. A missing
 * parameter raises DefinitionParameterException. Every throwable from the body is rethrown
 * unchanged via sneakyThrow.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import androidx.lifecycle.LiveData;

import ads.InterstitialAdsManager;
import ads3.PokemonListViewModel;
import app.pokemon2.PokemonDao;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LiveDataViewModelDefinition extends i_2 implements p_2 {
    public static final LiveDataViewModelDefinition INSTANCE = new LiveDataViewModelDefinition();

    public LiveDataViewModelDefinition() {
        super(2);
    }

    @Override
    public Object m(Object receiver, Object argument) {
        try {
            Scope scope = (Scope) receiver;
            ParametersHolder parameters = (ParametersHolder) argument;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(parameters, "parameters");
            Object intArgument = parameters.getOrNull(s_2.a(Integer.class));
            // The initial 0 never reaches the constructor. It is either replaced by the caller's
            // value or the else branch throws.
            int intValue = 0;
            if (intArgument != null) {
                // Going through Number and intValue unboxes the Integer. For example, a caller
                // passing 25 yields intValue 25.
                intValue = ((Number) intArgument).intValue();
            } else {
                String message = TypeDescriber.describeType(Integer.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            // The value is looked up by the MutableLiveData type, but it is handed to the
            // constructor as the wider LiveData type.
            Object liveDataArgument = parameters.getOrNull(s_2.a(androidx.lifecycle.MutableLiveData.class));
            if (liveDataArgument == null) {
                String message = TypeDescriber.describeType(androidx.lifecycle.MutableLiveData.class, new StringBuilder("No value found for type '"), '\'');
                throw new DefinitionParameterException(message);
            }
            // The three scope lookups run only after both parameters have been checked. A missing
            // parameter fails without resolving the DAO, the ads manager or the dispatcher.
            return new PokemonListViewModel(intValue, (LiveData) liveDataArgument, (PokemonDao) scope.get(s_2.a(PokemonDao.class), null, null), (InterstitialAdsManager) scope.get(s_2.a(InterstitialAdsManager.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
        } catch (Throwable throwable) {
            // Both DefinitionParameterException and Koin resolution errors leave this method with
            // their original types.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as it is. The return
        // type only allows the throw sneakyThrow(...) form at the call site.
        throw (T) thrown;
    }
}
