/*
 * Search dialog that pages through pokemon and reports the chosen one to its host activity.
 * newInstance stores POKEMON_ID and shows the dialog; onCreateDialog inflates the content, builds
 * the binding and then runs onViewCreated itself, which wires the adapter, the scroll and
 * load-state listeners, the debounced query stream and the view model's paging data. A tap goes
 * through PokemonSelectHandler, which records selectedPokemon and dismisses, and onDismiss hands
 * that value to a host implementing ResultCallback.
 */
package app.quarevia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.model.Pokemon;

import app.paging2.DiffListAdapter;

import app.search.SearchViewQueryTextObservable;

import app.ui.binding.ConstraintRecyclerBinding;

import app.ui.state.StateObserver;

import app.wiring.CallbackDispatcher;

import ui.callbacks.ResultCallback;

import androidx.appcompat.app.AlertDialog;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import androidx.core.os.BundleKt;

import adapters.PokemonSearchAdapter;

import io.reactivex.rxjava3.disposables.Disposable;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.koin.core.parameter.ParametersHolderKt;

import functions.ActionCallback;

import tracking.ScreenTracker;

import androidx.viewbinding.ViewBindings;

public final class PokemonDetailsSearchDialogFragment extends DialogFragment {

    public static final int COMPANION = 0;

    /**
     * Subscription to the search view's query text, created in onViewCreated and disposed in
     * onDestroy; it stays null if the view setup never ran.
     */
    public Disposable disposable;

    public ConstraintRecyclerBinding binding;
    /**
     * Null when the dialog is closed without a pick, in which case onDismiss reports nothing.
     */
    public Pokemon selectedPokemon;
    /**
     * viewmodel | Lazy<[QuareViaViewModel]>
     */
    public final Lazy viewModel;
    public PokemonSearchAdapter adapter;
    public int lastIndex;

    /**
     * Set to true by ScrollStateListener on any scroll and never cleared here; LoadStatesObserver
     * stops repositioning the list once it is true.
     */
    public boolean scrolledToSelected;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposable != null ) {
            disposable.dispose();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Pokemon pokemon = this.selectedPokemon;
        FragmentActivity host = this.requireActivity();
        // A host that is not a ResultCallback gets no result; requireActivity throws if the
        // fragment is no longer attached.
        if (pokemon != null && host instanceof ResultCallback) {
            ((ResultCallback) host).onResult(pokemon);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        ConstraintRecyclerBinding binding = this.binding;
        // The binding comes from onCreateDialog, so this method fails if it runs before that.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.adapter = new PokemonSearchAdapter(new PokemonSelectHandler(this));

        ((RecyclerView) binding.recyclerView).setAdapter(this.adapter);

        ((RecyclerView) binding.recyclerView).addOnLayoutChangeListener(new RecyclerHeightListener(binding, this));
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollStateListener(this));

        DiffListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Registered only after the adapter field is assigned, because the observer reads that
        // field on every load-state change.
        adapter.addLoadStateListener(new LoadStatesObserver(this, binding));

        SearchView searchView = (SearchView)binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
        Intrinsics.checkParameterIsNotNull(searchView, "$this$queryTextChangeEvents");

        // skipInitialValue drops the text present at subscription, and the 300 ms debounce passes
        // on only the last query of a burst: typing "p", "pi", "pik" within 300 ms delivers just
        // "pik" to CallbackDispatcher.
        disposable = (new SearchViewQueryTextObservable(searchView))
                .skipInitialValue()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(this));

        ((QuareViaViewModel) this.viewModel.getValue()).pagingData.observe(this, new StateObserver(this));

        ScreenTracker.trackScreen(this, "PokemonDetailsSearchDialogFragment");
    }

    public PokemonDetailsSearchDialogFragment() {
        super();
        // Builds the view model's parameters from POKEMON_ID, defaulting to 1, so it needs the
        // arguments that newInstance sets before showing.
        ActionCallback supplier = new ActionCallback() {
            @Override
            public final Object invoke() {
                return ParametersHolderKt.parametersOf(PokemonDetailsSearchDialogFragment.this.requireArguments().getInt("POKEMON_ID", 1));
            }
        };
        this.viewModel = q0_2.d(LazyThreadSafetyMode.NONE, new ViewModelInjector(this, null, new ViewModelStoreFactory(this), supplier));
        this.lastIndex = Integer.MIN_VALUE;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        // With a null listener the OK button only closes the dialog, which then leads to
        // onDismiss.
        builder.setPositiveButton(android.R.string.ok, null);
        AlertDialog dialog = builder.create();

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated without a parent because the dialog adopts the view through setView.
        View view = inflater.inflate(2131558455, null, false);

        // Each lookup records its id so a missing view can be reported by name
        int missingId = 2131362442;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362442);
        if (recyclerView != null) {
            missingId = 2131362485;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, 2131362485);
            if (searchView != null) {
                // Assigns the binding field as a side effect, before the root becomes the dialog's
                // view.
                ConstraintLayout inflate = (binding = new ConstraintRecyclerBinding((ConstraintLayout) view, recyclerView, searchView)).getLayout();

                dialog.setView(inflate);

                ConstraintRecyclerBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ConstraintLayout layout = binding.getLayout();
                Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                // onViewCreated is called by hand with the binding's root, after the field is set,
                // because its setup reads this.binding.
                this.onViewCreated(layout, savedInstanceState);
                return dialog;
            }
        }
        // Reached when either lookup fails; missingId then names the first absent view, e.g. the
        // recycler id if the RecyclerView itself is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view of the binding.
     */
    @Override
    public View getView() {
        ConstraintRecyclerBinding binding = this.binding;
        // Throws until onCreateDialog has built the binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null; }
        ConstraintLayout layout = binding.getLayout();
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");

        return layout;
    }

    /**
     * Puts the id into the arguments before show, so the supplier and LoadStatesObserver can read
     * POKEMON_ID; the fragment is added with its class name as tag.
     */
    public static final void newInstance(int pokemonId, FragmentManager manager) {
        PokemonDetailsSearchDialogFragment fragment = new PokemonDetailsSearchDialogFragment();
        Pair[] pairs = new Pair[]{new Pair<>("POKEMON_ID", (Integer) pokemonId)};
        fragment.setArguments(BundleKt.bundleOf(pairs));
        fragment.show(manager, "PokemonDetailsSearchDialogFragment");
    }
}
