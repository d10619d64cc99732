/*
 * Section header row that shows a title and an expand or collapse arrow backed by a boolean
 * SharedPreferences entry, and reports changes through onToggled. The constructor registers a
 * preference listener, and release unregisters it and clears the handler, so each item must be
 * released when it is dropped. Clicks and long clicks on the title go to listeners that are given
 * this item.
 */
package app.pokemon.views;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valletec.galretor.R;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import app.clicks.ExtendedClickDispatcher;
import app.forecast.ItemLongClickListener;
import app.ui.binding.ConstraintTextBinding2;
import app.ui.items.BindingItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class PreferenceToggleItem extends BindingItem<ConstraintTextBinding2> {
  /**
   * Six keys, one per collapsible section; DailyWeatherSection passes the first.
   */
  public static final List<String> expandedPreferenceKeys = CollectionsKt.listOf(new String[]{"DAILY_WEATHER_LIST_EXPANDED_COLLAPSED",
      "HOLIDAY_EXPANDED_COLLAPSED", "HOURLY_WEATHER_LIST_EXPANDED_COLLAPSED", "SUNRISE_SUNSET_EXPANDED_COLLAPSED",
      "WEATHER_DETAILS_EXPANDED_COLLAPSED", "WEATHER_SUMMARY_EXPANDED_COLLAPSED"});
  /**
   * Set on bind and cleared in release.
   */
  public TextView toggleView;
  public final int titleResId;
  public final SharedPreferences prefs;
  public final String prefKey;
  public final Function1<Boolean, Unit> onToggled;
  public final Handler mainHandler;
  /**
   * Held in a field because SharedPreferences keeps registered listeners only through weak
   * references; without this field the listener could be garbage-collected.
   */
  public final SharedPreferences.OnSharedPreferenceChangeListener prefListener;

  @Override
  public GroupieViewHolder<ConstraintTextBinding2> createViewHolder(View itemView) {
    GroupieViewHolder<ConstraintTextBinding2> holder = new GroupieViewHolder<>(initializeViewBinding(itemView));
    // The holder is kept out of the recycled pool, so this header's view is not rebound to another
    // item.
    holder.setIsRecyclable(false);
    return holder;
  }

  @Override
  public void bind(ConstraintTextBinding2 viewBinding, int position) {
    TextView text = viewBinding.labelText;

    text.setText(titleResId);

    this.toggleView = text;
    // current expanded state, shared with the click listener
    Ref.BooleanRef currentValue = new Ref.BooleanRef();

    // The arrow goes in the end slot; a missing key reads as true, so with no stored value the
    // arrow is expand_less.
    text.setCompoundDrawablesRelativeWithIntrinsicBounds(
      0, 0,
      (currentValue.element = prefs.getBoolean(prefKey, true)) ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0
    );
    text.setOnLongClickListener(new ItemLongClickListener(text, this));
    text.setOnClickListener(new ExtendedClickDispatcher(currentValue, this));
  }

  @Override
  public ConstraintTextBinding2 initializeViewBinding(View view) {
    return ConstraintTextBinding2.bind(view);
  }

  public PreferenceToggleItem(int titleResId, SharedPreferences prefs, String prefKey,
      Function1<? super Boolean, Unit> onToggled) {
    this.titleResId = titleResId;
    this.prefs = prefs;
    this.prefKey = prefKey;
    this.onToggled = (Function1<Boolean, Unit>) onToggled;
    mainHandler = new Handler(Looper.getMainLooper());
    prefListener = new ExpandPrefsChangeListener(this);
    prefs.registerOnSharedPreferenceChangeListener(prefListener);
  }

  @Override
  public int getLayout() {
    return R.layout.item_section_header;
  }

  @Override
  public void release() {
    toggleView = null;
    // A null token removes every pending callback and message on the main handler.
    mainHandler.removeCallbacksAndMessages(null);
    prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
  }
}
