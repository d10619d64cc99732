// Adapter: Groupie's Section (com.xwray.groupie) under the name the code uses: a group made of the given groups.
package sources;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;

public class ItemsSource extends Section {
    public ItemsSource(Collection<? extends Group> groups) {
        super(groups);
    }
}
