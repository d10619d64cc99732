// Stand-in for Play Core's review-flow result receiver (not served by Maven): completes the flow's task when the
// review dialog answers.
package g8;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class c_2 extends ResultReceiver {
    public final j8.i_2<?> taskSource;

    public c_2(Handler handler, j8.i_2<?> taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        taskSource.a.d(null);
    }
}
