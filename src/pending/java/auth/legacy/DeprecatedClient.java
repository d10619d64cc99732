/*
 * Empty subclass of k7.c_2, marked @Deprecated, adding no members.
 */
package auth.legacy;

@Deprecated
public class DeprecatedClient extends k7.c_2 {
}
