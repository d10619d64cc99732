/*
 * Binds the current-weather header row: the city name, a particle animation chosen from the
 * weather condition, the date and time in the location's time zone, and a country flag loaded with
 * Glide. createViewHolder builds the binding through createBinding and attaches click listeners
 * once per holder. bind then fills the views for this item and keeps a reference to the
 * WeatherView. That reference is shared with the attach, detach, pause and resume callbacks, which
 * start or stop its confetti animation. Until bind has run once, they find it null and do nothing.
 */
package app.pokemon.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import bindings.Binding;
import checks.NullChecks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.matteobattilana.weather.PrecipType;
import com.github.matteobattilana.weather.WeatherView;
import com.valletec.galretor.ui.screen.main.view.CurrentDateTextView;
import com.valletec.galretor.ui.screen.main.view.CurrentTimeTextView;
import com.github.jinatonic.confetti.ConfettiManager;
import databinding.CurrentWeatherBinding;
import effects.WeatherEffects;
import java.util.Arrays;
import app.glide.ImageVisibilityListener;
import app.ui.items.BindingItem;
import address.Address2;
import lookup.ViewLookup;
import sections.GroupItem;
import text.regex.StringHelper;
import app.model.type.WeatherCondition;
import viewholders.BindingViewHolder;
import app.model.weather.CurrentWeather;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;
import java.util.TimeZone;

public final class CurrentWeatherItem extends BindingItem<CurrentWeatherBinding> {
    /**
     * Set by bind and read by the four lifecycle callbacks; it stays null until the first bind.
     */
    @Nullable
    public WeatherView weatherView;

    @NotNull
    public final Address2 address;

    public final CurrentWeather weatherInfo;

    @NotNull
    public final TimeZone timeZone;

    public CurrentWeatherItem(@NotNull Address2 address,
                              CurrentWeather weatherInfo,
                              @NotNull TimeZone timeZone) {
        super();
        NullChecks.checkParam(address, "address");
        NullChecks.checkParam(timeZone, "timeZone");
        this.address = address;
        this.weatherInfo = weatherInfo;
        this.timeZone = timeZone;
    }

    /**
     * Restarts the particle animation when the row comes back on screen. The manager itself can be
     * null, so both the view and the manager are checked.
     */
    @Override
    public void onViewAttachedToWindow(@NotNull com.xwray.groupie.viewbinding.GroupieViewHolder<CurrentWeatherBinding> viewHolder) {
        WeatherView weatherView = this.weatherView;
        if (weatherView != null) {
            ConfettiManager confettiManager = weatherView.getConfettiManager();
            if (confettiManager != null) {
                confettiManager.animate();
            }
        }
    }

    /**
     * Stops the animation when the row leaves the window; a later attach or resume starts it
     * again.
     */
    @Override
    public void onViewDetachedFromWindow(@NotNull com.xwray.groupie.viewbinding.GroupieViewHolder<CurrentWeatherBinding> viewHolder) {
        WeatherView weatherView = this.weatherView;
        if (weatherView != null) {
            ConfettiManager confettiManager = weatherView.getConfettiManager();
            if (confettiManager != null) {
                confettiManager.terminate();
            }
        }
    }

    @NotNull
    public GroupItem createItemHolder(@NotNull View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return 2131558497;
    }

