// Adapter: Groupie's GroupAdapter (com.xwray.groupie) under the name the code uses; the lowest of
// the adapter spellings (see groups.ItemGroupAdapter).
package groupie;

import com.xwray.groupie.GroupieViewHolder;

public class GroupAdapter<VH extends GroupieViewHolder> extends adapter.GroupAdapter<adapter.GroupItem> {
}
