package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import about.settings.AboutSettings;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

/**
 * One library row of the about screen: its library and the screen's settings. The row's clicks
 * (LinkClickListener, LinkLongClickListener, ActionLongClickListener, ExtendedClickDispatcher kind 1)
 * open its links or its license.
 */
public final class Wind {
    public final Library library;
    public final AboutSettings settings;

    public Wind(Library library, AboutSettings settings) {
        this.library = library;
        this.settings = settings;
    }

    /**
     * Shows the license text in a dialog when the settings allow it and there is text, else opens
     * the license page. Failures (no text and no page, nothing to open it) are ignored.
     */
    public void openLicense(Context context, AboutSettings settings, Library library) {
        try {
            License license = library.getLicense();
            String text = license != null ? license.getLicenseDescription() : null;
            if (settings.showLicenseDialog && text != null && text.length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(Html.fromHtml(text));
                builder.create().show();
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(license != null ? license.getLicenseWebsite() : null)));
            }
        } catch (Exception ignored) {
            // no license page or nothing to open it
        }
    }
}
