// Stand-in: the Firebase transport runtime's TransportContext (not served), under the name the code
// uses; only named as a type.
package c5;

public abstract class WorkItem {
}
