/*
 * Declares AboutListener, the callbacks for clicks and long clicks on aboutlibraries Library
 * entries, authors, extras, the header, the icon and license buttons, and holds one implementation
 * in a static field that any code can read or replace.
 */
package about.settings;

import android.view.View;

public final class AboutListenerHolder {
    /**
     * Starts null, and each assignment replaces the one listener held, so there is never more than
     * one at a time.
     */
    public static AboutListener listener;

    public interface AboutListener {
        boolean onAuthorClick(View view, com.mikepenz.aboutlibraries.entity.Library item);

        boolean onAuthorLongClick(View view, com.mikepenz.aboutlibraries.entity.Library item);

        void onIconClick(View view);

        boolean onItemLongClick(View view, com.mikepenz.aboutlibraries.entity.Library item);

        boolean onExtraClick(View view, com.mikepenz.aboutlibraries.entity.Library extra);

        boolean onHeaderClick(View view);

        boolean onLibraryClick(View view, com.mikepenz.aboutlibraries.entity.Library library);

        boolean onLibraryLongClick(View view, com.mikepenz.aboutlibraries.entity.Library library);

        boolean onLicenseClick(View view, com.mikepenz.aboutlibraries.Libs.SpecialButton library);
    }
}
