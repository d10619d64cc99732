/*
 * Starts the app process: brings up the Koin dependency container with the Android context and
 * four app modules, runs the mobile ads SDK setup under its lock, then launches a coroutine on the
 * IO dispatcher for the rest. That coroutine ranks and publishes launcher shortcuts from
 * last-usage times kept in preferences. It also cancels all WorkManager jobs when a stored version
 * number is not 3, and schedules a daily plus an immediate sync of wallpaper likes. The steps are
 * started in that order inside onCreate, and any throwable is passed on unchanged.
 */
package com.valletec.galretor;

import adsinit.AdsInitializer;

import adsstatus.UnavailableInitializationStatus;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.RemoteException;

import androidcontext.androidContextDefinition;

import androidx.fragment.app.q0_2;
import androidx.work.NetworkType;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.ListsKt;
import kotlin.collections.MapsKt;

import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;
import com.valletec.galretor.work.SyncPokemonWallpaperLikesCoroutineWorker;

import common.AdsFlags;
import common.AdsLogger;
import ads.internal.Flag;
import common.FlagStore;
import kotlin.jvm.internal.Intrinsics;
import common.OnInitCallback;

import app.concurrency.ConcurrencyUtilsKt;

import kotlin.coroutines.Continuation;

import logging.Logger2;

import app.di.AppModule;
import app.di.CoreModule;
import app.di.ModuleDefinitions;
import app.di.ServiceModule;

import org.koin.core.error.KoinAppAlreadyStartedException;

import app.ext.CoroutineScopeExtKt;

import functions.Callback;
import kotlin.jvm.functions.Function2;

import org.koin.core.context.GlobalContext;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

import ads.SettingsManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.core.content.ContextCompat;

import org.koin.core.KoinApplication;

import app.ui3.PreferencesLazyProvider;
import app.ui3.ScoreComparator;
import app.ui3.SharedServiceLazyProvider;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.app.TaskStackBuilder;

import org.koin.core.time.MeasureKt;

import app.util2.LambdaBase;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.impl.utils.CancelWorkRunnable;

import wrappers.Wrapper;

