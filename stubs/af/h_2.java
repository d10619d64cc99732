// Adapter: Groupie's GroupieViewHolder (com.xwray.groupie) under the obfuscated name the code uses
// (the lowest of the view holder spellings, see groupie.GroupItem; ui.binding.BindingHolder extends it).
package af;

import android.view.View;

public class h_2 extends groups.GroupItem {
    public h_2(View rootView) {
        super(rootView);
    }
}
