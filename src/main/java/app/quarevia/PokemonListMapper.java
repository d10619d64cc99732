/*
 * Coroutine block that converts one PokemonEntity into a Pokemon. invoke builds a fresh instance
 * through create, which stores the incoming value in the pokemon field, and runs invokeSuspend on
 * it; that body has no suspension points, so it finishes in one call.
 */
package app.quarevia;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.database.entity.PokemonEntity;

import app.mapping.PokemonMapper;

import app.concurrency.ConcurrencyUtilsKt;

import kotlin.collections.EmptyList;

@DebugMetadata(
  c = "com.example.galretor.ui.screen.pokemon.search.QuareViaViewModel$pokemonList$1$2$1",
  f = "QuareViaViewModel.kt",
  l = {},
  m = "invokeSuspend"
)
public final class PokemonListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pokemon;

    public PokemonListMapper(Continuation<? super PokemonListMapper> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PokemonListMapper mapper = new PokemonListMapper((Continuation) completion);
        mapper.pokemon = value;
        return (Continuation<Unit>) (Continuation) mapper;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PokemonListMapper) (Object) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before mapping with an empty list and
        // false.
        ConcurrencyUtilsKt.throwOnFailure(result);
        return PokemonMapper.mapPokemon((PokemonEntity)this.pokemon, EmptyList.INSTANCE, false);
    }
}
