/*
 * Exposes CLIENT_BUILDER, one shared SignInClientBuilder typed by b7.a_2 and NoSignInOptions,
 * created when the class loads.
 */
package auth.signin.options;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants {
    public static final d6.a_2.a_3<b7.a_2, NoSignInOptions> CLIENT_BUILDER = new SignInClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }
}
