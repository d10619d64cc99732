/*
 * Builds a FlickrPhotosViewModel from a Boolean flag and an Address2 supplied by the caller, plus
 * the shared FlickrPhotoRepository from the scope. Either missing parameter ends in
 * DefinitionParameterException, and every throwable is rethrown unchanged.
 */
package app.di;

import address.Address2;
import app.flickr.FlickrPhotoRepository;
import app.gallery.FlickrPhotosViewModel;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

public final class FlickrPhotosViewModelDefinition extends Lambda implements Function2 {
    public static final FlickrPhotosViewModelDefinition INSTANCE = new FlickrPhotosViewModelDefinition();

    public FlickrPhotosViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object viewModel, Object parameters) {
        try {
            Scope scope = (Scope) viewModel;
            ParametersHolder holder = (ParametersHolder) parameters;
            q7_2.h(scope, "$this$viewModel");
            q7_2.h(holder, "parameters");
            // The Boolean is checked before the Address2, so a call missing both reports Boolean
            // first.
            Object orNull = holder.getOrNull(Reflection.getOrCreateKotlinClass(Boolean.class));
            // A null result means no Boolean was passed. Passing false still counts as present and
            // is not rejected here.
            if (orNull != null) {
                Boolean bool = (Boolean) orNull;
                Object orNull2 = holder.getOrNull(Reflection.getOrCreateKotlinClass(Address2.class));
                if (orNull2 != null) {
                    Address2 address = (Address2) orNull2;
                    // The repository is resolved only after both parameters are found, so a bad
                    // call never touches the FlickrPhotoRepository singleton.
                    return new FlickrPhotosViewModel(bool.booleanValue(), address, (FlickrPhotoRepository) scope.get(Reflection.getOrCreateKotlinClass(FlickrPhotoRepository.class), null, null));
                }
                throw new DefinitionParameterException(TypeDescriber.describeType(Address2.class, new StringBuilder("No value found for type '"), '\''));
            }
            throw new DefinitionParameterException(TypeDescriber.describeType(Boolean.class, new StringBuilder("No value found for type '"), '\''));
        } catch (Throwable thrown) {
            // Rethrows the parameter exceptions above and any scope failure without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
