/*
 * Serves two unrelated callbacks through a pair of fields set by the constructor. Built with a
 * forecast card binding and a wallpaper item, it acts as a palette listener: it picks a swatch,
 * animates the card's background and text colours toward it, and, when the item carries an image
 * request, records the day's colours on the hosting weather activity and recolours the first small
 * and the first standard native ad item in the fragment's adapter. Built with a DataComponent and
 * an Iterable, it acts as a request whose execute deletes those items through the component's
 * repository.
 */
package app.wiring;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.u_2;

import com.valletec.galretor.ui.screen.fulldailyweather.FullDailyWeatherActivity;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import kotlin.Pair;
import f0.ColorUtils;
import app.pokemon.views.SmallNativeAdItem;
import ads2.NativeAdItem;
import data.migrations.ImageRequest;
import k5.ApiClient;
import app.ui.binding.ForecastCardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.pokemon.list.DailyWeatherFragment;
import app.forecast.WallpaperItem;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import java.util.Calendar;
import java.util.Map;

public final class ColorAnimationTask implements ApiClient.Request, Palette.PaletteAsyncListener {
    /**
     * Holds either the ForecastCardBinding or the DataComponent, depending on which constructor
     * ran.
     */
    public final Object view;
    /**
     * Holds the partner of view: the WallpaperItem or the Iterable of items to delete.
     */
    public final Object host;

    @Override
    public void onGenerated(Palette palette) {
        ForecastCardBinding binding = (ForecastCardBinding) this.view;
        WallpaperItem wallpaperItem = (WallpaperItem) host;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(wallpaperItem, "this$0");
        Palette.Swatch swatch;
        if (palette == null) {
            swatch = null;
        } else {
            // Swatch choice falls back in a fixed order: vibrant, then muted, then dominant. Each
            // later lookup runs only when the earlier one found nothing.
            Target primaryTarget = Target.VIBRANT;
            swatch = palette.getSwatchForTarget(primaryTarget);
        }
        if (swatch == null) {
            if (palette == null) {
                swatch = null;
            } else {
                Target fallbackTarget = Target.MUTED;
                swatch = palette.getSwatchForTarget(fallbackTarget);
            }
            if (swatch == null) {
                if (palette == null) {
                    swatch = null;
                } else {
                    swatch = palette.getDominantSwatch();
                }
            }
        }
        // With no swatch at all, including when the palette is null, nothing is animated or
        // recorded.
        if (swatch != null) {
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            // Both animations start from -1, which as an ARGB int is opaque white. They run for
            // 500 ms toward the swatch colour and toward its matching text colour.
            ObjectAnimator cardAnimator = ObjectAnimator.ofObject(binding.cardView, "cardBackgroundColor", argbEvaluator,
                    Integer.valueOf(-1), Integer.valueOf(swatch.getRgb()));
            cardAnimator.setDuration(500L);
            cardAnimator.start();
            int textColor = ColorUtils.findTextColor(swatch, 0.0F, 0, 3);
            ObjectAnimator textAnimator = ObjectAnimator.ofObject(binding.textView, "textColor", argbEvaluator, Integer.valueOf(-1),
                    Integer.valueOf(textColor));
            textAnimator.setDuration(500L);
            textAnimator.start();
            // Without an image request, only the card itself is recoloured.
            ImageRequest request = wallpaperItem.imageRequest;
            if (request != null) {
                int color = swatch.getRgb();
                DailyWeatherFragment fragment = request.getFragment();
                long timestamp = request.getEpochSeconds();
                DailyWeatherFragment.Companion companion = DailyWeatherFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity hostActivity = fragment.requireActivity();
                // Colours are recorded only when the fragment's activity is a
                // FullDailyWeatherActivity. The key is Calendar.DAY_OF_WEEK (1 for Sunday through
                // 7 for Saturday) of the date derived from the timestamp, so two requests that
                // fall on the same weekday overwrite each other's colour pair.
                if (hostActivity instanceof FullDailyWeatherActivity) {
                    FullDailyWeatherActivity activity = (FullDailyWeatherActivity) hostActivity;
                    Map dayColors = activity.dayColors;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(u_2.c(timestamp));
                    dayColors.put(calendar.get(Calendar.DAY_OF_WEEK), new Pair<>(color, textColor));
                    // The toolbar is refreshed only when the activity's epochSeconds equals this
                    // request's timestamp.
                    if (activity.epochSeconds == timestamp) {
                        activity.updateToolbarColors(true);
                    }
                }
                GroupAdapter groupAdapter = fragment.groupAdapter;
                // An unset adapter throws UninitializedPropertyAccessException; the throw null
                // after it is never reached.
                if (groupAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
                    throw null;
                }
                // Only the first SmallNativeAdItem found is updated. An empty adapter finds none.
                int itemCount = groupAdapter.getItemCount();
                int i = 0;
                Item groupItem;
                while (true) {
                    if (i >= itemCount) {
                        groupItem = null;
                        break;
                    }
                    groupItem = groupAdapter.getItem(i);
                    Intrinsics.checkNotNullExpressionValue(groupItem, "getItem(position)");
                    if (groupItem instanceof SmallNativeAdItem) {
                        break;
                    }
                    i++;
                }
                Item colorAdItem = (SmallNativeAdItem) groupItem;
                if (colorAdItem != null) {
                    SmallNativeAdItem.Colors colors = new SmallNativeAdItem.Colors(Integer.valueOf(color), null, 2);
                    colorAdItem.notifyChanged(colors);
                }
                // The adapter is read again for a second linear scan, this time for the first
                // NativeAdItem. Both ad types receive the same swatch colour.
                GroupAdapter nativeGroupAdapter = fragment.groupAdapter;
                if (nativeGroupAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
                    throw null;
                }
                int nativeItemCount = nativeGroupAdapter.getItemCount();
                int j = 0;
                Item nativeGroupItem;
                while (true) {
                    if (j >= nativeItemCount) {
                        nativeGroupItem = null;
                        break;
                    }
                    nativeGroupItem = nativeGroupAdapter.getItem(j);
                    Intrinsics.checkNotNullExpressionValue(nativeGroupItem, "getItem(position)");
                    if (nativeGroupItem instanceof NativeAdItem) {
                        break;
                    }
                    j++;
                }
                Item nativeAdItem = (NativeAdItem) nativeGroupItem;
                if (nativeAdItem != null) {
                    NativeAdItem.CustomColors colors = new NativeAdItem.CustomColors(Integer.valueOf(color), null, 2);
                    nativeAdItem.notifyChanged(colors);
                }
                // The swatch RGB value is also stored in the fragment's lastSpanCount field.
                fragment.lastSpanCount = color;
                return;
            }
        }
    }

    @Override
    public Object execute() {
        // Deletes the stored items through the component's repository and returns null.
        DataComponent component = (DataComponent) this.view;
        Iterable items = (Iterable) host;
        component.repository.deleteItems(items);
        return null;
    }

    /**
     * Pairs a component with the items for execute.
     */
    public ColorAnimationTask(DataComponent view, Iterable host) {
        this.view = view;
        this.host = host;
    }

    /**
     * Pairs a card binding with its wallpaper item for onGenerated.
     */
    public ColorAnimationTask(ForecastCardBinding view, WallpaperItem host) {
        this.view = view;
        this.host = host;
    }
}
