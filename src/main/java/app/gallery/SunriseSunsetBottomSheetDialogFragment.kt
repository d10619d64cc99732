/*
 * Bottom-sheet dialog showing Flickr photos for a sunrise or sunset at an address taken from the
 * arguments "IS_SUNRISE" and "ADDRESS". The same arguments feed the view model and the header: a
 * title with the sunrise or sunset word coloured, a tinted sun icon and a country flag loaded
 * through Glide. It sets up the photo grid, sets the sheet's peek height, and sizes the list
 * either at once or later through BottomSheetLayoutListener. The public imageGallery and
 * galleryImageCount fields are read and written by GalleryUpdateCoroutine.
 */
package app.gallery

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valletec.galretor.R
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView
import addresses.ScreenUpdateObserver
import address.Address2
import app.ext.isPortrait
import logging.Logger2
import app.ui.binding.LottieHeaderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import photo.FlickrPhoto
import photos.PhotoGridAdapter
import tracking.ScreenTracker
import ui.decoration.SpacingItemDecoration
import com.stfalcon.imageviewer.StfalconImageViewer
import java.util.Locale

class SunriseSunsetBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    private val viewModel: FlickrPhotosViewModel by viewModel {
        parametersOf(
            requireArguments().getBoolean("IS_SUNRISE"),
            requireArguments().getParcelable<Address2>("ADDRESS")
        )
    }

    private lateinit var binding: LottieHeaderBinding
    /**
     * Open full-screen viewer; cleared in onDestroyView, and GalleryUpdateCoroutine only touches
     * it while it is non-null.
     */
    var imageGallery: StfalconImageViewer<FlickrPhoto>? = null
    /**
     * −1 means no photo list has been counted yet; GalleryUpdateCoroutine replaces it with the
     * latest list size.
     */
    var galleryImageCount = -1
    lateinit var adapter: PhotoGridAdapter
    @JvmField var layoutManager: GridLayoutManager? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        val dialogView = inflater.inflate(
            R.layout.sunrise_sunset_header, container, false
        )
        // Arguments are positional and must follow LottieHeaderBinding's constructor order; the
        // root ConstraintLayout is passed twice.
        binding = LottieHeaderBinding(
            dialogView as ConstraintLayout,
            dialogView.findRequiredView<LottieAnimationView>(R.id.animation_view),
            dialogView.findRequiredView<ImageView>(R.id.icon_one),
            dialogView.findRequiredView<ImageView>(R.id.icon_two),
            dialogView.findRequiredView<ImageView>(R.id.icon_three),
            dialogView.findRequiredView<ImageView>(R.id.icon_four),
            dialogView,
            dialogView.findRequiredView<LifecycleAwareRecyclerView>(R.id.recycler_view),
            dialogView.findRequiredView<TextView>(R.id.title_text)
        )
        return dialogView
    }

    // Looks up a child view that the layout must contain, failing with its resource name otherwise
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the viewer here makes later gallery updates skip it once the view is gone.
        imageGallery = null
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isSunrise = requireArguments().getBoolean("IS_SUNRISE")
        val address = requireArguments().getParcelable<Address2>("ADDRESS")

        // With no address, header, grid and sheet sizing are all skipped, but photos are still
        // observed and the screen tracked.
        if (address != null) {
            val stringRes: Int
            val drawableRes: Int
            // One branch picks the string, icon and colour together so they always match.
            val colorRes = if (isSunrise) {
                stringRes = R.string.text_future_sunrise
                drawableRes = R.drawable.ic_asset_sunrize
                R.color.gold
            } else {
                stringRes = R.string.text_future_sunset
                drawableRes = R.drawable.asset_sunset
                R.color.dark_orange
            }
            val color = ContextCompat.getColor(requireContext(), colorRes)
            val sunrise = getString(stringRes, address.name)
            val str = SpannableString.valueOf(sunrise)
            val red =
                getString(if (isSunrise) R.string.text_sunrise else R.string.text_sunset)
            // Case-insensitive search for the localized word; e.g. title "Future sunrise in Oslo"
            // with "Sunrise" gives start 7 and colours 7 to 14. When it is not found, the title
            // stays uncoloured.
            val start = sunrise.indexOf(red, 0, ignoreCase = true)
            if (start != -1) {
                str.setSpan(ForegroundColorSpan(color), start, start + red.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.titleText.text = str
            val sunset = ContextCompat.getDrawable(requireContext(), drawableRes)
            binding.iconThree.setImageDrawable(sunset)
            // SRC_IN paints the icon's opaque pixels in the same colour as the highlighted word.
            binding.iconThree.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            binding.iconThree.contentDescription =
                getString(if (isSunrise) R.string.text_sunrise else R.string.text_sunset)

            val countryCode = address.countryCode
            // Locale.ROOT keeps the lowercasing independent of the device locale, so codes such as
            // "IT" don't turn into a dotless i.
            val flagUrl = "https://flagcdn.com/256x192/%1\$s.webp".format(countryCode.lowercase(Locale.ROOT))

            binding.iconOne.contentDescription = countryCode

            Glide.with(this)
                .load(flagUrl)
                .into(binding.iconOne)

            // The adapter's item callback is a GalleryOpener bound to this fragment.
            adapter = PhotoGridAdapter(GalleryOpener(this) as functions.Callback<Int, Unit>)
            binding.recyclerView.adapter = adapter

            val spacing = resources.getDimensionPixelSize(R.dimen.image_gallery_spacing)
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, 0, null, 6))

            // One column in portrait, two otherwise.
            val spanCount = 1.takeIf { requireContext().isPortrait() } ?: 2
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            binding.recyclerView.layoutManager = layoutManager
            adapter.addLoadStateListener(GalleryVisibilityHandler(this, binding))

            val dialog: Dialog? = this.dialog
            if (dialog is BottomSheetDialog) {
                // Example: a 2000 px tall screen gives a peek height of 1700 px.
                val parentHeight =  resources.displayMetrics.heightPixels
                val newHeight = (parentHeight * 0.85).toInt()
                bottomSheetBehavior = dialog.behavior
                bottomSheetBehavior!!.peekHeight = newHeight
                val flickrImageView = binding.flickrImageView
                // A header with no layout yet would report an empty rect, so the same sizing is
                // then deferred to BottomSheetLayoutListener.
                if (ViewCompat.isLaidOut(flickrImageView) && !flickrImageView.isLayoutRequested) {
                    val flickrImageViewRectangle = Rect()
                    binding.flickrImageView.getDrawingRect(flickrImageViewRectangle)
                    binding.contentLayout.offsetDescendantRectToMyCoords(binding.flickrImageView, flickrImageViewRectangle)
                    val relativeBottom = flickrImageViewRectangle.bottom

                    val parent = dialog.findViewById<View>(com.google.android.material.R.id.coordinator)
                    // Prefers the coordinator's real height over the screen height.
                    val parentHeight = parent?.height ?: parentHeight
                    Logger2.log("Relative Bottom: $relativeBottom, Parent Height: $parentHeight")

                    binding.recyclerView.updateLayoutParams {
                        height = parentHeight - relativeBottom
                    }
                    binding.animationView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Centres the animation in the sheet space below the header, minus half
                        // its size.
                        val margin = (newHeight - relativeBottom) / 2 - resources.getDimensionPixelSize(
                            R.dimen.image_gallery_lottie_size
                        ) / 2
                        setMargins(0, margin, 0, 0)
                    }
                } else {
                    // Screen height and peek height go along as fallbacks for the listener's
                    // identical calculation.
                    binding.flickrImageView.addOnLayoutChangeListener(
                        BottomSheetLayoutListener(binding, dialog, parentHeight, newHeight, this)
                    )
                }
            }
        }
        // Bound to the view lifecycle so updates stop once the view is destroyed.
        viewModel.photos.observe(viewLifecycleOwner, ScreenUpdateObserver(this))

        ScreenTracker.trackScreen(this, "SunriseSunsetBottomSheetDialogFragment")
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
