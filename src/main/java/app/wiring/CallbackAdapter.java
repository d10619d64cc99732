/*
 * Adapts several unrelated host objects to the callback interfaces this class implements. Each
 * constructor stores its argument in the single target field, and each callback method casts
 * target back to the type it expects, so a callback that doesn't match the constructor used fails
 * with ClassCastException. The callbacks drain a cursor into error reports, react to address
 * search text, copy a task's outcome into a completion source, tint a title from a palette,
 * refresh remote config on a preference click, hand over a native session provider once it is
 * available, and run a migration task.
 */
package app.wiring;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.util.Log;

import androidx.preference.Preference;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.valletec.galretor.ui.screen.addresses.AddressesActivity;

import ads.RemoteConfigManager;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import androidx.lifecycle.ViewModelKt;
import f0.ColorUtils;
import g5.ErrorCodes;
import androidx.core.view.ViewCompat;
import data.migrations.MigrationRunner;
import data.migrations.MigrationTask;
import k5.ApiClient;
import ki.ValueFactory;
import app.ui.binding.PokemonWallpaperItemBinding;
import n9.DeferredValue;
import n9.SessionProviderHolder;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.featureflags.FeatureFlagsFragment;
import app.crashlytics.DeferredNativeSessionController;
import app.crashlytics.NativeSessionProvider;
import text.regex.StringHelper;
import addresses.AddressSearchJob;
import addresses.AddressesViewModel;
import app.concurrency.ThreadPools;
import app.ext.CoroutineScopeExtKt;
import androidx.palette.graphics.Palette;
import app.search.SearchViewQueryTextEvent;
import z4.Logger;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

// Shared callback; which callback applies depends on the constructor that set the target.
public final class CallbackAdapter implements ApiClient.Request, MigrationRunner.CursorCallback, SessionProviderHolder.Listener,
        Continuation, Consumer, Preference.OnPreferenceClickListener, Palette.PaletteAsyncListener, ValueFactory.Factory {
    /**
     * Set once by whichever constructor ran; being final, it is never reassigned, so one instance
     * serves only one kind of callback.
     */
    public final Object target;

    @Override
    public Object onCursor(Object obj) {
        // Reads column 0 of each row as a count and column 1 as a text key, and passes each pair
        // to report with the MESSAGE_TOO_OLD reason. It returns null because the callback produces
        // no value.
        MigrationRunner runner = (MigrationRunner) this.target;
        Cursor cursor = (Cursor) obj;
        Logger logger = MigrationRunner.logger;
        Objects.requireNonNull(runner);
        // moveToNext advances from the cursor's current position, so a fresh cursor, which sits
        // before the first row, is read in full. An empty cursor makes no report calls.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            runner.report(count, ErrorCodes.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        AddressesActivity activity = (AddressesActivity) this.target;
        SearchViewQueryTextEvent event = (SearchViewQueryTextEvent) obj;
        int index = AddressesActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // If isBlank is false for the text, a search coroutine starts on the view model's scope
        // with its dispatcher. Otherwise the results state is reset to Loading and no search runs.
        String query = event.queryText.toString();
        boolean notBlank = !StringHelper.isBlank(query);
        AddressesViewModel viewModel = activity.getViewModel();
        if (notBlank) {
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(query, "name");
            CoroutineScopeExtKt.launchSafelyOn(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, new AddressSearchJob(query, viewModel, null));
        } else {
            AddressesViewModel.AddressesUiState.Loading state = AddressesViewModel.AddressesUiState.Loading.INSTANCE;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(state, "searchResultsState");
            viewModel.mutableState.setValue(state);
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executor = ThreadPools.BACKGROUND;
        // A successful task's result becomes the completion source's result; otherwise the task's
        // exception becomes its failure. requireNonNull makes a failed task that carries no
        // exception throw NullPointerException here instead.
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.exception;
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    @Override
    public void onGenerated(Palette palette) {
        PokemonWallpaperItemBinding binding = (PokemonWallpaperItemBinding) this.target;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Palette.Swatch swatch;
        // A null palette, or one with no dominant swatch, leaves the title untouched. Otherwise
        // the title is tinted with the swatch colour and given the text colour that
        // ColorUtils.findTextColor picks for that swatch.
        if (palette == null) {
            swatch = null;
        } else {
            swatch = palette.getDominantSwatch();
        }
        if (swatch != null) {
            int rgb = swatch.getRgb();
            ViewCompat.setBackgroundTintList(binding.titleView, ColorStateList.valueOf(rgb));
            int textColor = ColorUtils.findTextColor(swatch, 0.0F, 0, 3);
            binding.titleView.setTextColor(textColor);
        }
    }

    /**
     * Calls activate() once the returned fetch task succeeds, whether it has already finished or is
     * still in progress. Returning true marks the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        FeatureFlagsFragment fragment = (FeatureFlagsFragment) this.target;
        int index = FeatureFlagsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RemoteConfigManager manager = (RemoteConfigManager) fragment.remoteConfigManager.getValue();
        // A minimum fetch interval of 0 seconds asks for fresh values instead of accepting
        // recently cached ones.
        com.google.android.gms.tasks.Task task = manager.remoteConfig.fetch(0);
        Intrinsics.checkNotNullExpressionValue(task, "firebaseRemoteConfig.fetch(0)");
        task.addOnCompleteListener(fetched -> {
            if (fetched.isSuccessful()) {
                manager.remoteConfig.activate();
            }
        });
        return true;
    }

    @Override
    public void onAvailable(DeferredValue value) {
        DeferredNativeSessionController controller = (DeferredNativeSessionController) this.target;
        Objects.requireNonNull(controller);
        // The message appears only when that tag is loggable at debug
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Passes the resolved value, cast to NativeSessionProvider, to the controller's delegate.
        controller.delegate.set((NativeSessionProvider) value.get());
    }

    public CallbackAdapter(TaskCompletionSource target) {
        this.target = target;
    }

    public CallbackAdapter(AddressesActivity target) {
        this.target = target;
    }

    public CallbackAdapter(MigrationTask target) {
        this.target = target;
    }

    public CallbackAdapter(ValueFactory target) {
        this.target = target;
    }

    public CallbackAdapter(PokemonWallpaperItemBinding target) {
        this.target = target;
    }

    public CallbackAdapter(FeatureFlagsFragment target) {
        this.target = target;
    }

    public CallbackAdapter(DeferredNativeSessionController target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        // Delegates to the stored migration task and returns its result unchanged.
        return ((MigrationTask) this.target).execute();
    }
}
