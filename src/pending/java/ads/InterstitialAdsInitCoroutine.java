package ads;

import ads4.PokemonAdUnit;

import ads.internal.q7_2;

import app.concurrency.l0_2;

@hh.e_2(c = "com.valletec.galretor.manager.InterstitialAdsManager$initialize$1", f = "InterstitialAdsManager.kt", l = {}, m = "invokeSuspend")
public final class InterstitialAdsInitCoroutine extends hh.i_2 implements mh.p_2 {
    public final InterstitialAdsManager manager;

    public InterstitialAdsInitCoroutine(InterstitialAdsManager interstitialAdsManager, fh.d_2<? super InterstitialAdsInitCoroutine> continuation) {
        super(2, (fh.d_2) continuation);
        this.manager = interstitialAdsManager;
    }

    @Override
    public final fh.d_2<dh.n_2> w(Object obj, fh.d_2<?> continuation) {
        // Each continuation gets a fresh instance that shares the same manager.
        return (fh.d_2<dh.n_2>) (fh.d_2) new InterstitialAdsInitCoroutine(this.manager, (fh.d_2) continuation);
    }

    // Runs the body directly on a new instance and returns the unit value.
    @Override
    public Object m(Object obj, Object obj2) {
        InterstitialAdsInitCoroutine coroutine = new InterstitialAdsInitCoroutine(this.manager, (fh.d_2) obj2);
        dh.n_2 unit = dh.n_2.a;
        coroutine.y(unit);
        return unit;
    }

    // Loads persisted counters into the manager. This must run before any counts are read, or they
    // start from empty.
    @Override
    public final Object y(Object obj) {
        l0_2.q(obj);
        for (PokemonAdUnit pokemonAdUnit : PokemonAdUnit.values()) {
            InterstitialAdsManager interstitialAdsManager = this.manager;
            String key = pokemonAdUnit.getKey();
            // One entry per ad unit, stored under the unit's key combined with "_PAGE_VIEW_COUNT".
            // A missing entry counts as 0.
            long pageViewCount = interstitialAdsManager.sharedPreferences.getLong(q7_2.n(key, "_PAGE_VIEW_COUNT"), 0L);
            interstitialAdsManager.pageViewCounts.put(key, new Long(pageViewCount));
        }
        InterstitialAdsManager adsManager = this.manager;
        // 0 means no show time has been stored yet.
        adsManager.lastShowTimeMillis = adsManager.sharedPreferences.getLong("LAST_SHOW_TIME_IN_MILLIS", 0L);
        return dh.n_2.a;
    }
}
