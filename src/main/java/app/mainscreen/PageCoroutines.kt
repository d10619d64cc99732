package app.mainscreen

import app.model.Pokemon
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The page's coroutine bodies under the names their callers build them by; see
// MainScreenCoroutines.kt.

/** Swaps the answered quiz for the Pokémon card, after a pause when shouldDelay is set. */
internal class ObserveGroupsCoroutine(
    private val shouldDelay: Boolean,
    private val fragment: MainFragment,
    private val pokemon: Pokemon,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeGroups(shouldDelay, fragment, pokemon)
}

/** Loads one page of the main screen into MainViewModel2.state. */
internal class FetchAllContinuation(
    private val viewModel: MainViewModel2,
    private val forceRefresh: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchAll(forceRefresh)
}
