/*
 * Adapts one object to several unrelated callback interfaces and picks the behavior from the kind
 * code fixed in its constructor. Each constructor pairs one kind with one target. Every method
 * casts target to the type its kind implies, so only the callback matching that kind may be
 * invoked. accept and then switch on kind with a default branch, while onIndexChanged, onRefresh,
 * execute and onUserEarnedReward cast target directly. Both fields are final, so one instance can
 * serve repeated callbacks.
 */
package app.wiring;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import reports.ReportSender;
import reports.SessionReport;
import logging.ReportLogger;
import app.mainscreen.MainFragment;
import app.moves.ui.PokemonWallpaperItem;
import app.quarevia.PokemonDetailsSearchDialogFragment;
import app.quarevia.QuareViaViewModel;
import app.search.SearchViewQueryTextEvent;

import com.valletec.galretor.ui.screen.addresses.AddressesActivity;

import addresses.AddressesViewModel;

import configstore.ConfigCacheClient;
import configstore.ConfigContainer;
import configstore.ConfigStorageClient;
import experiments.AbtException;
import kotlin.jvm.functions.Function1;
import overlay.OverlayView;
import pager.IndexListener;
import persistence.EventStore;
import com.google.android.gms.ads.rewarded.RewardItem;
import io.reactivex.rxjava3.functions.Consumer;
import remoteconfig.RemoteConfig;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import synchronization.SynchronizationGuard;
import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

public final class CallbackDispatcher implements SynchronizationGuard.CriticalSection, Continuation, Consumer, IndexListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnUserEarnedRewardListener
{

    /**
     * Set once by the constructor: 0 event store, 2 report sender, 3 remote config, 4 addresses
     * activity, 5 overlay, 6 main fragment, 7 wallpaper item, 8 search dialog fragment.
     */
    public final int kind;
    /**
     * The object the chosen callback acts on; its runtime type must match kind for the casts below
     * to succeed.
     */
    public final Object target;

    // One constructor per callback kind
    public CallbackDispatcher(AddressesActivity activity)
    {
        kind = 4;
        target = activity;
    }

    public CallbackDispatcher(EventStore instance)
    {
        kind = 0;
        target = instance;
    }

    public CallbackDispatcher(ReportSender crashlytics)
    {
        kind = 2;
        target = crashlytics;
    }

    public CallbackDispatcher(RemoteConfig configHandler)
    {
        kind = 3;
        target = configHandler;
    }

    public CallbackDispatcher(OverlayView overlay)
    {
        kind = 5;
        target = overlay;
    }

    public CallbackDispatcher(MainFragment fragment)
    {
        kind = 6;
        target = fragment;
    }

    public CallbackDispatcher(PokemonWallpaperItem wallpaperItem)
    {
        kind = 7;
        target = wallpaperItem;
    }

    public CallbackDispatcher(PokemonDetailsSearchDialogFragment dialogFragment)
    {
        kind = 8;
        target = dialogFragment;
    }

    // ------------------------------
    // Implementations of required callback contracts
    // ------------------------------

    // Search query events
    @Override
    public void accept(Object query)
    {
        // Only kinds 4 and 8 belong here. Kind 4 takes the first branch, and every other kind
        // falls to the default branch, which expects the dialog fragment.
        switch (kind)
        {
            case 4:
                AddressesActivity addressesActivity = (AddressesActivity) target;
                SearchViewQueryTextEvent event = (SearchViewQueryTextEvent) query;

                int defaultIndex = AddressesActivity.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(addressesActivity, "this$0");
                AddressesViewModel addressesViewModel = addressesActivity.getViewModel();
                Objects.requireNonNull(addressesViewModel);
                AddressesViewModel.AddressesUiState.Empty addressesState = AddressesViewModel.AddressesUiState.Empty.INSTANCE;
                // The event's text is ignored, so any query event resets the addresses screen to
                // its Empty state.
                addressesViewModel.mutableState.setValue(addressesState);
                return;

            default:
            {
                PokemonDetailsSearchDialogFragment dialogFragment = (PokemonDetailsSearchDialogFragment) target;
                SearchViewQueryTextEvent event2 = (SearchViewQueryTextEvent) query;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");

                int zero = PokemonDetailsSearchDialogFragment.COMPANION;

                // The query text becomes the view model's search query and replaces the previous
                // value. No trimming or empty check is applied, so an empty search is stored as
                // is.
                String query1 = event2.queryText.toString();

                QuareViaViewModel vm = (QuareViaViewModel) dialogFragment.viewModel.getValue();
                Objects.requireNonNull(vm);

                Intrinsics.checkNotNullParameter(query1, "searchQuery");
                vm.searchQuery.setValue(query1);
                return;
            }
        }
    }

