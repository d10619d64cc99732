/*
 * Shows one ability's details in a vertical list, keyed by the "POKEMON_ABILITY_ID" argument. The
 * constructor only declares lazies for settings, text-to-speech and the view model, and nothing is
 * resolved until first use. onCreateView builds the views, and onViewCreated wires the adapter and
 * observes the view model's state. Loading starts in onStart or in onResume, depending on the
 * lazy-loading setting, while initialized is false. updateBackground copies backgroundDrawable
 * onto the host activity's action bar when this fragment's page is the current one.
 */
package app.pokemon.ability;

import ads.SettingsManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.state.StateObserver;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.util2.i_2;

import ads.internal.q7_2;

import ui.decoration.SpacingItemDecoration;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

public final class PokemonAbilityFragment extends Fragment {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Created with LazyThreadSafetyMode.NONE, so the first read must not race between threads.
   */
  public final Lazy abilityViewModelLazy;
  /**
   * Assigned in onViewCreated and set as the recycler's adapter there.
   */
  public LifecycleAwareGroupAdapter adapter;
  /**
   * While this is null, updateBackground does nothing.
   */
  public Drawable backgroundDrawable;
  public final Lazy configLazy;
  /**
   * onStart and onResume call fetchAll only while this is false.
   */
  public boolean initialized;
  /**
   * Assigned in onCreateView; onViewCreated ends by throwing if it is still null.
   */
  public LifecycleAwareRecyclerView recyclerView;
  public final Lazy textToSpeechManagerLazy;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    q7_2.h(layoutInflater, "inflater");
    CoordinatorLayout coordinatorLayout = new CoordinatorLayout(requireContext(), null);
    LifecycleAwareRecyclerView lifecycleAwareRecyclerView =
        new LifecycleAwareRecyclerView(requireContext(), null);
    this.recyclerView = lifecycleAwareRecyclerView;
    // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the list fills the coordinator.
    coordinatorLayout.addView(lifecycleAwareRecyclerView, -1, -1);
    return coordinatorLayout;
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.d("Called onResume() called with initialized = " + this.initialized);
    // Lazy-loading path: loading waits for onResume, and every resume calls fetchAll again while
    // initialized is still false.
    if (((SettingsManager) this.configLazy.getValue()).lazyLoading && !this.initialized) {
      getAbilityViewModel().fetchAll();
    }
    // Runs on every resume, whether or not a fetch was started.
    updateBackground();
  }

  @Override
  public void onStart() {
    super.onStart();
    Timber.d("Called onStart() called with initialized = " + this.initialized);
    // Eager path: without lazy loading, loading starts at onStart. For a given setting only one of
    // the onStart and onResume paths fires.
    if (!this.initialized && !((SettingsManager) this.configLazy.getValue()).lazyLoading) {
      getAbilityViewModel().fetchAll();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    q7_2.h(view, "view");
    LifecycleAwareRecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      q7_2.p("recyclerView");
      throw null;
    }
    // list background colour resource
    recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ability_list_background));
    requireContext();
    // 1 is RecyclerView.VERTICAL, and false keeps the items in normal order.
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    LifecycleAwareGroupAdapter groupAdapter = new LifecycleAwareGroupAdapter(recyclerView);
    this.adapter = groupAdapter;
    recyclerView.setAdapter(groupAdapter);
    // The result is cast to int, dropping any fraction, and is used as the spacing for the
    // decoration.
    int c = (int) q0_2.c(10.0F, requireContext());
    recyclerView.addItemDecoration(new SpacingItemDecoration(c, 0, null, 6));
    // Observing with the view lifecycle owner ties updates to the view, not to the fragment, so a
    // recreated view gets its own observer.
    getAbilityViewModel().state.observe(getViewLifecycleOwner(), new StateObserver(this));
  }

  // Applies the background to the host activity's action bar while this ability is the current page.
  public final void updateBackground() {
    Drawable drawable = this.backgroundDrawable;
    if (drawable != null) {
      FragmentActivity hostActivity = requireActivity();
      // If the fragment is hosted by any other activity, no action bar is touched.
      PokemonAbilityActivity pokemonAbilityActivity = hostActivity instanceof PokemonAbilityActivity ? (PokemonAbilityActivity) hostActivity : null;
      if (pokemonAbilityActivity != null) {
        // The ability id from the arguments decides whether this fragment's page is the current
        // one.
        int i = requireArguments().getInt("POKEMON_ABILITY_ID");
        q7_2.h(drawable, "backgroundDrawable");
        // The drawable is applied only when the activity is at least RESUMED.
        if (pokemonAbilityActivity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
          ViewPager2 viewPager2 = pokemonAbilityActivity.viewPager;
          Integer num = null;
          if (viewPager2 == null) {
            q7_2.p("viewPager2");
            throw null;
          }
          int currentItem = viewPager2.getCurrentItem();
          ViewPager2 viewPager22 = pokemonAbilityActivity.viewPager;
          if (viewPager22 == null) {
            q7_2.p("viewPager2");
            throw null;
          }
          RecyclerView.Adapter adapter = viewPager22.getAdapter();
          if (adapter != null) {
            // The adapter's long item id is cast to int for the comparison. For example, a current
            // item id of 25 with argument 25 passes, while an id of 26 leaves the bar unchanged.
            num = (int) adapter.getItemId(currentItem);
          }
          if (num != null && num.intValue() == i && !q7_2.c(pokemonAbilityActivity.backgroundDrawable, drawable)) {
            androidx.appcompat.app.ActionBar actionBar = pokemonAbilityActivity.getSupportActionBar();
            if (actionBar != null) {
              actionBar.setBackgroundDrawable(drawable);
            }
            // The activity records the last drawable applied, and the check above consults that
            // record on later calls.
            pokemonAbilityActivity.backgroundDrawable = drawable;
            Timber.d("Setting background drawable for ability: " + i);
          }
        }
      }
    }
  }

  public PokemonAbilityFragment() {
    // The settings and text-to-speech lookups are synchronized lazies.
    final LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
    this.configLazy =
        q0_2.d(
            mode,
            new ConfigProvider(
                this,
                null,
                null));
    this.textToSpeechManagerLazy =
        q0_2.d(
            mode,
            new TextToSpeechManagerProvider(
                this,
                null,
                null));
    // passes the ability id from the arguments as the view model's parameters
    final class AbilityIdParameters extends i_2 implements mh.a_2 {
      @Override
      public Object e() {
        // requireArguments throws IllegalStateException if the fragment has no arguments when this
        // is called.
        return org.koin.core.parameter.ParametersHolderKt.parametersOf(PokemonAbilityFragment.this.requireArguments().getInt("POKEMON_ABILITY_ID"));
      }

      public AbilityIdParameters() {
        super(0);
      }
    }
    AbilityIdParameters
        parametersProducer =
        new AbilityIdParameters();
    ViewModelStoreProvider
        storeProducer =
        new ViewModelStoreProvider(this);
    final LazyThreadSafetyMode noneMode = LazyThreadSafetyMode.NONE;
    this.abilityViewModelLazy =
        q0_2.d(
            noneMode,
            new AbilityViewModelProvider(
                this,
                null,
                storeProducer,
                parametersProducer));
  }

  public final PokemonAbilityFragmentViewModel getAbilityViewModel() {
    // The first call runs AbilityViewModelProvider.e(); later calls return the same instance.
    return (PokemonAbilityFragmentViewModel) this.abilityViewModelLazy.getValue();
  }
}
