/*
 * Floating action button callback for one BottomAppBar: when a is called, it moves the button
 * horizontally to the position that F gives for the stored offset, then calls o on the button with
 * a nested callback whose b calls y on the bar.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarFabListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public BottomAppBarFabListener(BottomAppBar bottomAppBar, int offset) {
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(bottomAppBar.F(offset));
        floatingActionButton.o(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton floatingActionButton) {
                BottomAppBar.y(bottomAppBar);
            }
        }, true);
    }
}
