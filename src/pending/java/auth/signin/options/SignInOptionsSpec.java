/*
 * Declares no members of its own and only extends d6.a_2.e_2.
 */
package auth.signin.options;

public interface SignInOptionsSpec extends d6.a_2.e_2 {
}
