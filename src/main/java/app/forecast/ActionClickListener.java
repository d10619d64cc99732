/*
 * A single click listener serves six kinds of list row, and the constructor that builds it decides
 * which behaviour runs. Each constructor stores three row-specific objects in first, second and
 * third and sets kind. onClick casts those objects back according to kind, so a constructor and
 * its matching case must agree on which object sits in which slot. Kinds 0 and 5 run the row's
 * callback and then play a vibrate animation. Kind 1 opens daily weather details or shows a
 * snackbar, kind 2 opens an evolution's details or shows a styled snackbar, and kinds 3 and 4 show
 * a rewarded ad when an Activity is available.
 */
package app.forecast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.fulldailyweather.FullDailyWeatherActivity;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import java.util.Objects;

import actions.ActionItem;
import callbacks.ActionCallback;
import callbacks.Callback;
import checks.NullChecks;
import collections.ListsKt;
import app.pokemon.views.DailyWeatherSection.FlowItem;
import app.ui.binding.DailyWeatherBinding;
import app.ui.binding.ConstraintLottieBinding;
import app.ui.binding.EvolutionItemBinding;
import app.ui.binding.LottieConstraintBinding;
import app.moves.ui.EvolutionsAdapter.EvolutionItem;
import app.moves.ui.PokemonWallpaperItem;
import app.wiring.CallbackDispatcher;
import app.model.Pokemon;
import com.google.android.gms.ads.rewarded.RewardedAd;
import model.units.WeatherSource;
import androidx.core.content.ContextCompat;
import rewards.RewardEarnedListener;
import app.model.type.PokemonType;
import app.ui.ViewUtilsKt;
import app.ui.card.WallpaperItem;

public final class ActionClickListener implements View.OnClickListener {

	// instance fields
	public final Object first;
	/**
	 * The three slots are untyped; their meaning depends entirely on kind, and each case re-casts
	 * them with its own types.
	 */
	public final Object second;
	public final Object third;
	/**
	 * Fixed by the constructor used: 0 wallpaper item, 1 daily weather, 2 evolution, 3 ad from a
	 * wallpaper item, 4 ad from the purchase overlay, 5 action item.
	 */
	public final int kind;

