/*
 * Shows wind speed data for an address in a bottom sheet, backed by a WindSpeedViewModel built
 * from the fragment's arguments. onCreateView inflates the binding. onViewCreated then sets up a
 * grid whose column count follows the orientation, sets the list and the sheet's peek height to
 * 85% of the screen, and starts observing the view model's state. State changes go to a
 * DispatchObserver built with this fragment. The view model is created on first access, so the
 * ADDRESS and EPOCH_SECONDS arguments must be set before then.
 */
package app.ui.windspeed

import address.Address2
import addresses.DispatchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import app.ext.isPortrait
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.binding.RecyclerScrollBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valletec.galretor.R
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import org.koin.core.parameter.parametersOf
import tracking.ScreenTracker
import ui.decoration.SpacingItemDecoration

class WindSpeedBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Valid only after onCreateView has run.
     */
    lateinit var binding: RecyclerScrollBinding
    lateinit var groupAdapter: LifecycleAwareGroupAdapter
    internal val viewModel: WindSpeedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<WindSpeedViewModel>(
            null,
            { this },
            {
                // requireArguments throws if no arguments bundle was set. A missing EPOCH_SECONDS
                // is passed on as -1.
                parametersOf(
                    requireArguments().getParcelable<Address2>("ADDRESS"),
                    requireArguments().getLong("EPOCH_SECONDS", -1L)
                )
            }
        )
    }

    override fun getTheme(): Int {
        return R.style.Theme_Material3_DynamicColors_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        groupAdapter = LifecycleAwareGroupAdapter(this)
        binding.recyclerView.apply {
            adapter = groupAdapter
            // One column in portrait and two in landscape.
            val spanCount = if (requireContext().isPortrait()) 1 else 2
            layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                // The adapter is given the same span count so that its spanSizeLookup sizes items
                // against the grid's actual columns.
                groupAdapter.spanCount = spanCount
                spanSizeLookup = groupAdapter.spanSizeLookup
            }

            val space = resources.getDimensionPixelSize(R.dimen.spacing_16)
            val spacingItemDecoration = SpacingItemDecoration(space, 0, { true }, 2)
            addItemDecoration(spacingItemDecoration)
        }

        dialog.let { dialog ->
            if (dialog is BottomSheetDialog) {
                // For example, a display 2000 px tall gives dy = 1700, which is used for both the
                // list height and the sheet's peek height.
                val dy = (resources.displayMetrics.heightPixels * 0.85).toInt()
                binding.recyclerView.apply { layoutParams = layoutParams.apply { height = dy } }
                dialog.behavior.peekHeight = dy
            }
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed even if the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, DispatchObserver(this))
        ScreenTracker.trackScreen(this, "WindSpeedBottomSheetDialogFragment")
    }
}