public final class GalreTorApplication extends Application {
   /**
    * Koin is started before the coroutine is launched. The coroutine's work-version check gets
    * SharedPreferences through SharedPreferencesProvider, which reads from the Koin container, so
    * the container must already be running by then.
    */
   @Override
   public void onCreate() {
      try {
         super.onCreate();
         // Configuration block that receives the freshly started KoinApplication. It first
         // registers this Application as the Android context, then loads AppModule,
         // ModuleDefinitions, CoreModule and ServiceModule, and returns Unit.
         final class KoinStartupInitializer extends LambdaBase implements Callback {
            @Override
            public Object invoke(Object receiver) {
               KoinApplication options = (KoinApplication) receiver;
               Intrinsics.checkNotNullParameter(options, "$this$startKoin");
               GalreTorApplication application = GalreTorApplication.this;
               Intrinsics.checkNotNullParameter(options, "<this>");
               Intrinsics.checkNotNullParameter(application, "androidContext");
               Logger logger = options.getKoin().getLogger();
               Level level = Level.INFO;
               // The context registration is logged only when the container's logger accepts INFO.
               if (logger.isAt(level)) {
                  options.getKoin().getLogger().info("[init] declare Android Context");
               }

               // The context module is loaded in its own call, before the four app modules, so its
               // definitions are already in the registry when the app modules are added.
               options.getKoin().loadModules(CollectionsKt.listOf(ModuleDSLKt.module(false, new androidContextDefinition(application))), true);
               List modules = kotlin.collections.ArraysKt.asList(new Module[]{AppModule.module, ModuleDefinitions.module, CoreModule.coreModule, ServiceModule.serviceModule});
               Intrinsics.checkNotNullParameter(modules, "modules");
               // Both branches load the same module list. The INFO branch also times the load and
               // reports how many definitions the container then holds.
               if (options.getKoin().getLogger().isAt(level)) {
                  double duration = MeasureKt.measureDuration(() -> { options.getKoin().loadModules(modules, true); return Unit.INSTANCE; });
                  // The count is taken over the whole instance registry, so it also includes
                  // whatever the context module registered, not just the four app modules.
                  int definitionCount = options.getKoin().getInstanceRegistry().size();
                  options.getKoin().getLogger().info("loaded " + definitionCount + " definitions - " + duration + " ms");
               } else {
                  options.modules(modules);
               }

               return Unit.INSTANCE;
            }

            KoinStartupInitializer() {
               super(1);
            }
         }

         KoinStartupInitializer koinStartup = new KoinStartupInitializer();
         // Only one dependency container may be started per process.
         synchronized (GlobalContext.INSTANCE) {
            // Options are created before the check but registered only if no container is running.
            // A second start in the same process throws instead of replacing the existing
            // container, and because the check and the start share this lock, two callers cannot
            // both pass the null check.
            KoinApplication options = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
               throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            // The app is registered globally before the configuration block runs, so the modules
            // load into the container GlobalContext already exposes.
            GlobalContext.INSTANCE.startKoin(options);
            koinStartup.invoke(options);
         }

         // Mobile ads SDK initialization.
         com.google.android.gms.internal.ads.c_2 adsSettings = com.google.android.gms.internal.ads.c_2.a();
         synchronized (adsSettings.b) {
            if (!adsSettings.d && !adsSettings.e) {
               // Setting this before any call means a later pass under the same monitor fails the
               // check above, even if a step below throws.
               adsSettings.d = true;
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  // The shared AdsInitializer is created only on first use and reused on later
                  // passes.
                  if (AdsInitializer.instance == null) {
                     AdsInitializer.instance = new AdsInitializer(4);
                  }
                  AdsInitializer.instance.initialize(this, null);
                  adsSettings.c(this);
                  adsSettings.c.O(new OnInitCallback());
                  adsSettings.c.b();
                  adsSettings.c.L(null, new Wrapper<>(null));
                  Objects.requireNonNull(adsSettings.f);
                  Objects.requireNonNull(adsSettings.f);
                  // AdsFlags.initialize runs before FlagStore is read in the check below, and that
                  // order is kept.
                  AdsFlags.initialize(this);
                  Flag<Boolean> initFlag = AdsFlags.initFlag;
                  // When the stored init flag is false and the settings string does not end in
                  // "0", the session gets an UnavailableInitializationStatus, and the logged
                  // message says ad requests are still possible. If either condition fails,
                  // nothing is assigned.
                  if (!FlagStore.instance.flags.get(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                     AdsLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                     adsSettings.g = new UnavailableInitializationStatus(adsSettings);
                  }
               } catch (RemoteException e) {
                  AdsLogger.error("MobileAdsSettingManager initialization failed", e);
               }
            }
         }

         // Captured for use inside the coroutine class; it is the same object as
         // GalreTorApplication.this used there.
         GalreTorApplication thisApplication = this;
         // Sets up launcher shortcuts and background sync off the main thread.
         @DebugMetadata(c = "com.valletec.galretor.GalreTorApplication$onCreate$2", f = "GalreTorApplication.kt", l = {}, m = "invokeSuspend")
         final class ShortcutsAndWorkSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object scope, Object continuation) {
               CoroutineScope coroutineScope = (CoroutineScope) scope;
               Continuation completion = (Continuation) continuation;
               ShortcutsAndWorkSyncTask task = new ShortcutsAndWorkSyncTask(completion);
               Unit unit = Unit.INSTANCE;
               task.invokeSuspend(unit);
               return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
               LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
               ConcurrencyUtilsKt.throwOnFailure(result);
               // Dynamic shortcuts need API 25. On older versions this block is skipped, but the
               // WorkManager steps below still run.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                  Application application = GalreTorApplication.this;
                  Intrinsics.checkNotNullParameter(application, "application");
                  ShortcutManager shortcutManager = ContextCompat.getSystemService(application, ShortcutManager.class);
                  // If the service is unavailable, nothing is published and execution moves on to
                  // the work setup.
                  if (shortcutManager != null) {
                     Lazy preferences$delegate = q0_2.d(mode, new PreferencesLazyProvider(application, null, null));
                     // Each label string serves three roles: the preferences key for its
                     // last-usage time, the shortcut id and the short label. A key that was never
                     // written reads as 0.
                     String pokemonDetails = application.getString(2131953947);
                     Intrinsics.checkNotNullExpressionValue(pokemonDetails, "getString(R.string.pokemon_details)");
                     long pokemonDetailsLastUsageTime = ((SharedPreferences) preferences$delegate.getValue()).getLong(pokemonDetails, 0L);
                     String pokemonList = application.getString(2131953950);
                     Intrinsics.checkNotNullExpressionValue(pokemonList, "getString(R.string.pokemon_list)");
                     long pokemonListLastUsageTime = ((SharedPreferences) preferences$delegate.getValue()).getLong(pokemonList, 0L);
                     String pokemonWallpapers = application.getString(2131953956);
                     Intrinsics.checkNotNullExpressionValue(pokemonWallpapers, "getString(R.string.pokemon_wallpapers)");
                     long pokemonWallpapersLastUsageTime = ((SharedPreferences) preferences$delegate.getValue()).getLong(pokemonWallpapers, 0L);
                     Pair[] usagePairs = new Pair[3];
                     usagePairs[0] = new Pair<>(pokemonDetails, Long.valueOf(pokemonDetailsLastUsageTime));
                     usagePairs[1] = new Pair<>(pokemonList, Long.valueOf(pokemonListLastUsageTime));
                     usagePairs[2] = new Pair<>(pokemonWallpapers, Long.valueOf(pokemonWallpapersLastUsageTime));
                     // If two labels were equal, mapOf would keep only the later pair, leaving
                     // fewer than three entries. The branches below handle any size from zero up.
                     Map usageMap = MapsKt.mapOf(usagePairs);
                     List usageEntries;
                     if (usageMap.size() != 0) {
                        Iterator entryIterator = usageMap.entrySet().iterator();
                        if (entryIterator.hasNext()) {
                           Map.Entry firstEntry = (Map.Entry) entryIterator.next();
                           if (!entryIterator.hasNext()) {
                              usageEntries = CollectionsKt.listOf(new Pair<>(firstEntry.getKey(), firstEntry.getValue()));
                           } else {
                              // With two or more entries, every entry is copied as a Pair into a
                              // list presized to the map, in map iteration order.
                              ArrayList entryPairs = new ArrayList<>(usageMap.size());
                              entryPairs.add(new Pair(firstEntry.getKey(), firstEntry.getValue()));
                              do {
                                 Map.Entry entry = (Map.Entry) entryIterator.next();
                                 entryPairs.add(new Pair(entry.getKey(), entry.getValue()));
                              } while (entryIterator.hasNext());
                              usageEntries = entryPairs;
                           }
                        } else {
                           usageEntries = EmptyList.INSTANCE;
                        }
                     } else {
                        usageEntries = EmptyList.INSTANCE;
                     }

                     // After sorting with ScoreComparator, lists of two or more are reversed, so
                     // the entry the comparator puts last ends up first and gets rank 0.
                     Collection sortedEntries = ListsKt.sortedWith(usageEntries, new ScoreComparator<>());
                     List orderedEntries;
                     if (sortedEntries.size() <= 1) {
                        orderedEntries = ListsKt.toList(sortedEntries);
                     } else {
                        orderedEntries = ListsKt.toMutableList(sortedEntries);
                        Collections.reverse(orderedEntries);
                     }

                     // Ranks are list positions starting at 0. For example, the ordered list
                     // (pokemonList, pokemonWallpapers, pokemonDetails) maps them to 0, 1 and 2.
                     ArrayList rankPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderedEntries, 10));
                     Iterator entriesIterator = orderedEntries.iterator();
                     int index = 0;

                     while (entriesIterator.hasNext()) {
                        Object item = entriesIterator.next();
                        int nextIndex = index + 1;
                        // Guards against the int counter wrapping past Integer.MAX_VALUE; with
                        // three entries it cannot trigger.
                        if (index < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }

                        String shortcutId = (String) ((Pair) item).getFirst();
                        rankPairs.add(new Pair(shortcutId, Integer.valueOf(index)));
                        index = nextIndex;
                     }

                     // Keyed by the same label strings read from resources, which the lookups
                     // below reuse.
                     Map ranks = MapsKt.toMap(rankPairs);
                     Logger2.instance.log("Sorted shortcut ranks: " + ranks);
                     PokemonDetailsActivity.Companion companion = PokemonDetailsActivity.Companion;
                     Intent pokemonDetailsIntent = new Intent(application, PokemonDetailsActivity.class);
                     pokemonDetailsIntent.setAction("android.intent.action.VIEW");
                     Icon pokemonDetailsIcon = Icon.createWithResource(application, 2131230913);
                     ShortcutInfo.Builder pokemonDetailsBuilder = new ShortcutInfo.Builder(application, pokemonDetails)
                           .setShortLabel(pokemonDetails).setIcon(pokemonDetailsIcon);
                     // addNextIntentWithParentStack puts the activity's declared parent chain
                     // before it, so a shortcut launch opens the target on top of its parents
                     // rather than alone.
                     TaskStackBuilder pokemonDetailsStack = TaskStackBuilder.create(application);
                     pokemonDetailsStack.addNextIntentWithParentStack(pokemonDetailsIntent);
                     ShortcutInfo.Builder pokemonDetailsWithIntents = pokemonDetailsBuilder.setIntents(pokemonDetailsStack.getIntents());
                     Integer pokemonDetailsRank = (Integer) ranks.get(pokemonDetails);
                     ShortcutInfo pokemonDetailsShortcut = pokemonDetailsWithIntents.setRank(pokemonDetailsRank == null ? 2 : pokemonDetailsRank.intValue()).build();
                     Intrinsics.checkNotNullExpressionValue(pokemonDetailsShortcut, "Builder(this, pokemonDetails)\n                    .setShortLabel(pokemonDetails)\n                    .setIcon(pokemonDetailsIcon)\n                    .setIntents(\n                        TaskStackBuilder.create(this)\n                            .addNextIntentWithParentStack(pokemonDetailsIntent)\n                            .intents\n                    )\n                    .setRank(ranks[pokemonDetails] ?: 2)\n                    .build()");
                     Intent pokemonListIntent = new Intent(application, PokemonListActivity.class);
                     pokemonListIntent.setAction("android.intent.action.VIEW");
                     Icon pokemonListIcon = Icon.createWithResource(application, 2131230925);
                     ShortcutInfo.Builder pokemonListBuilder = new ShortcutInfo.Builder(application, pokemonList)
                           .setShortLabel(pokemonList).setIcon(pokemonListIcon);
                     TaskStackBuilder pokemonListStack = TaskStackBuilder.create(application);
                     pokemonListStack.addNextIntentWithParentStack(pokemonListIntent);
                     ShortcutInfo.Builder pokemonListWithIntents = pokemonListBuilder.setIntents(pokemonListStack.getIntents());
                     Integer pokemonListRank = (Integer) ranks.get(pokemonList);
                     ShortcutInfo pokemonListShortcut = pokemonListWithIntents.setRank(pokemonListRank == null ? 1 : pokemonListRank.intValue()).build();
                     Intrinsics.checkNotNullExpressionValue(pokemonListShortcut, "Builder(this, pokemonList)\n                    .setShortLabel(pokemonList)\n                    .setIcon(pokemonListIcon)\n                    .setIntents(\n                        TaskStackBuilder.create(this)\n                            .addNextIntentWithParentStack(pokemonListIntent)\n                            .intents\n                    )\n                    .setRank(ranks[pokemonList] ?: 1)\n                    .build()");
                     // Read so that the wallpapers shortcut can be left out of the published set;
                     // the shortcut is still built either way.
                     boolean isPokemonWallpapersEnabled = ((SettingsManager) q0_2.d(mode, new SharedServiceLazyProvider(application, null, null)).getValue()).pokemonWallpapers;
                     Intent pokemonWallpapersIntent = new Intent(application, PokemonWallpapersListActivity.class);
                     pokemonWallpapersIntent.setAction("android.intent.action.VIEW");
                     Icon pokemonWallpapersIcon = Icon.createWithResource(application, 2131230974);
                     ShortcutInfo.Builder pokemonWallpapersBuilder = new ShortcutInfo.Builder(application, pokemonWallpapers)
                           .setShortLabel(pokemonWallpapers).setIcon(pokemonWallpapersIcon);
                     TaskStackBuilder pokemonWallpapersStack = TaskStackBuilder.create(application);
                     pokemonWallpapersStack.addNextIntentWithParentStack(pokemonWallpapersIntent);
                     ShortcutInfo.Builder pokemonWallpapersWithIntents = pokemonWallpapersBuilder.setIntents(pokemonWallpapersStack.getIntents());
                     Integer pokemonWallpapersRank = (Integer) ranks.get(pokemonWallpapers);
                     ShortcutInfo pokemonWallpapersShortcut = pokemonWallpapersWithIntents.setRank(pokemonWallpapersRank == null ? 0 : pokemonWallpapersRank.intValue()).build();
                     Intrinsics.checkNotNullExpressionValue(pokemonWallpapersShortcut, "Builder(this, pokemonWallpapers)\n                    .setShortLabel(pokemonWallpapers)\n                    .setIcon(pokemonWallpapersIcon)\n                    .setIntents(\n                        TaskStackBuilder.create(this)\n                            .addNextIntentWithParentStack(pokemonWallpapersIntent)\n                            .intents\n                    )\n                    .setRank(ranks[pokemonWallpapers] ?: 0)\n                    .build()");
                     // setDynamicShortcuts replaces the whole dynamic set. With the wallpapers
                     // setting off, filterNotNull leaves two shortcuts, any wallpapers shortcut
                     // published earlier disappears, and the remaining ranks can have a gap, such
                     // as 1 and 2 with 0 unused.
                     shortcutManager.setDynamicShortcuts(ArraysKt.filterNotNull(new ShortcutInfo[]{pokemonDetailsShortcut, pokemonListShortcut, !isPokemonWallpapersEnabled ? null : pokemonWallpapersShortcut}));
                  }
               }

               GalreTorApplication application = thisApplication;
               // This lazy gets SharedPreferences from the Koin container through
               // SharedPreferencesProvider, unlike the shortcut preferences above.
               Lazy workPreferences = q0_2.d(mode, new SharedPreferencesProvider(application, null, null));
               // A missing key reads as -1. So a fresh install, and any stored value other than 3,
               // both cancel all existing work and then store 3, and later launches skip this
               // block.
               if (((SharedPreferences) workPreferences.getValue()).getInt("WORK_MANAGER_VERSION", -1) != 3) {
                  Logger2.instance.log("Cancelling all work!");
                  WorkManagerImpl workManager = WorkManagerImpl.getInstance(GalreTorApplication.this);
                  Objects.requireNonNull(workManager);
                  // The cancellation is handed to WorkManager's background executor and is not
                  // awaited. apply() also writes the new version asynchronously.
                  CancelWorkRunnable cancelAllWork = CancelWorkRunnable.forAll(workManager);
                  ((WorkManagerTaskExecutor) workManager.getWorkTaskExecutor()).getBackgroundExecutor().execute(cancelAllWork);
                  ((SharedPreferences) workPreferences.getValue()).edit().putInt("WORK_MANAGER_VERSION", 3).apply();
               }

               GalreTorApplication context = GalreTorApplication.this;
               Intrinsics.checkNotNullParameter(context, "context");
               Constraints.Builder constraintsBuilder = new Constraints.Builder();
               // The periodic sync waits for a connected network and a battery that is not low.
               constraintsBuilder.setRequiresBatteryNotLow(true);
               constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
               Constraints constraints = constraintsBuilder.build();
               Class<SyncPokemonWallpaperLikesCoroutineWorker> workerClass = SyncPokemonWallpaperLikesCoroutineWorker.class;
               TimeUnit unit = TimeUnit.DAYS;
               // Repeats every 1 day, and the first run is also held back by 1 day.
               WorkRequest.Builder periodicBuilder = new PeriodicWorkRequest.Builder(workerClass, 1L, unit);
               periodicBuilder.setConstraints(constraints);
               WorkRequest periodicRequest = ((PeriodicWorkRequest.Builder) periodicBuilder.setInitialDelay(1L, unit)).build();
               Intrinsics.checkNotNullExpressionValue(periodicRequest, "PeriodicWorkRequestBuilder<SyncPokemonWallpaperLikesCoroutineWorker>(\n                repeatInterval = REPEAT_INTERVAL_IN_DAYS,\n                repeatIntervalTimeUnit = TimeUnit.DAYS\n            )\n                .setConstraints(constraints)\n                .setInitialDelay(INITIAL_DELAY_IN_DAYS, TimeUnit.DAYS)\n                .build()");
               PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) periodicRequest;
               // With KEEP, if unique work named SyncPokemonWallpaperLikes already exists, the
               // existing schedule stays and this request is dropped, so a launch does not restart
               // the one-day period.
               WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("SyncPokemonWallpaperLikes", androidx.work.ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
               GalreTorApplication oneTimeContext = GalreTorApplication.this;
               Intrinsics.checkNotNullParameter(oneTimeContext, "context");
               // A one-off sync with no constraints is enqueued on every onCreate. It is not
               // unique work, so each process start adds another request.
               WorkRequest oneTimeRequest = new OneTimeWorkRequest.Builder(SyncPokemonWallpaperLikesCoroutineWorker.class).build();
               Intrinsics.checkNotNullExpressionValue(oneTimeRequest, "OneTimeWorkRequestBuilder<SyncPokemonWallpaperLikesCoroutineWorker>().build()");
               OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) oneTimeRequest;
               WorkManagerImpl.getInstance(oneTimeContext).enqueue(oneTimeWorkRequest);
               return Unit.INSTANCE;
            }

            public ShortcutsAndWorkSyncTask(Continuation<? super ShortcutsAndWorkSyncTask> completion) {
               super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
               return (Continuation<Unit>) (Continuation) new ShortcutsAndWorkSyncTask((Continuation) completion);
            }
         }

         // Hands the task to launchSafelyOn with GlobalScope and the IO dispatcher. The completion
         // is null because the task instance only serves to create the ones that actually run.
         CoroutineScopeExtKt.launchSafelyOn(GlobalScope.INSTANCE, Dispatchers.getIO(), new ShortcutsAndWorkSyncTask(null));
      } catch (Throwable thrown) {
         // Rethrows whatever failed, checked or unchecked, without wrapping it, so the caller sees
         // the original throwable.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so this simply throws the given object. The declared
      // RuntimeException return type lets callers write throw, but a value is never returned.
      throw (T) thrown;
   }
}
