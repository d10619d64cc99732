/*
 * A coroutine body that shows a snackbar on an activity, with a message formatted from a string
 * resource and the wallpaper's name. create copies the captured activity, resource, wallpaper and
 * colour into a fresh instance for each run, and m builds one and runs invokeSuspend on it
 * immediately. If a background colour is supplied, the snackbar is styled with it directly.
 * Otherwise a Palette is generated from the wallpaper's placeholder colour, and
 * SnackbarPaletteListener shows the snackbar once the palette is ready.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.model.PokemonWallpaper;

import app.ui.ViewUtilsKt;

import ads.internal.q7_2;

import data.migrations.SnackbarPaletteListener;

@DebugMetadata(
    c = "com.valletec.galretor.helper.WallpaperHelper$showPokemonWallpaperSnackbar$2",
    f = "WallpaperHelper.kt",
    l = {},
    m = "invokeSuspend"
)
public final class WallpaperSnackbarCoroutine extends SuspendLambda implements mh.p_2<Object, Object, Object> {
    public final Activity activity;
    public final int stringRes;

    public WallpaperSnackbarCoroutine(Activity activity, int stringRes, PokemonWallpaper pokemonWallpaper, Integer backgroundColor, Continuation<? super WallpaperSnackbarCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.stringRes = stringRes;
        this.pokemonWallpaper = pokemonWallpaper;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new WallpaperSnackbarCoroutine(this.activity, this.stringRes, this.pokemonWallpaper, this.backgroundColor, (Continuation) completion);
    }

    @Override
    public Object m(Object p1, Object p2) {
        return ((WallpaperSnackbarCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        app.concurrency.ConcurrencyUtilsKt.throwOnFailure(result);
        // stringRes is formatted with the wallpaper's name as its single argument.
        String string = this.activity.getString(
            this.stringRes,
            this.pokemonWallpaper.name
        );
        q7_2.g(string, "activity.getString(\n                stringRes,\n                pokemonWallpaper.name\n            )");
        String message = string;
        // The snackbar is anchored to the activity's content view. If that view is absent, no
        // snackbar appears and the coroutine still completes normally.
        View contentView = this.activity.findViewById(android.R.id.content);
        if (contentView != null) {
            // Both branches use the placeholder colour as the snackbar's background drawable,
            // whichever colour source styles the rest of it.
            ColorDrawable backgroundDrawable = new ColorDrawable(this.pokemonWallpaper.placeholderColorInt);
            Integer bgColor = this.backgroundColor;
            if (bgColor != null) {
                ViewUtilsKt.showStyledSnackbar(contentView, message, -1, backgroundDrawable, bgColor);
            } else {
                // Derive the snackbar colours from a 1x1 bitmap of the placeholder colour
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                // A single pixel of the placeholder colour gives Palette a one-colour image, so
                // every swatch comes from that colour. generate works asynchronously, so the
                // snackbar appears only after this method has returned.
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(this.pokemonWallpaper.placeholderColorInt);
                new androidx.palette.graphics.Palette.Builder(bitmap).generate(
                    new SnackbarPaletteListener(contentView, message, backgroundDrawable)
                );
            }
        }

        return dh.n_2.a;
    }

    public final PokemonWallpaper pokemonWallpaper;

    public final Integer backgroundColor;
}
