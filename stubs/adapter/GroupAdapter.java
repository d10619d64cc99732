// Adapter: Groupie's GroupAdapter (com.xwray.groupie) under the name the code uses (see groups.ItemGroupAdapter).
package adapter;

import com.xwray.groupie.GroupieViewHolder;

public class GroupAdapter<VH extends GroupieViewHolder> extends groups.GroupAdapter<groups.GroupItem> {
}
