/*
 * Shows UV index readings in a bottom sheet. The view model is built from the address and epoch
 * seconds passed in the fragment arguments, and its state is observed and handed to StateObserver.
 * The list is laid out as a grid with one column in portrait and two in landscape. binding and
 * groupAdapter are lateinit, so onCreateView must run before onViewCreated and before either
 * public callback.
 */
package app.ui.state

import address.Address2 as Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.isPortrait
import app.ui.binding.RecyclerScrollBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valletec.galretor.R
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tracking.ScreenTracker
import ui.decoration.SpacingItemDecoration

class UvIndexBottomSheetDialogFragment : BottomSheetDialogFragment() {
  lateinit var binding: RecyclerScrollBinding
  /**
   * Created lazily on first access; a missing EPOCH_SECONDS argument becomes -1 before it reaches
   * the view model.
   */
  val viewModel: UvIndexViewModel by viewModel {
    parametersOf(
      requireArguments().getParcelable<Address>("ADDRESS"),
      requireArguments().getLong("EPOCH_SECONDS", -1L)
    )
  }
  lateinit var groupAdapter: LifecycleAwareGroupAdapter

  override fun getTheme() = R.style.BottomSheetDialogTheme

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = RecyclerScrollBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The adapter is created and attached first because the layout manager setup below reads its
    // spanCount and spanSizeLookup.
    groupAdapter = LifecycleAwareGroupAdapter(this).also {
      binding.recyclerView.adapter = it
    }
    val portrait = requireContext().isPortrait()
    val spanCount = if (portrait) 1 else 2
    binding.recyclerView.apply {
      layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
        // The adapter gets the same span count as the grid, so its lookup sizes items against the
        // real column count.
        groupAdapter.spanCount = spanCount
        spanSizeLookup = groupAdapter.spanSizeLookup
      }
      val spacing = this@UvIndexBottomSheetDialogFragment.resources.getDimensionPixelSize(R.dimen.divider_height)
      addItemDecoration(SpacingItemDecoration(spacing, 0, `UvIndexViewModel$UnselectedFilterPredicate`.INSTANCE, 2))
    }
    (dialog as? BottomSheetDialog)?.let {
      // Example: on a screen 2000 px tall, heightPx is 1700. That value is used both as the list
      // height and as the peek height, so the sheet opens at the list's full height.
      val heightPx = (resources.displayMetrics.heightPixels * 0.85).toInt()
      binding.recyclerView.apply { updateLayoutParams { height = heightPx } }
      it.behavior.peekHeight = heightPx
    }
    // Observing with viewLifecycleOwner ties updates to this view instance rather than to the
    // whole fragment lifetime.
    viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
    ScreenTracker.trackScreen(this, "UVIndexBottomSheetDialogFragment")
  }

  fun onGraphItemPositionChanged(position: Int) { `UvIndexBottomSheetDialogFragment$PageSelector`(this).o(position) }

  fun onAdBannerClosed() { `UvIndexBottomSheetDialogFragment$BindingRefresher`(this).e() }

  companion object {
    const val INITIAL_VALUE = 0
  }
}
