// Joins names to Room internals (TransactionElement, the query and transaction dispatchers), which Kotlin hides outside Room.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room.flow

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.getQueryDispatcher
import androidx.room.transactionDispatcher
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Builds a Flow body that reruns the callable whenever any of the given tables is invalidated, and
 * emits each result to this collector.
 */
internal suspend fun <T> FlowCollector<T>.CreateFlowCoroutine(inTransaction: Boolean, database: RoomDatabase, tableNames: Array<String>, callable: Callable<T>)
{
  // coroutineScope keeps collection suspended until the launched query loop ends, and cancelling
  // the collector cancels that loop.
  coroutineScope {
    CreateFlowInnerCoroutine(
      inTransaction,
      database,
      this@CreateFlowCoroutine,
      tableNames,
      callable
    )
  }
}

private suspend fun <T> CoroutineScope.CreateFlowInnerCoroutine(inTransaction: Boolean, database: RoomDatabase, emitter: FlowCollector<T>, tableNames: Array<String>, callable: Callable<T>) {
  // A CONFLATED channel keeps at most one pending signal, so several invalidations during one
  // query lead to a single rerun.
  val invalidationChannel = Channel<Unit>(Channel.CONFLATED)
  val observer = TableInvalidationObserver(tableNames, invalidationChannel)

  // trigger the initial query
  invalidationChannel.trySend(Unit)

  // Inside a Room transaction the transaction's own dispatcher is reused; otherwise inTransaction
  // chooses between the transaction and query dispatchers.
  val dispatcher = (coroutineContext[TransactionElement]?.transactionDispatcher)
    ?: (if(inTransaction) database.transactionDispatcher else database.getQueryDispatcher())
  // Capacity zero is a rendezvous: send suspends until emitAll takes the value, so the next query
  // waits for the collector.
  val result = Channel<T>(0)
  launch(dispatcher) {
    EmitLoopCoroutine(
      database,
      observer,
      invalidationChannel,
      callable,
      result
    )
  }

  emitter.emitAll(result)
}

private suspend fun <T> EmitLoopCoroutine(database: RoomDatabase, observer: TableInvalidationObserver, trigger: ReceiveChannel<Unit>, callable: Callable<T>, result: SendChannel<T>) {
  // register the observer
  database.invalidationTracker.addObserver(observer)
  try
  {
    // Loops until the trigger channel closes or the coroutine is cancelled.
    for (temp in trigger) {
      // run the query and emit its result
      result.send(callable.call())
    }
  }
  finally
  {
    // Runs on cancellation too, so the observer is unregistered whenever the loop stops.
    database.invalidationTracker.removeObserver(observer)
  }
}

private class TableInvalidationObserver(tableNames: Array<String>, private val channel: SendChannel<Unit>): InvalidationTracker.Observer(tableNames)
{
  override fun onInvalidated(tables: Set<String>)
  {
    // trySend does not suspend; on the conflated channel it only marks a rerun as pending.
    channel.trySend(Unit)
  }
}
