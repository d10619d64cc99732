/*
 * Shows the air quality for an address and a moment in a bottom sheet whose only content is a
 * recycler list. The "ADDRESS" and "EPOCH_SECONDS" arguments go to the view model through Koin
 * parameters. Once the view exists, the recycler gets a lifecycle-aware group adapter, a grid
 * layout and item spacing. The sheet is then sized to most of the screen. Each State the view
 * model publishes goes to a DispatchObserver bound to this fragment.
 */
package airquality

import address.Address2 as Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.isPortrait
import tracking.ScreenTracker
import app.ui.binding.RecyclerScrollBinding
import addresses.DispatchObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valletec.galretor.R
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.decoration.SpacingItemDecoration

class AirQualityBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first access, so the arguments must already be set; requireArguments throws if
     * the fragment has none.
     */
    val viewModel: AirQualityViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelable<Address>("ADDRESS"),
            requireArguments().getLong("EPOCH_SECONDS")
        )
    }

    lateinit var binding: RecyclerScrollBinding
    lateinit var groupAdapter: LifecycleAwareGroupAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        groupAdapter = LifecycleAwareGroupAdapter(this)
        binding.recyclerView.adapter = groupAdapter

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // One column in portrait, two in landscape.
            val spanCount = if (requireContext().isPortrait()) 1 else 2
            layoutManager = GridLayoutManager(requireContext(), spanCount).also {
                // The adapter gets the same span count so that its spanSizeLookup sizes items
                // against the grid's real column count.
                groupAdapter.spanCount = spanCount
                it.spanSizeLookup = groupAdapter.spanSizeLookup
            }

            val margins = this@AirQualityBottomSheetFragment.resources.getDimensionPixelSize(R.dimen.align)
            addItemDecoration(
                SpacingItemDecoration(margins, 0, null, 6)
            )
        }

        dialog?.let { dialog ->
            if (dialog is BottomSheetDialog) {
                // 85% of the screen height; on a 2000 px tall screen this gives 1700 px for both
                // the list and the peek height.
                val height = (resources.displayMetrics.heightPixels * 0.85).toInt()
                binding.recyclerView.updateLayoutParams {
                    this.height = height
                }

                // With the peek height equal to the list height, the sheet opens fully without
                // being dragged up.
                dialog.behavior.peekHeight = height
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself lives on.
        viewModel.state.observe(viewLifecycleOwner, DispatchObserver(this))
        ScreenTracker.trackScreen(this, "AirQualityBottomSheetDialogFragment")
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
}
