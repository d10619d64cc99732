/*
 * One click listener type shared by two kinds of views, selected by whichever constructor built
 * it. For an hourly slot chip, it reports the chip's position to the item's onSlotSelected
 * callback. For a WallpaperLayout, it launches ShareFableFireImage with the stored value on the IO
 * dispatcher, within the hosting activity's lifecycle scope.
 */
package app.forecast;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextExtKt;
import app.ext.CoroutineScopeExtKt;

import kotlinx.coroutines.Dispatchers;

import gallery.WallpaperLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import share.ShareFableFireImage;

public final class ItemClickListener implements View.OnClickListener {
    // 0: chip of an HourlySlotsItem, 1: a WallpaperLayout
    public final int kind;
    /**
     * Either an HourlySlotsItem or a WallpaperLayout; onClick casts it according to kind.
     */
    public final Object target;
    /**
     * The chip's position in days for kind 0, the number passed to ShareFableFireImage for kind 1.
     */
    public final int value;

    public ItemClickListener(HourlySlotsItem target, int value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }

    public ItemClickListener(WallpaperLayout target, int value) {
        this.kind = 1;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                HourlySlotsItem hourlySlotsItem = (HourlySlotsItem) target;
                Intrinsics.checkNotNullParameter(hourlySlotsItem, "this$0");
                hourlySlotsItem.onSlotSelected.invoke(Integer.valueOf(value));
                return;
            // Any kind other than 0 is treated as a WallpaperLayout.
            default:
                WallpaperLayout wallpaperLayout = (WallpaperLayout) target;
                Intrinsics.checkNotNullParameter(wallpaperLayout, "this$0");
                Context context = wallpaperLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Activity findActivity = ContextExtKt.findActivity(context);
                // Only an AppCompatActivity supplies a lifecycle scope here, so the work is tied
                // to that activity; any other context does nothing.
                if (findActivity instanceof AppCompatActivity) {
                    CoroutineScopeExtKt.launchSafelyOn(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) findActivity), Dispatchers.getIO(), new ShareFableFireImage(value, findActivity, null));
                    return;
                }
                return;
        }
    }
}
