package app.pokemon.list

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that loads the day again (the retry of the full daily page): runs
 * DailyWeatherViewModel.fetchAll in the coroutine it is launched in.
 */
class ViewModelLaunchBlock(
    private val viewModel: DailyWeatherViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.fetchAll() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
