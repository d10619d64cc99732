// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the name the code uses (see groupie.GroupItem).
package adapter;

import android.view.View;

public class GroupItem extends groups.ItemViewHolder {
    public GroupItem(View rootView) {
        super(rootView);
    }
}
