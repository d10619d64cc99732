// Adapter: Groupie's Section (com.xwray.groupie) under the name the code uses.
package sections;

import com.xwray.groupie.Group;

import java.util.Collections;

public class Section extends com.xwray.groupie.Section {
    /** Makes the given group the section's only child (Section.update with one group). */
    public void setGroup(Group group) {
        update(Collections.singletonList(group));
    }
}
