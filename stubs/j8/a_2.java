// Stand-in for Play Core's task OnCompleteListener (not served by Maven): a = onComplete.
package j8;

public interface a_2 {
    void a(l_2 task);
}
