/*
 * Pairs two stored objects, source and extra, to serve one of five callbacks chosen by the
 * constructor. The callbacks record a remote config fetch outcome, animate a button bar toward a
 * palette colour, keep a gallery bottom sheet in step with the image viewer's position, report
 * per-key counts, and deliver one deferred value to two listeners. Each method casts both fields
 * to the types it expects, so a callback that doesn't match the constructor used fails with
 * ClassCastException.
 */
package app.wiring;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import androidx.lifecycle.LifecycleOwnerKt;
import app.gallery.GalleryUpdateCoroutine;
import app.gallery.SunriseSunsetBottomSheetDialogFragment;
import kotlin.collections.CollectionsKt;
import f0.ColorUtils;
import g5.ErrorCodes;
import app.ui.views.AbilityCell;
import photo.FlickrPhoto;
import k5.ApiClient;
import app.ui.binding.ButtonBarBinding;
import n9.DeferredValue;
import n9.SessionProviderHolder;
import kotlin.jvm.internal.Intrinsics;
import r8.DeferredProvider;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import app.paging2.DiffListAdapter;
import app.ext.ContextExtKt;
import app.ext.CoroutineScopeExtKt;
import androidx.palette.graphics.Palette;
import yd.PrimaryColorListener;
import yd.SecondaryColorListener;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ViewCallback implements ApiClient.Request, SessionProviderHolder.Listener, Continuation, OnImageChangeListener, Palette.PaletteAsyncListener {
    public final Object source;
    public final Object extra;

    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.source;
        Date fetchTime = (Date) this.extra;
        int[] durations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        Objects.requireNonNull(fetchHandler);
        // A success stores status -1 together with the fetch time in milliseconds. A throttled
        // failure stores 2 and any other failure stores 1, leaving the last fetch time as it was.
        // A failure with no exception writes nothing.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadataClient = fetchHandler.g;
            // Each status write happens inside a block synchronized on the metadata client, so
            // concurrent updates don't interleave.
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                boolean throttled = exception instanceof FirebaseRemoteConfigFetchThrottledException;
                ConfigMetadataClient metadataClient = fetchHandler.g;
                if (throttled) {
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the incoming task itself, so the continuation's result is that task.
        return task;
    }

    @Override
    public void onGenerated(Palette palette) {
        ViewGroup overlay = (PokemonWallpapersPurchaseStateOverlay) this.source;
        ButtonBarBinding binding = (ButtonBarBinding) this.extra;
        int index = PokemonWallpapersPurchaseStateOverlay.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(overlay, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Palette.Swatch swatch;
        if (palette == null) {
            swatch = null;
        } else {
            swatch = palette.getDominantSwatch();
        }
        // Without a dominant swatch, including when the palette is null, the button bar keeps its
        // colours.
        if (swatch != null) {
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            Context context = overlay.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            List<String> values = ContextExtKt.getTestDeviceIds();
            Intrinsics.checkNotNullParameter(context, "<this>");
            TypedValue typedValue = new TypedValue();
            // The theme's colorPrimary, resolved with references followed, is where the first
            // animation starts. The second animation starts from -1, which is opaque white.
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            int primaryColor = typedValue.data;
            int rgb = swatch.getRgb();
            // Each animator runs for 500 ms and hands its interpolated frames to a listener built
            // on the binding.
            ValueAnimator primaryAnimator = ValueAnimator.ofObject(argbEvaluator, primaryColor, rgb);
            primaryAnimator.setDuration(500L);
            primaryAnimator.addUpdateListener(new PrimaryColorListener(binding));
            primaryAnimator.start();
            int textColor = ColorUtils.findTextColor(swatch, 0.0F, 0, 3);
            ValueAnimator secondaryAnimator = ValueAnimator.ofObject(argbEvaluator, -1, textColor);
            secondaryAnimator.setDuration(500L);
            secondaryAnimator.addUpdateListener(new SecondaryColorListener(binding));
            secondaryAnimator.start();
        }
    }

    @Override
    public void onImageChange(int position) {
        SunriseSunsetBottomSheetDialogFragment fragment = (SunriseSunsetBottomSheetDialogFragment) this.source;
        AbilityCell overlayView = (AbilityCell) this.extra;
        int defaultPosition = SunriseSunsetBottomSheetDialogFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(overlayView, "$overlayView");
        DiffListAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List items = adapter.getState().items;
        // getOrNull returns null for a position outside the list, so a position past the loaded
        // items does nothing at all.
        FlickrPhoto photo = (FlickrPhoto) CollectionsKt.getOrNull(items, position);
        if (photo != null) {
            overlayView.bind(photo);
            LinearLayoutManager layoutManager = fragment.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            }
            layoutManager.scrollToPosition(position);
            // From position 2 onward, the bottom sheet is set to state 3
            // (BottomSheetBehavior.STATE_EXPANDED) if it isn't there already.
            if (position >= 2) {
                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("behavior");
                    throw null;
                }
                if (bottomSheetBehavior.getState() != 3) {
                    bottomSheetBehavior.setState(3);
                }
            }
            // GalleryUpdateCoroutine runs on the view lifecycle scope only when position is the
            // last index by getGalleryImageCount and the adapter's item count differs from that
            // count.
            boolean isLastPosition = position == fragment.getGalleryImageCount() - 1;
            boolean isComplete = items.size() == fragment.getGalleryImageCount();
            if (isLastPosition && !isComplete) {
                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), (scope, continuation) -> new GalleryUpdateCoroutine(fragment, items).invoke(continuation));
            }
        }
    }

    @Override
    public Object execute() {
        DataComponent component = (DataComponent) this.source;
        Map counts = (Map) this.extra;
        Objects.requireNonNull(component);
        // Reports each entry's Integer value with the INVALID_PAYLOD reason and its String key; an
        // empty map reports nothing. A value that isn't an Integer, or a key that isn't a String,
        // throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            component.reporter.report(((Integer) entry.getValue()).intValue(), ErrorCodes.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void onAvailable(DeferredValue value) {
        SessionProviderHolder.Listener first = (SessionProviderHolder.Listener) this.source;
        SessionProviderHolder.Listener second = (SessionProviderHolder.Listener) this.extra;
        SessionProviderHolder.Listener<Object> empty = DeferredProvider.EMPTY;
        // Delivers the same value to source first and then to extra. If the first listener throws,
        // the second is never called.
        first.onAvailable(value);
        second.onAvailable(value);
    }

    public ViewCallback(ConfigFetchHandler source, Date extra) {
        this.source = source;
        this.extra = extra;
    }

    public ViewCallback(PokemonWallpapersPurchaseStateOverlay source, ButtonBarBinding extra) {
        this.source = source;
        this.extra = extra;
    }

    public ViewCallback(SunriseSunsetBottomSheetDialogFragment source, AbilityCell extra) {
        this.source = source;
        this.extra = extra;
    }

    public ViewCallback(DataComponent source, Map extra) {
        this.source = source;
        this.extra = extra;
    }

    /**
     * Combines two listeners so that one registration reaches both.
     */
    public ViewCallback(SessionProviderHolder.Listener source, SessionProviderHolder.Listener extra) {
        this.source = source;
        this.extra = extra;
    }
}
