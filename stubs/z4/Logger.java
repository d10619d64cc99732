// Stand-in: a value of the Firebase transport runtime (not served) that its event store holds
// statically, under the name the code uses; only named as a type.
package z4;

public final class Logger {
}
