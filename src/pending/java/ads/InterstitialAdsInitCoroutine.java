/*
 * Coroutine body that loads stored interstitial state into an InterstitialAdsManager: one page
 * view count per PokemonAdUnit into pageViewCounts, then lastShowTimeMillis. It has no suspension
 * points, so invokeSuspend runs straight through, and create and m each build a fresh instance
 * around the same manager.
 */
package ads;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ads4.PokemonAdUnit;

import ads.internal.q7_2;

import app.concurrency.ConcurrencyUtilsKt;

@DebugMetadata(c = "com.valletec.galretor.manager.InterstitialAdsManager$initialize$1", f = "InterstitialAdsManager.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdsInitCoroutine extends SuspendLambda implements mh.p_2<Object, Object, Object> {
    public final InterstitialAdsManager manager;

    public InterstitialAdsInitCoroutine(InterstitialAdsManager interstitialAdsManager, Continuation<? super InterstitialAdsInitCoroutine> continuation) {
        // Arity 2 matches the two-argument m.
        super(2, (Continuation) continuation);
        this.manager = interstitialAdsManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InterstitialAdsInitCoroutine(this.manager, (Continuation) continuation);
    }

    @Override
    public Object m(Object obj, Object obj2) {
        // m ignores its first argument, runs the body at once on a new instance and returns Unit
        // whatever invokeSuspend gives back.
        InterstitialAdsInitCoroutine coroutine = new InterstitialAdsInitCoroutine(this.manager, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConcurrencyUtilsKt.throwOnFailure(obj);
        for (PokemonAdUnit pokemonAdUnit : PokemonAdUnit.values()) {
            InterstitialAdsManager interstitialAdsManager = this.manager;
            String key = pokemonAdUnit.getKey();
            // Units with no stored count read as 0; if two units share a key, the later value
            // replaces the earlier one in pageViewCounts.
            long pageViewCount = interstitialAdsManager.sharedPreferences.getLong(q7_2.n(key, "_PAGE_VIEW_COUNT"), 0L);
            interstitialAdsManager.pageViewCounts.put(key, new Long(pageViewCount));
        }
        InterstitialAdsManager adsManager = this.manager;
        // Read once after the loop, and 0 when never stored.
        adsManager.lastShowTimeMillis = adsManager.sharedPreferences.getLong("LAST_SHOW_TIME_IN_MILLIS", 0L);
        return dh.n_2.a;
    }
}
