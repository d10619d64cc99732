/*
 * Shows a daily weather screen as a list. A view model is created on first use from the address
 * and epoch seconds in the fragment arguments. It publishes states that a StateObserver renders
 * into a grid-based RecyclerView. onViewCreated attaches the adapter, layout manager and spacing
 * first and registers the observer last.
 */
package app.pokemon.list

import address.Address2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valletec.galretor.R
import com.valletec.galretor.databinding.FragmentFullDailyWeatherBinding
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import ui.decoration.SpacingItemDecoration
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.parametersOf
import app.ui.state.StateObserver
import app.ext.isPortrait
import com.valletec.galretor.ext.viewBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DailyWeatherFragment : Fragment(R.layout.fragment_full_daily_weather) {
    @JvmField var lastSpanCount: Int? = null
    var layoutInitialized = false

    /**
     * NONE skips locking, and in this fragment the property is read only from onViewCreated. The
     * arguments lambda runs only when the view model is first built, so requireArguments() throws
     * at that point if no arguments were set.
     */
    val viewModel: DailyWeatherViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DailyWeatherViewModel>(
            null,
            { this },
            {
                parametersOf(
                    requireArguments().getParcelable<Address2>("ADDRESS"),
                    requireArguments().getLong("EPOCH_SECONDS")
                )
            }
        )
    }

    val binding by viewBinding(FragmentFullDailyWeatherBinding::bind)
    lateinit var groupAdapter: LifecycleAwareGroupAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        groupAdapter = LifecycleAwareGroupAdapter(this)

        binding.secondRecyclerView.adapter = groupAdapter
        val portrait = requireContext().isPortrait()
        // Portrait gets one column and landscape two. The adapter is given the same count so its
        // span lookup sizes items against the grid's real width.
        val spanCount = if (portrait) 1 else 2
        val gridLayoutManager = GridLayoutManager(
            requireContext(),
            spanCount
        )
        groupAdapter.spanCount = spanCount
        gridLayoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.secondRecyclerView.layoutManager = gridLayoutManager
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.rec_view_hori_pad)
        binding.secondRecyclerView.addItemDecoration(
            SpacingItemDecoration(horizontalPadding, 0, null, 6)
        )

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // while the view model survives.
        viewModel.uiState.observe(viewLifecycleOwner, StateObserver(this))
    }

    companion object
}
