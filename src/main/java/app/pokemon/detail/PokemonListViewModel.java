/*
 * Starts loading the pokemon id list once, when the view model is created, by launching
 * PokemonIdsLoader in the view model scope on the injected dispatcher through launchSafelyOn.
 * pokemonIdList is the same object as the mutable pokemonIds, exposed as read-only LiveData. It
 * holds no value until something sets pokemonIds.
 */
package app.pokemon.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.flickr.PokemonRepository;

import app.ext.CoroutineScopeExtKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PokemonListViewModel extends ViewModel {
    public final PokemonRepository pokemonRepository;
    public final CoroutineDispatcher dispatcher;
    public final MutableLiveData<List<Integer>> pokemonIds;
    public final LiveData<List<Integer>> pokemonIdList;

    public PokemonListViewModel(PokemonRepository pokemonRepository, CoroutineDispatcher dispatcher) {
        super();
        this.pokemonRepository = pokemonRepository;
        this.dispatcher = dispatcher;
        // The LiveData fields are assigned before the launch, so the loader, which receives this
        // instance, sees them already initialized.
        pokemonIds = new MutableLiveData<>();
        pokemonIdList = pokemonIds;
        CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(this), dispatcher, new PokemonIdsLoader(this, null));
    }
}
