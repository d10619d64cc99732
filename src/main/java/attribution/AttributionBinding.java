/*
 * Holds the five text views of one attribution row. They are found once from the row's root view,
 * so AttributionItem can fill them by field without searching again, and getRoot hands back that
 * same root.
 */
package attribution;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valletec.galretor.R;

import viewbinding.BindingViewHolder;

/**
 * Binding of one attribution row (R.layout.attribution_item): what is credited, its author and
 * the author's page, the site and the site's address.
 */
public final class AttributionBinding implements BindingViewHolder {

    @NonNull
    public final View root;
    @NonNull
    public final TextView attributionTextView;
    @NonNull
    public final TextView attributionAuthorTextView;
    @NonNull
    public final TextView attributionProfileUrlTextView;
    @NonNull
    public final TextView attributionSiteTextView;
    @NonNull
    public final TextView attributionSiteUrlTextView;

    public AttributionBinding(@NonNull View root) {
        this.root = root;
        this.attributionTextView = root.findViewById(R.id.attribution_text_view);
        this.attributionAuthorTextView = root.findViewById(R.id.attribution_author_text_view);
        this.attributionProfileUrlTextView = root.findViewById(R.id.attribution_profile_url_text_view);
        this.attributionSiteTextView = root.findViewById(R.id.attribution_site_text_view);
        this.attributionSiteUrlTextView = root.findViewById(R.id.attribution_site_url_text_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
