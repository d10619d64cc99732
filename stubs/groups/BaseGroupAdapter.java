// Adapter: Groupie's GroupAdapter (com.xwray.groupie) under the name the code uses (see groups.ItemGroupAdapter).
package groups;

import androidx.recyclerview.widget.GridLayoutManager;

import com.xwray.groupie.Group;

import java.util.Collection;

public class BaseGroupAdapter extends ItemAdapter {
    /** GroupAdapter's span count, as a field. */
    public int spanCount = 1;
    /** GroupAdapter.getSpanSizeLookup(), as a field. */
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup = getSpanSizeLookup();

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** GroupAdapter.update. */
    public void setItems(Collection<? extends Group> groups) {
        update(groups);
    }
}
