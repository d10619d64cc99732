// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the name the code uses (see groupie.GroupItem).
package groups;

import android.view.View;

public class ItemViewHolder extends sections.GroupItem {
    public ItemViewHolder(View rootView) {
        super(rootView);
    }
}
