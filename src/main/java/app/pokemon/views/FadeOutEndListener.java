/*
 * When the mystery image has faded out after a correct quiz guess, hides it and reports the answer
 * to the quiz item. The report carries the pokedex ids of all quiz Pokémon joined with "-", the
 * correct Pokémon, and TRUE.
 */
package app.pokemon.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import app.model.Pokemon;
import kotlin.collections.CollectionsKt;
import collections.ListsKt;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final QuizOptionsItem owner;

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // INVISIBLE rather than GONE keeps the faded view's space, so the layout does not shift.
        this.view.setVisibility(View.INVISIBLE);
        Iterable quizPokemonList = this.owner.quizPokemonList;
        // Presized to the list's size, or to 10 when it is only an Iterable.
        Collection pokedexIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(quizPokemonList, 10));
        for (Pokemon pokemon : (Iterable<Pokemon>) quizPokemonList) {
            pokedexIds.add(pokemon.pokedexId);
        }
        // For quiz Pokémon with ids 1, 4 and 7 this yields "1-4-7".
        String correctAnswer = ListsKt.joinToString(pokedexIds, "-", null, null, 0, null, null, 62);
        QuizOptionsItem quizOptionsItem = this.owner;
        // TRUE here separates this report from MenuClickListener kind 0, which sends the same id
        // string with FALSE.
        quizOptionsItem.onAnswerSelected.invoke(correctAnswer, quizOptionsItem.correctPokemon, Boolean.TRUE);
    }

    public FadeOutEndListener(View view, QuizOptionsItem owner) {
        super();
        this.view = view;
        this.owner = owner;
    }
}
