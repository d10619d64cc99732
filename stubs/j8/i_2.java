// Stand-in for Play Core's TaskCompletionSource (not served by Maven): a = its task.
package j8;

public final class i_2<ResultT> {
    public final l_2<ResultT> a = new l_2<>();
}
