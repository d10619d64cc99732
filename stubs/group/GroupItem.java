// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the name the code uses (see groupie.GroupItem).
package group;

import android.view.View;

public class GroupItem extends adapter.GroupItem {
    public GroupItem(View rootView) {
        super(rootView);
    }
}
