// Adapter: CustomTabsIntent's package-private constructor (androidx.browser), which the code calls
// with the Custom Tabs intent it builds itself.
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntentAccess {
    private CustomTabsIntentAccess() {
    }

    public static CustomTabsIntent create(Intent intent, Bundle startAnimationBundle) {
        return new CustomTabsIntent(intent, startAnimationBundle);
    }
}
