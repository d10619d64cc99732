/*
 * Holds unrelated adapters behind three untyped slots, first, second and third, whose contents
 * depend on the constructor used. Each method reads the slots through casts, so it works only on
 * an instance built by its matching constructor. The Koin constructor backs a mapping registry:
 * loadMappings fills it, resolveFactory reads it and createEagerInstances creates singletons. The
 * single RemoteAdListener constructor backs the three failed-to-load callbacks, the three-argument
 * remote constructor backs b, and the BitmapPool constructor backs transcode. writeAadHeader uses
 * no slot state.
 */
package app.paging2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.facebook.crypto.cipher.NativeGCMCipher;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import adkit.AdError;
import kotlin.jvm.internal.Intrinsics;
import ads.internal.Logger2;
import ads.RemoteAdHandle;
import ads.RemoteAdListener;
import ads.RemoteLoadCallback;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import buffers.BufferPool;
import com.facebook.crypto.keychain.KeyChain;
import org.koin.core.module.ModuleKt;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Resource;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import kotlinx.coroutines.flow.StateFlowKt;
import org.koin.core.definition.BeanDefinitionKt;
import com.facebook.crypto.util.NativeCryptoLibrary;
import org.koin.core.logger.Level;
import mediation.BannerListener;
import mediation.InterstitialListener;
import mediation.NativeListener;
import com.airbnb.lottie.model.content.Mask;
import org.koin.core.module.Module;
import com.bumptech.glide.load.Options;
import org.koin.core.qualifier.Qualifier;
import kotlin.reflect.KClass;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import org.koin.core.Koin;
import com.facebook.crypto.CryptoConfig;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class AdapterBridge<Key, Value> implements
        ResourceTranscoder,
        BannerListener,
        InterstitialListener,
        NativeListener,
        com.google.android.gms.ads.mediation.b_2 {

    public Object first;
    public Object second;
    public Object third;

    /**
     * A mode other than 6 sets up a lock, a state flow starting at LoadStates.INITIAL and a
     * LoadStateHolder. Mode 6 leaves first null and puts two BufferPool instances, built with
     * different arguments, in second and third.
     */
    public AdapterBridge(int mode) {
        if (mode != 6) {
            this.first = new ReentrantLock();
            LoadStates defaults = LoadStates.DEFAULT;
            this.second = StateFlowKt.MutableStateFlow(LoadStates.INITIAL);
            this.third = new LoadStateHolder<>();
            return;
        }
        this.first = null;
        this.second = new BufferPool(64, 1024);
        this.third = new BufferPool(64, 8192);
    }


    /**
     * transcode relies on this slot order: pool in first, bitmap transcoder in second, drawable
     * transcoder in third.
     */
    public AdapterBridge(final BitmapPool bitmapPool, final ResourceTranscoder bitmapTranscoder, final ResourceTranscoder drawableTranscoder) {
        this.first = bitmapPool;
        this.second = bitmapTranscoder;
        this.third = drawableTranscoder;
    }


    /**
     * Keeps the masks in third and builds two lists parallel to it: index i of first holds mask
     * i's path animation and index i of second its opacity animation. An empty list gives two
     * empty lists.
     */
    public AdapterBridge(final List list) {
        this.third = list;
        this.first = new ArrayList(list.size());
        this.second = new ArrayList(list.size());
        for (int i = 0; i < list.size(); ++i) {
            ((List)this.first).add(((Mask)list.get(i)).getMaskPath().createAnimation());
            final AnimatableIntegerValue opacity = ((Mask)list.get(i)).getOpacity();
            ((List)this.second).add(opacity.createAnimation());
        }
    }

    /**
     * Slots do not follow parameter order: the callback goes to first, where b reads it, the
     * listener to second and the handle to third.
     */
    public AdapterBridge(RemoteAdHandle handle, RemoteLoadCallback callback, RemoteAdListener listener) {
        this.third = handle;
        this.first = callback;
        this.second = listener;
    }


    /**
     * Only first is set; the three failed-to-load callbacks cast first to RemoteAdListener, so
     * they need this constructor.
     */
    public AdapterBridge(RemoteAdListener listener) {
        this.first = listener;
    }

    /**
     * second is the registry from mapping key to InstanceFactory that loadMappings writes and
     * resolveFactory reads; third starts as an empty set.
     */
    public AdapterBridge(final Koin feature) {
        this.first = feature;
        this.second = new ConcurrentHashMap<>();
        this.third = new HashSet<>();
    }




    public AdapterBridge(NativeCryptoLibrary loader, KeyChain cacheKey, CryptoConfig storeOptions) {
        this.first = loader;
        this.second = cacheKey;
        this.third = storeOptions;
    }

    // Adds two single header bytes and the data as additional authenticated data.
    public void writeAadHeader(final NativeGCMCipher nativeGCMCipher, final byte first, final byte second, final byte[] array) throws NativeGCMCipherException {
        // GCM authenticates the additional data as one concatenated sequence, so decryption must
        // feed the two header bytes and the data in this same order or the tag check fails.
        nativeGCMCipher.updateAad(new byte[] { first }, 1);
        nativeGCMCipher.updateAad(new byte[] { second }, 1);
        nativeGCMCipher.updateAad(array, array.length);
    }


    public void createEagerInstances(final HashSet<SingleInstanceFactory<?>> set) {
        // An empty set returns before any logging or context creation.
        if (set.isEmpty()) {
            return;
        }
        if (((Koin)this.first).getLogger().isAt(Level.DEBUG)) {
            ((Koin)this.first).getLogger().debug("Creating eager instances ...");
        }
        // Every instance is created against the root scope with null parameters; HashSet iteration
        // order is unspecified, so the creation order among them is not defined.
        final InstanceContext context = new InstanceContext((Koin) this.first, ((Koin)this.first).getScopeRegistry().getRootScope(), null);
        final Iterator<SingleInstanceFactory<?>> iterator = set.iterator();
        while (iterator.hasNext()) {
            iterator.next().create(context);
        }
    }


    public void loadMappings(final Module module, final boolean allowOverride) {
        // If a key is already registered and allowOverride is false, loading stops with an
        // exception, and the entries handled before it stay registered. Otherwise the old factory
        // is replaced after an info log, so the module loaded last wins.
        for (final Map.Entry entry : module.getMappings().entrySet()) {
            final String s = (String)entry.getKey();
            final InstanceFactory factory = (InstanceFactory) entry.getValue();
            Intrinsics.checkNotNull(s, "mapping");
            Intrinsics.checkNotNull(factory, "factory");
            if (((Map)this.second).containsKey(s)) {
                if (!allowOverride) {
                    ModuleKt.overrideError(factory, s
                    );
                    throw null;
                }
                ((Koin)this.first).getLogger()
                        .info(androidx.activity.result.d_2.a("Override Mapping '", s, "' with ").append(factory.getBeanDefinition())
                        .toString());
            }
            // The debug message is built only when the logger is at debug level.
            if (((Koin)this.first).getLogger().isAt(Level.DEBUG)) {
                ((Koin)this.first).getLogger()
                        .debug(androidx.activity.result.d_2.a("add mapping '", s, "' for ").append(factory.getBeanDefinition()).toString());
            }
            ((Map) this.second).put(s, factory);
        }
    }


    /**
     * The lookup key comes from BeanDefinitionKt.indexKey over type, qualifier and scope
     * qualifier, and the result is null when nothing is registered under it. Only the scope
     * qualifier is null-checked.
     */
    public InstanceFactory<?> resolveFactory(final KClass<?> type, final Qualifier qualifier, final Qualifier scopeQualifier) {
        Intrinsics.checkNotNull(scopeQualifier, "scopeQualifier");
        return (InstanceFactory) ((Map) this.second).get(BeanDefinitionKt.indexKey(type, qualifier, scopeQualifier));
    }


    /**
     * Logs the code, message and domain, then forwards the error, converted by toRemote, to the
     * listener in first. A RemoteException is logged as a warning and not rethrown, so the adapter
     * never sees it.
     */
    public void onBannerAdFailedToLoad(final MediationBannerAdapter mediationBannerAdapter, final AdError error) {
        com.google.android.gms.common.internal.d_2.d("#008 Must be called on the main UI thread.");
        final int code = error.code;
        final String message = error.message;
        final String domain = error.domain;
        // String.valueOf turns a null message or domain into "null", so the capacity sum cannot
        // throw; the capacity only sizes the initial buffer.
        Logger2.log(new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length()).append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ").append(message).append(". ErrorDomain: ").append(domain).toString());
        try {
            ((RemoteAdListener)this.first).onAdFailedToLoad(error.toRemote());
        }
        catch (RemoteException ex) {
            Logger2.warn("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Takes the same steps as the banner callback, for interstitial adapters.
     */
    public void onInterstitialAdFailedToLoad(final MediationInterstitialAdapter mediationInterstitialAdapter, final AdError error) {
        com.google.android.gms.common.internal.d_2.d("#008 Must be called on the main UI thread.");
        final int code = error.code;
        final String message = error.message;
        final String domain = error.domain;
        Logger2.log(new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length()).append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ").append(message).append(". ErrorDomain: ").append(domain).toString());
        try {
            ((RemoteAdListener)this.first).onAdFailedToLoad(error.toRemote());
        }
        catch (RemoteException ex) {
            Logger2.warn("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Takes the same steps as the banner callback, for native adapters.
     */
    public void onNativeAdFailedToLoad(final MediationNativeAdapter mediationNativeAdapter, final AdError error) {
        com.google.android.gms.common.internal.d_2.d("#008 Must be called on the main UI thread.");
        final int code = error.code;
        final String message = error.message;
        final String domain = error.domain;
        Logger2.log(new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length()).append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ").append(message).append(". ErrorDomain: ").append(domain).toString());
        try {
            ((RemoteAdListener)this.first).onAdFailedToLoad(error.toRemote());
        } catch (final RemoteException ex) {
            Logger2.warn("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Forwards the converted error to the RemoteLoadCallback that the three-argument remote
     * constructor put in first; a RemoteException is logged with an empty message.
     */
    @Override
    public void b(final AdError error) {
        try {
            ((RemoteLoadCallback)this.first).onFailure(error.toRemote());
        }
        catch (RemoteException ex) {
            Logger2.error("", ex);
        }
    }

    @Override
    public Resource transcode(final Resource resource, final Options options) {
        // Needs the BitmapPool constructor. A BitmapDrawable's bitmap is wrapped in a
        // BitmapResource tied to the pool in first and passed to the bitmap transcoder. A
        // GifDrawable passes the original resource to the drawable transcoder, and any other
        // drawable gives null.
        final Drawable obj = (Drawable) resource.get();
        if (obj instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.second).transcode(BitmapResource.obtain(((BitmapDrawable)obj).getBitmap(), (BitmapPool) this.first), options);
        }
        if (obj instanceof GifDrawable) {
            return ((ResourceTranscoder) this.third).transcode(resource, options);
        }
        return null;
    }

}
