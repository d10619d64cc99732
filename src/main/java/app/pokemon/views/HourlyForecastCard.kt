/*
 * Builds the hourly forecast card: a header that toggles a stored expanded flag, above a
 * collapsible row holding a horizontal, snapping list with one fixed-width cell per hourly entry.
 * The card wraps an ExpandableGroup whose own header is an empty Section, so only the list row
 * collapses, while the toggle item serves as the card's header. The list row creates its inner
 * adapter on the first bind to a view. It fills that adapter with one cell per HourlyWeather, and
 * every cell shares one Glide request manager, one time zone and one width derived from the screen
 * width.
 */
package app.pokemon.views

import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.BindingItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.valletec.galretor.R
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter
import databinding.HourlyItemBinding
import app.ui.binding.ScrollHostBinding
import app.ext.isPortrait
import com.xwray.groupie.Section
import java.util.TimeZone
import app.model.weather.HourlyWeather

class HourlyForecastCard(
    hourlyWeathers: List<HourlyWeather>,
    timeZone: TimeZone,
    preferences: SharedPreferences
) : Section() {

    init {
        // The empty Section is the expandable group's always-shown part and adds no rows, so
        // expanding or collapsing shows or hides just the list.
        val expandableGroup = com.xwray.groupie.ExpandableGroup(Section(emptyList()))
        expandableGroup.add(HourlyListSection(hourlyWeathers, timeZone))

        this.add(expandableGroup)

        // An absent key reads as true, so the list starts expanded until the flag is stored as
        // false; the same key is handed to the header below.
        val isExpanded = preferences.getBoolean("HOURLY_WEATHER_LIST_EXPANDED_COLLAPSED", true)
        expandableGroup.setExpanded(isExpanded)

        setHeader(
            PreferenceToggleItem(
                R.string.hourly_forecast,
                preferences,
                "HOURLY_WEATHER_LIST_EXPANDED_COLLAPSED",
                { expanded ->
                    if (expandableGroup.isExpanded != expanded) {
                        expandableGroup.onToggleExpanded()
                    }
                })
        )
    }

    private class HourlyListSection(
        private val hourlyWeathers: List<HourlyWeather>,
        private val timeZone: TimeZone
    ) : BindingItem<ScrollHostBinding>() {
        /**
         * The adapter this item last installed, compared by identity with the view's adapter to
         * tell whether the view still shows this item's cells.
         */
        private var boundAdapter: RecyclerView.Adapter<*>? = null

        override fun getLayout(): Int = R.layout.card_hourly_list

        override fun bind(viewBinding: ScrollHostBinding, position: Int) {
            val binding = viewBinding
            // Items are built when the view does not hold this instance's adapter. Later binds to
            // the same view keep the adapter and the hourly items already set.
            if (boundAdapter != null && binding.recyclerView.adapter === boundAdapter) return

            // More items fit on screen when the device is not in portrait
            val itemWidth = binding.root.context.run {
                // Integer division of the screen width: on a 1080 px portrait screen each cell is
                // 1080 / 5 = 216 px, so five cells fill the width; on a 2340 px landscape screen
                // each is 2340 / 7 = 334 px.
                val pixels = resources.displayMetrics.widthPixels
                val divider = if (isPortrait()) 5 else 7
                pixels / divider
            }
            // One request manager tied to the view's context is shared by all cells built in this
            // bind.
            val scope = Glide.with(binding.root.context)
            val items = hourlyWeathers.map {
                HourlyItem(itemWidth, it, scope, timeZone)
            }
            val groupAdapter = LifecycleAwareGroupAdapter(binding.root)
            binding.recyclerView.adapter = groupAdapter
            groupAdapter.update(items)
            // Recorded last, so the early return above matches only once the adapter is both
            // installed and filled.
            boundAdapter = groupAdapter
        }

        override fun createViewHolder(itemView: View): com.xwray.groupie.viewbinding.GroupieViewHolder<ScrollHostBinding> {
            val binding = initializeViewBinding(itemView)
            val viewHolder = com.xwray.groupie.viewbinding.GroupieViewHolder(binding)
            val context = binding.root.context
            val layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The layout manager and snap helper are set once per view holder rather than in bind,
            // which can run again on the same view; the snap helper ends each fling with the
            // nearest cell centred.
            val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.layoutManager = layoutManager
            return viewHolder
        }

        override fun initializeViewBinding(view: View): ScrollHostBinding =
            ScrollHostBinding.bind(view)
    }

    /**
     * One hour's cell, whose width is fixed when its view holder is created rather than on each
     * bind.
     */
    private class HourlyItem(
        private val width: Int,
        private val hourlyWeather: HourlyWeather,
        private val imageLoader: RequestManager,
        private val timeZone: TimeZone
    ) : BindingItem<HourlyItemBinding>() {
        override fun getLayout(): Int = R.layout.item_hourly_forecast

        override fun bind(viewBinding: HourlyItemBinding, position: Int) {
            val binding = viewBinding
            val context = binding.root.context
            binding.temp.setValue(hourlyWeather.temp)
            binding.icon.contentDescription = hourlyWeather.description
            imageLoader.load(hourlyWeather.iconUrl)
                .into(binding.icon)
            binding.description.text = hourlyWeather.description
            binding.time.epochSeconds = hourlyWeather.epochSeconds
            binding.time.timeZone = timeZone

            val precipitation = hourlyWeather.precipitation
            // Null and non-positive chances both hide the line, while a value such as 30 is shown
            // through the percentage template. Both branches set visibility because a reused view
            // may still show the other case.
            if (precipitation != null && precipitation > 0) {
                binding.precipitation.visibility = View.VISIBLE
                // R.string.percentage_template
                val string =
                    context.getString(R.string.percentage_template, precipitation)
                binding.precipitation.text = string
            } else {
                binding.precipitation.visibility = View.GONE
            }
        }

        override fun createViewHolder(itemView: View): com.xwray.groupie.viewbinding.GroupieViewHolder<HourlyItemBinding> {
            val binding = initializeViewBinding(itemView)
            val viewHolder = com.xwray.groupie.viewbinding.GroupieViewHolder(binding)
            val rootView = binding.root
            // The cast relies on the root having been inflated against the RecyclerView. Every
            // cell from one bind carries the same width, so a holder reused by another cell keeps
            // the right size.
            val layoutParams2 = rootView.layoutParams as RecyclerView.LayoutParams
            layoutParams2.width = width
            rootView.layoutParams = layoutParams2
            return viewHolder
        }

        override fun initializeViewBinding(view: View): HourlyItemBinding =
            HourlyItemBinding.bind(view)
    }
}
