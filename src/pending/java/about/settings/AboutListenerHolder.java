package about.settings;

import android.view.View;

public final class AboutListenerHolder {
    /**
     * This is static, so one listener serves the whole process. It is null until assigned and
     * keeps its reference until it is replaced.
     */
    public static AboutListener listener;

    public interface AboutListener {
        boolean onAuthorClick(View view, ba.b_2 item);

        boolean onAuthorLongClick(View view, ba.b_2 item);

        void onIconClick(View view);

        boolean onItemLongClick(View view, ba.b_2 item);

        boolean onExtraClick(View view, ba.b_2 extra);

        boolean onHeaderClick(View view);

        boolean onLibraryClick(View view, ba.b_2 library);

        boolean onLibraryLongClick(View view, ba.b_2 library);

        boolean onLicenseClick(View view, com.mikepenz.aboutlibraries.a_2.b_2 library);
    }
}
