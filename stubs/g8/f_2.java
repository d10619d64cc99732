// Stand-in for Play Core's review-info request (not served by Maven), run on the review service connection. With
// no Play Store there is no service to ask: it fails the task with the library's "API not available" error.
package g8;

public final class f_2 implements Runnable {
    public final h_2 service;
    public final j8.i_2<?> taskSource;

    public f_2(h_2 service, j8.i_2<?> taskSource, j8.i_2<?> resultSource) {
        this.service = service;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        taskSource.a.c(new b8.a_2(-1, 1));
    }
}
