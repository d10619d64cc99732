/*
 * Shows the forecast list for the address passed in the fragment arguments, binding a grid
 * RecyclerView and a swipe-to-refresh layout to the view model's state. The first load starts in
 * onStart, or in onResume when lazy loading is on. While the fragment is resumed, a time-tick
 * receiver refreshes once the configured refresh rate has passed since lastRefreshTime. A refresh
 * cancels the child jobs of the lifecycle scope, clears isLoaded and asks the view model to
 * reload. The dismissed alert and the answered quiz survive recreation through the saved instance
 * state.
 */
package app.mainscreen

import ads.SettingsManager
import address.Address2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.distinctUntilChanged
import app.ext.isPortrait
import app.model.weather.Alert
import app.ui.binding.MainScreenBinding
import app.ui.state.StateObserver
import app.ui2.ObserverDispatch
import app.wiring.CallbackDispatcher
import com.valletec.galretor.R
import com.valletec.galretor.ext.FragmentViewBindingDelegate
import com.valletec.galretor.ui.screen.main.MainActivity
import com.valletec.galretor.ui.screen.main.layoutmanager.MainFragmentGridLayoutManager
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.Job
import logging.Logger2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valletec.galretor.ui.screen.main.view.DynamicBackgroundRecyclerView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class MainFragment : Fragment(R.layout.fragment_main) {

  /**
   * Built from the fragment's view by FragmentMainBindingFactory.
   */
  val binding: MainScreenBinding by FragmentViewBindingDelegate(this, FragmentMainBindingFactory)
  /**
   * Created on first access with the address argument as its parameter; NONE skips locking, so
   * access must stay on the main thread.
   */
  private val viewModel by lazy(NONE) { getViewModel<MainViewModel2> { parametersOf(address) } }

  val settings by lazy { get<SettingsManager>() }
  /**
   * Keeps the Lazy itself, so preferences are resolved only when value is read.
   */
  val sharedPreferencesLazy = lazy { get<SharedPreferences>() }

  lateinit var adapter: LifecycleAwareGroupAdapter
  private lateinit var gridLayoutManager: MainFragmentGridLayoutManager

  /**
   * Epoch milliseconds; at 0 the first staleness check passes for any realistic refresh rate.
   */
  var lastRefreshTime = 0L
  var isLoaded = false
  @JvmField var dismissedAlert: Alert? = null
  @JvmField var answeredQuiz: String? = null

  /**
   * Read from the arguments on each access; requireArguments throws if the fragment has none.
   */
  private val address: Address2?
    get() = requireArguments().getParcelable(KEY_LOCATION)

  /**
   * Registered in onResume and unregistered in onPause, so the once-a-minute ticks arrive only
   * while resumed.
   */
  private val timeTickReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      if (intent == null) return
      if (intent.action == Intent.ACTION_TIME_TICK) {
        refreshIfStale()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cancelled and released with the view; onViewCreated builds a new layout manager.
    gridLayoutManager.heightAnimator?.cancel()
    gridLayoutManager.heightAnimator = null
  }

  override fun onPause() {
    super.onPause()
    Logger2.printer.log("Called onPause() for $address")
    // Must stay paired with the registration in onResume, since unregistering a receiver that is
    // not registered throws IllegalArgumentException.
    requireActivity().unregisterReceiver(timeTickReceiver)
  }

  override fun onResume() {
    super.onResume()
    Logger2.printer.log("Called onResume() for $address")
    requireActivity().registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))

    // Once loaded, resuming refreshes only if stale; with lazy loading the first load waits until
    // the fragment is resumed.
    if (isLoaded) {
      refreshIfStale()
    } else if (settings.lazyLoading) {
      Logger2.printer.log("Called onRefresh() for $address since we're lazy loading")
      viewModel.refresh(false)
    }
  }

  override fun onStart() {
    super.onStart()
    Logger2.printer.log("Called onStart() for $address")
    // Without lazy loading, the first load starts here, before the fragment is resumed.
    if (!settings.lazyLoading && !isLoaded) {
      Logger2.printer.log("Called onRefresh() for $address since we're not lazy loading")
      viewModel.refresh(false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // On first creation savedInstanceState is null, leaving both values null.
    dismissedAlert = savedInstanceState?.getParcelable(KEY_DISMISSED_ALERT)
    answeredQuiz = savedInstanceState?.getString(KEY_ANSWERED_QUIZ)

    adapter = LifecycleAwareGroupAdapter(this)
    binding.forecastList.adapter = adapter

    gridLayoutManager = MainFragmentGridLayoutManager(requireContext(), null, 0, 0).apply {
      // Two columns in portrait, four in landscape; the adapter gets the same count so its span
      // lookup matches the grid.
      spanCount = if (requireContext().isPortrait()) 2 else 4
      adapter.spanCount = spanCount
      spanSizeLookup = adapter.spanSizeLookup
    }
    binding.forecastList.layoutManager = gridLayoutManager

    binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this))

    viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
    // distinctUntilChanged runs the observer only when the source value actually changes.
    settings.source.distinctUntilChanged().observe(viewLifecycleOwner, ObserverDispatch(this))
  }

  fun resetAndRefresh() {
    // Only the children are cancelled, so the scope's own job stays active for later launches.
    lifecycleScope.coroutineContext[Job]?.let { contextHolder ->
      val contextChildren: Sequence<Job> = contextHolder.children
      for (job in contextChildren) {
        job.cancel()
      }
    }

    isLoaded = false
    // Passes true, where the start-up loads pass false.
    viewModel.refresh(true)

    val activity = requireActivity()
    if (activity is MainActivity) {
      activity.applyFilter(true)
    }
  }

  private fun refreshIfStale() {
    val currentTime = System.currentTimeMillis()
    val rate = settings.refreshRate.timeInMillis
    // With a 15-minute rate of 900000 ms, any tick at least 900000 ms after lastRefreshTime resets
    // and refreshes.
    if (currentTime - lastRefreshTime >= rate) {
      resetAndRefresh()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(KEY_DISMISSED_ALERT, dismissedAlert)
    outState.putString(KEY_ANSWERED_QUIZ, answeredQuiz)
  }

  companion object {
    private const val KEY_LOCATION = "ADDRESS"
    private const val KEY_DISMISSED_ALERT = "DISMISSED_ALERT"
    private const val KEY_ANSWERED_QUIZ = "ANSWERED_POKEMON_QUIZ"

    private object FragmentMainBindingFactory : (View) -> MainScreenBinding {
      /**
       * id records which lookup failed, forecast_list or refresh_layout, so the exception names
       * the missing view; the root fills both of the first two binding fields.
       */
      override fun invoke(view: View): MainScreenBinding {
        val root = view as CoordinatorLayout
        var id = R.id.forecast_list
        val forecastList = ViewBindings.findChildViewById<DynamicBackgroundRecyclerView>(view, id)
        if (forecastList != null) {
          id = R.id.refresh_layout
          val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
          if (refreshLayout != null) {
            return MainScreenBinding(
              root, root, forecastList,
                refreshLayout,
            )
          }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
    }
  }
}
