package app.pokemon.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger2
import app.model.type.WeatherCondition
import app.model.weather.CurrentWeather
import app.ui.items.BindingItem
import app.ui.binding.WeatherItemBinding
import com.bumptech.glide.Glide
import com.valletec.galretor.R
import visuals.WeatherBackgrounds

class WeatherItemDelegate(private val model: CurrentWeather): BindingItem<WeatherItemBinding>()
{
  override fun getLayoutId(): Int = R.layout.weather_item

  override fun bind(viewHolder: WeatherItemBinding, position: Int)
  {
    viewHolder.run {
      val context = root.context
      // apply the core text field
      temp.setValue(model.temp)
      feelsLike.setValue(model.feelsLike)
      high.setValue(model.high)
      low.setValue(model.low)

      // Reads visibility after high and low are set, so it must stay below those calls.
      label.visibility =
         if(high.visibility == View.VISIBLE && low.visibility == View.VISIBLE) View.VISIBLE
         else View.INVISIBLE
      description.text = model.description

      // load the image async
      Logger2.info("Attempting to load weather image: ${model.iconUrl}")
      // The remote icon is drawn as a compound drawable on the description text.
      val loadBuilder = Glide.with(context).load(model.iconUrl)
      loadBuilder
        .into(CompoundDrawableTarget(description) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)

      // refresh the weather icon
      val iconId: Int = if(model.isDayTime && (model.weatherType == WeatherCondition.CLEAR || model.description.equals("SUNNY", true))) R.drawable.clear_day_default
                 else when(model.weatherType) {
                 // The clear-day icon wins when it is daytime and the type is CLEAR or the
                 // description is "SUNNY", ignoring case. Of the types not listed, WINDY shows the
                 // wind and the rest the cloud.
                 WeatherCondition.THUNDERSTORM,
                 WeatherCondition.HURRICANE,
                 WeatherCondition.RAIN     ->    R.drawable.animated_rain
                 WeatherCondition.SNOW     ->    R.drawable.animated_snow
                 else -> if(model.weatherType == WeatherCondition.WINDY) R.drawable.animated_wind
                                   else R.drawable.animated_cloud
               }
      Glide.with(context).asDrawable().load(iconId).into(icon)

      //set end margin based on the weather icon
      with(context) {
        // Reassigning layoutParams applies the new margin. The else branch covers the cloud and
        // wind icons.
        description.layoutParams = (description.layoutParams as ConstraintLayout.LayoutParams).apply {
          marginEnd = resources.getDimensionPixelSize(
            when (iconId) {
              R.drawable.animated_rain -> R.dimen.extraglide_double_margin
              R.drawable.animated_snow -> R.dimen.extraglide_triple_margin
              R.drawable.clear_day_default -> R.dimen.extraglide_quad_margin
              else -> R.dimen.extraglide_margin
            }
          )
        }
      }

      // update the animation
      with(lottie) {
        contentDescription = model.description
        setAnimation(WeatherBackgrounds.animationRes(model.weatherType, model.isDayTime))
      }

    }
  }

  override fun createBinding(view: View): WeatherItemBinding = WeatherItemBinding.bind(view)

}
