// Adapter: Groupie's Section (com.xwray.groupie) under the name the code uses: a group made of the given groups.
package store;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;

public class ItemStore extends Section {
    public ItemStore(Collection<? extends Group> groups) {
        super(groups);
    }
}
