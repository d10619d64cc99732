/*
 * Coroutine body that shares a photo. It loads the image URL as a bitmap through Glide and waits
 * for the result, writes it as a JPEG into a cache folder under the URL's last path segment, and
 * opens a share chooser with a FileProvider content URI. invoke builds a fresh instance for the
 * given continuation and runs invokeSuspend at once; create only builds the instance. Any
 * exception from the load, the write or the share is logged, and the action still returns Unit.
 */
package photoshare;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.FutureTarget;

import kotlin.jvm.internal.Intrinsics;

import app.concurrency.ConcurrencyUtilsKt;

import app.ext.ContextExtKt;

import collections.ListsKt;

import photo.FlickrPhoto;

import kotlin.text.StringsKt;

import logging.Logger2;

@DebugMetadata(c = "com.valletec.galretor.ui.screen.details.sunrisesunset.helper.FlickrPhotoHelper$shareFlickrPhoto$1",
        f = "FlickrPhotoHelper.kt", l = {}, m = "invokeSuspend")
public final class ShareFlickrPhotoAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be both a FragmentActivity and an AppCompatActivity; otherwise a cast below throws and
    // the error is only logged.
    public final Activity activity;
    public final FlickrPhoto photo;

    public ShareFlickrPhotoAction(FlickrPhoto photo, Activity activity, Continuation<? super ShareFlickrPhotoAction> continuation) {
        super(2, (Continuation) continuation);
        this.photo = photo;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareFlickrPhotoAction(this.photo, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;

        FlickrPhoto photo = this.photo;
        Activity activity = this.activity;
        ShareFlickrPhotoAction action = new ShareFlickrPhotoAction(photo, activity, continuation);
        Unit unit = Unit.INSTANCE;

        action.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the value passed in is a failure result; otherwise the body runs.
        ConcurrencyUtilsKt.throwOnFailure(obj);

        try {
            String imageUrl = this.photo.imageUrl;
            FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
            // Only a null activity triggers this message, and the check happens before any load
            // starts.
            Objects.requireNonNull(fragmentActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.get(fragmentActivity).getRequestManagerRetriever().get(fragmentActivity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(activity)");
            RequestBuilder<Bitmap> loadBuilder = requestManager.asBitmap().load(imageUrl);
            // Requests the bitmap at the photo's width and height in pixels. The get below blocks
            // the calling thread until the load finishes or fails.
            FutureTarget<Bitmap> target = loadBuilder.submit(
                    this.photo.width,
                    this.photo.height
                );
            Bitmap loadedBitmap = (Bitmap) ((RequestFutureTarget) target).get();
            Bitmap bitmap = loadedBitmap;
            String title = this.photo.title;

                    File dirFile  = new File(((AppCompatActivity) this.activity).getExternalCacheDir(), "flickr-photos/");
                    (dirFile).mkdirs();
                    // The file takes its name from the URL's last segment, so a path ending in
                    // b/photo.jpg gives photo.jpg. A later share with the same last segment
                    // overwrites the earlier file.
                    List<String> parts = StringsKt.split(imageUrl, new String[]{"/"}, false, 0);
                    String lastPath = ListsKt.lastOrNull(parts);
                    String filename = lastPath != null ? lastPath : imageUrl;
                    File file = new File(dirFile, filename);
                    FileOutputStream outputStream = new FileOutputStream(file);

                    try {
                        // Quality 100 is the highest JPEG setting. The finally block closes the
                        // stream and clears the Glide target even when compress or flush throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                        // Releases the load target once the bitmap has been written.
                        requestManager.clear(target);
                    }

                    // The authority must match a provider declared for the app whose paths include
                    // the cache folder; otherwise this throws and the share is only logged.
                    Uri uri = FileProvider.getUriForFile(this.activity, "com.valletec.galretor.fileprovider",
                            file);

                    Intent intent = new Intent("android.intent.action.SEND");
                    // Putting the URI in ClipData as well as in EXTRA_STREAM lets the
                    // read-permission flag cover it for whichever app is chosen.
                    ClipData clipData = new ClipData(title, new String[]{"image/jpeg"},
                            new ClipData.Item(uri));
                    intent.setClipData(clipData);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/jpeg");
                    Intent uriChooser = Intent.createChooser(intent, title);
                    ((AppCompatActivity) this.activity).startActivity(uriChooser);

                    // The analytics event is recorded only after the chooser has started without
                    // throwing.
                    ContextExtKt.logEvent(this.activity, "share_photo", null);
        } catch (Exception ex) {
             Logger2.INSTANCE.error(ex);
        }

        return Unit.INSTANCE;
    }
}
