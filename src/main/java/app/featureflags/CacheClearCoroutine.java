/*
 * Clears Glide's on-disk image cache as a coroutine body, launched by CacheWidgetClickListener
 * after it has cleared the memory cache on the main thread. The shared Glide instance is the only
 * state it holds, and create and invoke each wrap that same instance in a new coroutine with the
 * continuation they are given. The body refuses to run on the main thread, so the dispatcher it is
 * launched on must be a background one.
 */
package app.featureflags;

import com.bumptech.glide.Glide;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.util.Util;

import kotlin.Unit;

import app.concurrency.ConcurrencyUtilsKt;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.valletec.galretor.ui.screen.featureflags.FeatureFlagsFragment$setUp$2$1",
        f = "FeatureFlagsFragment.kt", l = {}, m = "invokeSuspend")
public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object o) {
        ConcurrencyUtilsKt.throwOnFailure(o);
        Glide cache = this.cache;
        // Disk cache may only be cleared off the main thread
        if (!Util.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        cache.clearDiskCache();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                             Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CacheClearCoroutine(this.cache, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        CacheClearCoroutine coroutine = new CacheClearCoroutine(this.cache, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body straight away on the calling thread instead of suspending, then returns
        // Unit as the result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Glide cache;

    public CacheClearCoroutine(Glide cache,
                                         Continuation<? super CacheClearCoroutine> completion) {
        super(2, (Continuation) completion);
        this.cache = cache;
    }
}