    @Override
    public void bind(@NotNull Binding viewBinding, int position) {
        var binding = (CurrentWeatherBinding) viewBinding;
        NullChecks.checkParam(binding, "viewBinding");
        var context = binding.root.getContext();
        binding.cityText.setText(this.address.name);

        WeatherEffects weatherEffects = WeatherEffects.INSTANCE;
        WeatherCondition weatherType = this.weatherInfo.weatherType;
        NullChecks.checkParam(weatherType, "weatherType");
        PrecipType weatherData;
        // Maps the condition to one of three particle kinds. RAIN, THUNDERSTORM and HURRICANE all
        // show rain, SNOW shows snow, and any other constant falls through to CLEAR.
        switch (weatherType) {
            case RAIN:
            case THUNDERSTORM:
            case HURRICANE:
                weatherData = PrecipType.RAIN;
                break;
            case SNOW:
                weatherData = PrecipType.SNOW;
                break;
            default:
                weatherData = PrecipType.CLEAR;
                break;
        }
        binding.weatherView.setWeatherData(weatherData);
        this.weatherView = binding.weatherView;

        // Both clocks get the location's zone, so the date and time shown follow the address
        // rather than the device.
        binding.dateView.setTimeZone(this.timeZone);
        binding.timeView.setTimeZone(this.timeZone);

        var countryCode = this.address.countryCode;
        if (!StringHelper.isNullOrBlank(countryCode)) {
            binding.countryImageView.setContentDescription(countryCode);

            Object[] formatArgs = new Object[1];

            // Locale.ROOT keeps the lowering independent of the device language. For example, "GB"
            // becomes "gb", which fills the single placeholder of the flag URL template.
            var lowerCode = countryCode.toLowerCase(Locale.ROOT);
            NullChecks.checkValue(lowerCode, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
            formatArgs[0] = lowerCode;
            var url = String.format("https://flagcdn.com/256x192/%1$s.webp", Arrays.copyOf(formatArgs, 1));
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
            ImageView countryImageView = binding.countryImageView;
            NullChecks.checkValue(countryImageView, "countryImageView");

            // The listener is attached before into() so it is registered for this request. into()
            // starts the load and replaces any earlier request on the same ImageView.
            requestBuilder.listener(
                new ImageVisibilityListener(countryImageView)
            ).into(binding.countryImageView);
        } else {
            // GONE, so the flag takes no space in the layout.
            binding.countryImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        WeatherView weatherView = this.weatherView;
        if (weatherView != null) {
            ConfettiManager confettiManager = weatherView.getConfettiManager();
            if (confettiManager != null) {
                confettiManager.terminate();
            }
        }
    }

    @Override
    public void onResume() {
        WeatherView weatherView = this.weatherView;
        if (weatherView != null) {
            ConfettiManager confettiManager = weatherView.getConfettiManager();
            if (confettiManager != null) {
                confettiManager.animate();
            }
        }
    }

    @NotNull
    public BindingViewHolder<CurrentWeatherBinding> createViewHolder(@NotNull View itemView) {
        NullChecks.checkParam(itemView, "itemView");
        Binding itemBinding = createBinding(itemView);
        BindingViewHolder bindingViewHolder = new BindingViewHolder<>(itemBinding);
        final var binding = (CurrentWeatherBinding) bindingViewHolder.binding;
        final var context = binding.root.getContext();
        binding.cityText.setOnClickListener(new CityClickListener(context, 0));
        binding.actionArea.setOnClickListener(new InfoClickListener(context, 0));
        return bindingViewHolder;
    }

    @NotNull
    @Override
    public Binding createBinding(@NotNull View view) {
        NullChecks.checkParam(view, "view");
        int id = 2131361994;
        ImageView countryImageView = (ImageView) ViewLookup.findChildViewById(view, id);
        if (countryImageView != null) {
            id = 2131361997;
            CurrentDateTextView dateView = (CurrentDateTextView) ViewLookup.findChildViewById(view, id);
            if (dateView != null) {
                id = 2131361998;
                TextView cityText = (TextView) ViewLookup.findChildViewById(view, id);
                if (cityText != null) {
                    id = 2131361999;
                    CurrentTimeTextView timeView = (CurrentTimeTextView) ViewLookup.findChildViewById(view, id);
                    if (timeView != null) {
                        id = 2131362147;
                        Barrier temperatureBarrier = (Barrier) ViewLookup.findChildViewById(view, id);
                        if (temperatureBarrier != null) {
                            id = 2131362495;
                            ImageView actionArea = (ImageView) ViewLookup.findChildViewById(view, id);
                            if (actionArea != null) {
                                // The root view is itself the WeatherView, and it is passed both
                                // as the binding's root and as its weatherView field.
                                WeatherView weatherView = (WeatherView) view;
                                return
                                new CurrentWeatherBinding(weatherView, countryImageView, dateView, cityText, timeView, temperatureBarrier, actionArea, weatherView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
