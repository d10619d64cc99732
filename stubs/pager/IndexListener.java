// Stand-in: the listener an overlay's pager calls with the index it moved to (library name the
// code uses; not served).
package pager;

public interface IndexListener {
    void onIndexChanged(int index);
}
