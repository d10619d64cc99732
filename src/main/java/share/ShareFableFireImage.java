/*
 * A coroutine body that downloads one wallpaper image by id, saves it to the app's external cache,
 * and opens a share chooser for it. The image is fetched through Glide as a 900 by 900 bitmap,
 * written to a WEBP file, exposed through a FileProvider content URI, and sent with a SEND intent.
 * Any failure along the way is logged and ends the coroutine normally.
 */
package share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.concurrency.ConcurrencyUtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ext.ContextExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Unit;

import logging.Logger2;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;

import kotlinx.coroutines.CoroutineScope;

import ui.activity.BaseActivity;

@DebugMetadata(c="com.example.galretor.ui.screen.fulldailyweather.helper.FableFireImageHelper$shareImage$1",f="FableFireImageHelper.kt",l={},m="invokeSuspend")
public final class ShareFableFireImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final int imageId;

    // Builds a fresh instance with the given continuation and runs its body at once, so each
    // launch uses its own state.
    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return new ShareFableFireImage(this.imageId, this.activity, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ConcurrencyUtilsKt.throwOnFailure(obj);
        try {
            String str2 = "https://raw.githubusercontent.com/example-user/PokemonWallpapers/master/fablefire/%1$s.webp";
            Object[] objArr = {new Integer(this.imageId)};
            // The id fills the %1$s slot, so id 7 produces a path ending in 7.webp.
            String format = String.format(str2, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            // The activity must be a FragmentActivity, and later a BaseActivity, or the cast
            // throws and the catch below logs it.
            FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
            Objects.requireNonNull(fragmentActivity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.get(fragmentActivity).getRequestManagerRetriever().get(fragmentActivity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(activity)");
            FutureTarget<Bitmap> futureTarget = requestManager.asBitmap().load(format).submit(900, 900);
            // get() blocks the current thread until the bitmap has loaded or the load has failed.
            Object result = ((RequestFutureTarget) futureTarget).get();
            Bitmap bitmap = (Bitmap) result;
            Bitmap bitmap2 = (Bitmap) result;
            // mkdirs does nothing if the folder already exists.
            File file = new File(((BaseActivity) this.activity).getExternalCacheDir(), "fablefire-images/");
            file.mkdirs();
            // The name depends only on the id, so sharing the same id again overwrites the earlier
            // file.
            File file2 = new File(file, "fablefire_image_" + this.imageId + ".webp");
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                bitmap2.compress(Bitmap.CompressFormat.WEBP, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
                requestManager.clear(futureTarget);
            }
            String str3 = "com.valletec.galretor.fileprovider";
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and covers the cache path.
            Uri uri = FileProvider.getUriForFile(this.activity, str3, file2);
            Intent intent = new Intent("android.intent.action.SEND");
            // The id text is used both as the clip label and as the chooser title.
            String valueOf = String.valueOf(this.imageId);
            String[] strArr = {"image/webp"};
            intent.setClipData(new ClipData(valueOf, strArr, new ClipData.Item(uri)));
            // FLAG_GRANT_READ_URI_PERMISSION, together with the ClipData, lets the
            // receiving app read the URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // EXTRA_STREAM carries the same URI for receivers that read the stream extra instead
            // of the ClipData.
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("image/webp");
            Intent createChooser = Intent.createChooser(intent, valueOf);
            ((BaseActivity) this.activity).startActivity(createChooser);
            // The share_photo event is logged only after the chooser has started without throwing.
            ContextExtKt.logEvent(this.activity, "share_photo", null);
        } catch (Exception e) {
            Logger2.logger.error(e);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and continuation arguments passed to invoke.
    public ShareFableFireImage(int i, Activity activity, Continuation<? super ShareFableFireImage> completion) {
        super(2, (Continuation) completion);
        this.imageId = i;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShareFableFireImage(this.imageId, this.activity, (Continuation) completion);
    }
}
