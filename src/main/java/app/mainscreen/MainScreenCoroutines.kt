package app.mainscreen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The main screen's coroutine bodies under the names their callers build them by (the Java
// callers pass them to launchSafely/launchSafelyOn as `suspend CoroutineScope.() -> Unit`). The
// trailing completion argument of each constructor is the unused continuation slot they pass null
// to.

/** Loads the address list into MainViewModel.state; forceRefresh asks for a fresh current location. */
internal class GetAddressesSuspendLambda(
    private val viewModel: MainViewModel,
    private val forceRefresh: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getAddresses(forceRefresh)
}

/** Stores the selection flags that MainPageChangeCallback has just set on the address list. */
internal class AddressSelectedCoroutine(
    private val viewModel: MainViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateSelectedAddressPosition()
}
