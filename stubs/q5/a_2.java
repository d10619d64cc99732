package q5;

import android.content.Context;

// TEMP stand-in (Step 9 writes the real one): the advertising-id client; a = the id.
public final class a_2 {
    public final String a = "";

    public static a_2 a(Context context) {
        return new a_2();
    }
}
