package ui.activity;

import android.content.DialogInterface;

/** OK on the shake dialog: opens the feedback report (with its callback). */
public final class RatingPositiveListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;

    public RatingPositiveListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showFeedbackPrompt(true);
    }
}
