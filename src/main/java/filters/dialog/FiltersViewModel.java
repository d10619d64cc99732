/*
 * Holds the current list of type filters as LiveData, starting from the list returned by
 * getValidTypes.
 */
package filters.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Objects;

import app.model.type.PokemonType;

public final class FiltersViewModel extends ViewModel {
    public final MutableLiveData<List<PokemonType>> mutableFilters;
    public final LiveData<List<PokemonType>> filters;

    public FiltersViewModel() {
        PokemonType.Companion companion = PokemonType.Companion;
        Objects.requireNonNull(companion);
        this.mutableFilters = new MutableLiveData<List<PokemonType>>(companion.getValidTypes());
        // filters is the same object as mutableFilters, exposed only as LiveData, so observers see
        // every setValue made on mutableFilters.
        this.filters = this.mutableFilters;
    }
}
