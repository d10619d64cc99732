/*
 * Every method takes a complete URL through @Url instead of a fixed path. The five methods differ
 * only in the body type that the converter builds from the response. Callers therefore choose the
 * resource entirely by the URL they pass, and the Continuation receives the parsed object.
 */
package api.weather;

import com.valletec.galretor.model.dto.network.pokeapi.PAAbility;
import com.valletec.galretor.model.dto.network.pokeapi.PAMove;
import com.valletec.galretor.model.dto.network.pokeapi.PAPokemon;
import com.valletec.galretor.model.dto.network.pokeapi.PAResultsWrapper;
import com.valletec.galretor.model.dto.network.pokeapi.PASpecies;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PokeApiService {
   @GET
   Object getPokemon(@Url String url, Continuation<? super PAPokemon> continuation);

   @GET
   Object getMove(@Url String url, Continuation<? super PAMove> continuation);

   @GET
   Object getAbility(@Url String url, Continuation<? super PAAbility> continuation);

   @GET
   Object getSpecies(@Url String url, Continuation<? super PASpecies> continuation);

   @GET
   Object getResults(@Url String url, Continuation<? super PAResultsWrapper> continuation);
}
