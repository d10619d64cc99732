// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the name the code uses (see groupie.GroupItem).
package sections;

import android.view.View;

public class GroupItem extends groupie.GroupItem {
    public GroupItem(View rootView) {
        super(rootView);
    }
}
