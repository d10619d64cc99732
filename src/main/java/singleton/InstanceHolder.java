/*
 * Holds a single public static InstanceHolder reference, which is null until something assigns it.
 */
package singleton;

public class InstanceHolder {

    public static InstanceHolder instance;
}