    // Task continuations
    @Override
    public Object then(Task task)
    {
        // Kind 2 handles a report send result, and any other kind is treated as a remote config
        // activation. Both branches return a Boolean success flag boxed as Object.
        switch (kind)
        {
            case 2:
                Objects.requireNonNull((ReportSender) target);
                // On success the session report's file is deleted. A failed delete is only logged
                // as a warning, and true is still returned.
                boolean result = task.isSuccessful();
                if (result)
                {
                    SessionReport report = (SessionReport) task.getResult();
                    ReportLogger logger = ReportLogger.DEFAULT;
                    logger.debug(
                            new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                                    .append(report.getSessionId())
                                    .toString()
                    );

                    File reportFile = report.getReportFile();
                    boolean deleted = reportFile.delete();

                    if (deleted)
                    {
                        logger.debug(
                                new StringBuilder("Deleted report file: ")
                                        .append(reportFile.getPath())
                                        .toString()
                        );
                    }
                    else
                    {
                        logger.warn(
                                new StringBuilder("Crashlytics could not delete report file: ")
                                        .append(reportFile.getPath())
                                        .toString()
                        );
                    }
                    return true;
                }
                else
                {
                    // On failure the report file is left in place and false is returned, with the
                    // task's exception attached to the log entry.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception);
                    return false;
                }

            default:
                RemoteConfig configHandler = (RemoteConfig) target;
                Objects.requireNonNull(configHandler);
                // An unsuccessful task returns false without touching the cache, the stored file
                // or the experiments.
                if (task.isSuccessful())
                {
                    ConfigCacheClient fetchedConfig = configHandler.fetchedConfigs;
                    // The cached container task is replaced by an already-completed task with a
                    // null result, while holding the cache client's monitor.
                    synchronized (fetchedConfig)
                    {
                        fetchedConfig.cachedContainerTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient storageClient = fetchedConfig.storageClient;
                    // The backing file is removed under the storage client's own monitor; the two
                    // monitors are taken one after the other, never nested.
                    synchronized (storageClient)
                    {
                        storageClient.context.deleteFile(storageClient.fileName);
                    }
                    // A null result still counts as success: the error is logged and true is
                    // returned.
                    if (task.getResult() != null)
                    {
                        ConfigContainer params = (ConfigContainer) task.getResult();
                        JSONArray experiments = params.abtExperiments;
                        if (configHandler.experimentsManager != null)
                        {
                            // Runs only when an experiments manager exists. JSON and ABT failures
                            // are logged and swallowed, so they never change the returned true.
                            try
                            {
                                List<Map<String, String>> toJava = RemoteConfig.toExperimentInfoMaps(experiments);
                                configHandler.experimentsManager.replaceAllExperiments(toJava);
                            }
                            catch (JSONException e)
                            {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            }
                            catch (AbtException e)
                            {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    }
                    else
                    {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return true;
                }
                return false;
        }
    }

    // Overlay position changes
    @Override
    public void onIndexChanged(int index)
    {
        OverlayView overlay = (OverlayView) target;
        Intrinsics.checkNotNullParameter(overlay, "$overlayView");
        // The overlay receives the pager index plus one; for example, index 0 sets position 1 and
        // index 4 sets position 5.
        overlay.setPosition(index + 1);
    }

    // Pull to refresh on a main screen page (kind 6)
    @Override
    public void onRefresh()
    {
        ((MainFragment) target).resetAndRefresh();
    }

    // Event store clean-up
    @Override
    public Object execute()
    {
        // Used for kind 0, run through the guard as DispatchRunnable does before each upload
        // attempt; returns whatever cleanUp returns.
        return ((EventStore) target).cleanUp();
    }

    /**
     * Used for kind 7: the earned reward item is passed to the wallpaper item's purchase-result
     * function, and nothing happens when that function is unset.
     */
    @Override
    public void onUserEarnedReward(RewardItem result)
    {
        PokemonWallpaperItem wallpaperItem = (PokemonWallpaperItem) target;
        RewardItem res = result;
        int defaultVT = PokemonWallpaperItem.DEFAULT_VIEW_TYPE;

        Intrinsics.checkNotNullParameter(wallpaperItem, "this$0");

        Function1 onPurchaseResultCallback = wallpaperItem.getOnPurchaseResult();
        if (onPurchaseResultCallback != null)
        {
            onPurchaseResultCallback.invoke(res);
        }
    }
}
