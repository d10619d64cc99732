/*
 * Long-click handler for two kinds of views, chosen by constructor and stored in kind. On a
 * WallpaperItem card, it launches ShareFableFireImage for the item's wallpaperId on the IO
 * dispatcher, scoped to the hosting AppCompatActivity. On a PreferenceToggleItem title, it opens a
 * Material dialog whose confirm and cancel buttons go to ResetPrefsClickListener and
 * PrefsClickListener. Both branches return true, consuming the long press.
 */
package app.forecast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.valletec.galretor.R;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextExtKt;
import app.ext.CoroutineScopeExtKt;

import app.pokemon.views.PreferenceToggleItem;
import app.pokemon.views.ResetPrefsClickListener;

import app.ui3.PrefsClickListener;

import kotlinx.coroutines.Dispatchers;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.lifecycle.LifecycleOwnerKt;

import share.ShareFableFireImage;

public final class ItemLongClickListener implements View.OnLongClickListener {
    // 0: card of a WallpaperItem, 1: title of a PreferenceToggleItem
    public final int kind;
    /**
     * The Context for kind 0, the TextView for kind 1.
     */
    public final Object source;
    /**
     * The WallpaperItem or PreferenceToggleItem the listener acts for; both button listeners and
     * the share call read from it.
     */
    public final Object owner;

    public ItemLongClickListener(Context source, WallpaperItem owner) {
        this.kind = 0;
        this.source = source;
        this.owner = owner;
    }

    public ItemLongClickListener(TextView source, PreferenceToggleItem owner) {
        this.kind = 1;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        Object source = this.source;
        switch (kind) {
            case 0:
                Context context = (Context) source;
                WallpaperItem wallpaperItem = (WallpaperItem) owner;
                Intrinsics.checkNotNullParameter(wallpaperItem, "this$0");
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The ID is read from the item at press time.
                int wallpaperId = wallpaperItem.wallpaperId;
                Activity findActivity = ContextExtKt.findActivity(context);
                // Without an AppCompatActivity there is no lifecycle scope to run in, so nothing
                // is shared, yet the press is still consumed.
                if (findActivity instanceof AppCompatActivity) {
                    CoroutineScopeExtKt.launchSafelyOn(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) findActivity), Dispatchers.getIO(), new ShareFableFireImage(wallpaperId, findActivity, null));
                }
                // Returning true stops Android from also delivering a regular click for this
                // press.
                return true;
            default:
                TextView textView = (TextView) source;
                PreferenceToggleItem preferenceToggleItem = (PreferenceToggleItem) owner;
                List<String> list = PreferenceToggleItem.expandedPreferenceKeys;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                Intrinsics.checkNotNullParameter(preferenceToggleItem, "this$0");
                // Every dialog string comes from the TextView's context, so the dialog follows
                // that context's resources.
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(textView.getContext());
                builder.setTitle(textView.getContext().getString(R.string.reset_preference_title));
                builder.setIcon(R.drawable.ic_reset_preference);
                builder.setMessage(textView.getContext().getString(R.string.reset_preference_message));
                String string = textView.getContext().getString(R.string.reset_preference);
                // Each button listener receives the owning item; what each choice does is decided
                // inside those listeners.
                ResetPrefsClickListener resetPrefsClickListener = new ResetPrefsClickListener(preferenceToggleItem);
                builder.setPositiveButton(string, resetPrefsClickListener);
                String string2 = textView.getContext().getString(R.string.reset_preference_cancel);
                PrefsClickListener prefsClickListener = new PrefsClickListener(preferenceToggleItem);
                builder.setNegativeButton(string2, prefsClickListener);
                // show builds and displays the dialog and returns at once; nothing here waits for
                // the user's choice.
                builder.show();
                return true;
        }
    }
}
