// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the name the code uses.
// The other spellings of the view holder extend this one in a line (af.h_2 lowest), so a holder
// made under one spelling fits where the code names another.
package groupie;

import android.view.View;

public class GroupItem extends com.xwray.groupie.GroupieViewHolder {
    public GroupItem(View rootView) {
        super(rootView);
    }
}
