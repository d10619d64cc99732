// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the name the code uses (see groupie.GroupItem).
package groups;

import android.view.View;

public class GroupItem extends group.GroupItem {
    public GroupItem(View rootView) {
        super(rootView);
    }
}
