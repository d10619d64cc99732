/*
 * Renders a view into an ARGB_8888 bitmap and writes it to a file as PNG. A null view writes
 * nothing. Write and close errors are printed, not thrown, so callers never learn whether the file
 * was written.
 */
package app.diagnostics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ViewScreenshots {

    public static void saveViewScreenshot(Context context, View view, File outputFile) {
        Bitmap screenshot = null;

        if(view != null){
            int width = view.getWidth();
            int height = view.getHeight();

            // A view that has not been laid out reports 0, and createBitmap rejects non-positive
            // sizes, so the fallback is 640 by 480.
            if(width <= 0) width = 640;
            if(height <= 0) height = 480;

            screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(screenshot));
        }

        if(screenshot == null) return;

        // Save screenshot to disk
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(outputFile));
            // PNG is lossless, so the quality argument of 100 does not change the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
        }
        catch(IOException ex){
            ex.printStackTrace();
        }
        finally {
            // Closing in finally releases the file handle even when compress or flush failed.
            if(os != null){
                try { os.close(); }
                catch(IOException ignore){ ignore.printStackTrace(); }
            }
        }
    }


}
