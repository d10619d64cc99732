/*
 * Handles a quiz answer, given as the quiz text, the Pokemon and whether the answer was correct.
 * It stores the quiz text on the fragment, then launches ObserveGroupsCoroutine in the fragment's
 * lifecycle scope with the outcome and the Pokemon.
 */
package app.mainscreen;

import app.ext.CoroutineScopeExtKt;

import app.model.Pokemon;

import app.util2.LambdaBase;

import androidx.lifecycle.LifecycleOwnerKt;

import dh.n_2;

import kotlin.jvm.functions.Function3;

import ads.internal.q7_2;

public final class QuizAnswerHandler extends LambdaBase implements Function3 {
    public final MainFragment viewModel;

    public QuizAnswerHandler(MainFragment fragment) {
        super(3);
        this.viewModel = fragment;
    }

    @Override public Object invoke(Object quiz, Object p, Object correct) {
        String pokemonQuiz = (String) quiz;
        Pokemon pokemon = (Pokemon) p;
        // Unboxing throws a NullPointerException if the third argument is null.
        boolean wasCorrect = (Boolean) correct;
        q7_2.h(pokemonQuiz, "pokemonQuiz");
        q7_2.h(pokemon, "pokemon");
        viewModel.answeredQuiz = pokemonQuiz;
        CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(viewModel), new ObserveGroupsCoroutine(wasCorrect, viewModel, pokemon, null));
        return n_2.a;
    }
}
