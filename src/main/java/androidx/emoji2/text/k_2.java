package androidx.emoji2.text;

import android.view.View;

/**
 * Not an emoji2 class: the app's own `post { requestLayout() }` from AutoSizingTextView.setText,
 * which R8 put into a lambda class under emoji2's package. It asks for the layout pass after which
 * the text view turns autosizing back on.
 */
public final class k_2 implements Runnable {
    private final View view;

    public k_2(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
