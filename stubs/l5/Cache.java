// Stand-in: the Firebase transport runtime's Clock (not served), under the name the code uses.
package l5;

public interface Cache {
    long currentTime();
}
