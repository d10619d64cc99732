package q5;

import android.content.Context;

// Stand-in for the ads SDK's advertising-id client under the name the code uses (a = the id): a device
// without Google Play services has no advertising id, so it answers the zero id that Android gives when
// ad tracking is off.
public final class a_2 {
    public final String a = "00000000-0000-0000-0000-000000000000";

    public static a_2 a(Context context) {
        return new a_2();
    }
}
