// Stand-in: the Firebase transport runtime's BackendRegistry (not served), under the name the code
// uses; only named as a type.
package d5;

public interface DataSource {
}