	@Override
	public final void onClick(View view) {

		switch (kind) {

			// The item's data must hold an ActionCallback, or this cast fails at click time; the
			// callback runs before the vibrate animation starts on the Lottie view.
			case 0-> {
				WallpaperItem item = (WallpaperItem) first;
				Context context = (Context) second;
				ConstraintLottieBinding viewBinding = (ConstraintLottieBinding) third;

				NullChecks.parameterNotNull(item, "this$0");
				NullChecks.parameterNotNull(viewBinding, "$this_with");

				((ActionCallback) item.data).invoke();

				Animation animation = AnimationUtils.loadAnimation(context, com.valletec.galretor.R.anim.vibrate);
				viewBinding.animationView.startAnimation(animation);
			}

			case 1-> {
				FlowItem item = (FlowItem) first;
				Context context = (Context) second;
				DailyWeatherBinding viewBinding = (DailyWeatherBinding) third;

				NullChecks.parameterNotNull(item, "this$0");
				NullChecks.parameterNotNull(viewBinding, "$this_with");

				// Full daily details open only for AccuWeather data; a day from any other source
				// gets a long snackbar on the row's root instead.
				if (item.dailyWeather.source == WeatherSource.ACCU_WEATHER) {
					FullDailyWeatherActivity activity = FullDailyWeatherActivity.NONE;
					NullChecks.valueNotNull(context, "context");
					// Passes the address, the tapped day's epoch seconds and the item's whole list
					// of epoch seconds.
					FullDailyWeatherActivity.launch(
							context,
							item.address,
							item.dailyWeather.epochSeconds,
							item.epochSecondsList);
				} else {
					ConstraintLayout root = viewBinding.root;
					NullChecks.valueNotNull(root, "root");
					ViewUtilsKt.showSnackbar(root, R.string.daily_details_accuweather_only, Snackbar.LENGTH_LONG, null);
				}
			}

			case 2-> {
				EvolutionItem item = (EvolutionItem) first;
				Context context = (Context) second;
				EvolutionItemBinding viewBinding = (EvolutionItemBinding) third;

				NullChecks.parameterNotNull(item, "this$0");
				NullChecks.parameterNotNull(viewBinding, "$this_with");

				// A non-current evolution opens its details by pokedex id; tapping the current one
				// shows a snackbar built from its name instead.
				if (!item.isCurrent) {
					PokemonDetailsActivity.Companion companion =
							PokemonDetailsActivity.Companion;
					NullChecks.valueNotNull(context, "context");
					companion.start(context, item.evolution1.pokedexId, null);
				} else {
					ConstraintLayout root = viewBinding.root;
					NullChecks.valueNotNull(root, "root");

					// The message is a string resource formatted with the evolution's name.
					String message = context.getString(
							R.string.pokemon_not_available,
							item.evolution1.name
					);
					NullChecks.valueNotNull(
							message,
							"context.getString(R.string.pokemon_is_self_template, evolution.name)"
					);

					// Snackbar background: gradient of the first two types, or the first type's color alone
					Pokemon pokemon = item.evolution1;
					Objects.requireNonNull(pokemon);
					PokemonType type1 = ListsKt.firstOrNull(pokemon.types);
					PokemonType type2 = ListsKt.getOrNull(pokemon.types, 1);
					Drawable background;
					// Example: a Pokémon with two types gets a left-to-right gradient from the
					// first type's colour to the second; one type gives a solid colour; an empty
					// type list leaves background null, and null is what gets passed on.
					if (type1 != null && type2 != null) {
						int color1 = ContextCompat.getColor(
								context, PokemonType.Companion.getColorRes(type1));
						int color2 = ContextCompat.getColor(
								context, PokemonType.Companion.getColorRes(type2));
						background = new GradientDrawable(
								GradientDrawable.Orientation.LEFT_RIGHT,
								new int[]{color1, color2});
					} else {
						if (type1 != null) {
							int color = ContextCompat.getColor(context, PokemonType.Companion.getColorRes(type1));
							background = new ColorDrawable(color);
						} else {
							background = null;
						}
					}

					// Shown with duration -1, which is Snackbar.LENGTH_SHORT, the chosen
					// background, and white text.
					ViewUtilsKt.showStyledSnackbar(
							root,
							message,
							-1,
							background,
							android.graphics.Color.WHITE);
				}
			}

			// In this slot order the ad is in first and the context in second, unlike the other
			// kinds.
			case 3-> {
				Context context = (Context) second;
				RewardedAd offer = (RewardedAd) first;
				PokemonWallpaperItem item = (PokemonWallpaperItem) third;
				int DefaultViewType = PokemonWallpaperItem.DEFAULT_VIEW_TYPE;

				NullChecks.parameterNotNull(item, "this$0");

				// Showing the ad needs an Activity; if the context is not one, the click does
				// nothing. The wallpaper item is wrapped in a CallbackDispatcher to receive the
				// ad's callbacks.
				if (context instanceof Activity) {
					offer.show(
							(Activity) context,
							new CallbackDispatcher(item));
				}
			}

			// The context comes from the overlay view itself rather than from a stored slot.
			case 4-> {
				PokemonWallpapersPurchaseStateOverlay overlay = (PokemonWallpapersPurchaseStateOverlay) first;
				RewardedAd rewardedAd = (RewardedAd) second;
				Callback onRewardItemEarned = (Callback) third;

				NullChecks.parameterNotNull(overlay, "this$0");
				NullChecks.parameterNotNull(rewardedAd, "$rewardedAd");
				NullChecks.parameterNotNull(onRewardItemEarned, "$onRewardItemEarned");
				Context context = overlay.getContext();
				// The ad only shows when the overlay sits in an Activity context; the reward
				// callback is wrapped in a RewardEarnedListener.
				if (context instanceof Activity) {
					rewardedAd.show(
							(Activity) context,
							new RewardEarnedListener(onRewardItemEarned));
				}
			}

			// Only kind 5 reaches this branch, because no constructor sets any other value. It
			// mirrors case 0 but calls the ActionItem's callback directly.
			default-> {
				ActionItem item = (ActionItem) first;
				Context context = (Context) second;
				LottieConstraintBinding viewBinding = (LottieConstraintBinding) third;
				int kind = ActionItem.DEFAULT_KIND;

				NullChecks.parameterNotNull(item, "this$0");
				NullChecks.parameterNotNull(viewBinding, "$this_with");

				item.callback.invoke();

				Animation animation = AnimationUtils.loadAnimation(context, com.valletec.galretor.R.anim.vibrate);
				viewBinding.animationView.startAnimation(animation);
			}
		}
	}

	/**
	 * The ad goes into first and the context into second, matching the casts in case 3.
	 */
	public ActionClickListener(Context context, RewardedAd offer, PokemonWallpaperItem this$0) {
		kind = 3;
		second = context;
		first = offer;
		third = this$0;
	}

	public ActionClickListener(
			PokemonWallpapersPurchaseStateOverlay this$0,
			RewardedAd rewardedAd,
			Callback onRewardItemEarned) {
		kind = 4;
		first = this$0;
		second = rewardedAd;
		third = onRewardItemEarned;
	}

	/**
	 * Sets kind 5, which onClick handles in its default branch.
	 */
	public ActionClickListener(ActionItem this$0, Context context, LottieConstraintBinding viewBinding) {
		kind = 5;
		first = this$0;
		second = context;
		third = viewBinding;
	}

	public ActionClickListener(EvolutionItem item, Context context, EvolutionItemBinding binding) {
		kind = 2;
		first = item;
		second = context;
		third = binding;
	}

	public ActionClickListener(WallpaperItem item, Context context, ConstraintLottieBinding binding) {
		kind = 0;
		first = item;
		second = context;
		third = binding;
	}

	public ActionClickListener(
			FlowItem dailyWeatherItem, Context context, DailyWeatherBinding binding) {
		kind = 1;
		this.first = dailyWeatherItem;
		this.second = context;
		this.third = binding;
	}
}
