/*
 * Describes one attribution row as five strings and ties it to its layout: createBinding wraps the
 * row view in an AttributionBinding, and bind copies each string into the view of the same role.
 */
package attribution;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valletec.galretor.R;

import app.ui.items.BindingItem;

/** One row of the attributions screen. */
public final class AttributionItem extends BindingItem<AttributionBinding> {
    public final String text;
    public final String author;
    public final String authorUrl;
    public final String site;
    public final String siteUrl;

    public AttributionItem(String text, String author, String authorUrl, String site, String siteUrl) {
        this.text = text;
        this.author = author;
        this.authorUrl = authorUrl;
        this.site = site;
        this.siteUrl = siteUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.attribution_item;
    }

    @Override
    public ViewBinding createBinding(View itemView) {
        return new AttributionBinding(itemView);
    }

    /**
     * position is not used, so a row shows only this item's strings. Each string goes to exactly
     * one view, keeping the constructor's order: text, author, author page, site, site address.
     */
    @Override
    public void bind(AttributionBinding binding, int position) {
        binding.attributionTextView.setText(text);
        binding.attributionAuthorTextView.setText(author);
        binding.attributionProfileUrlTextView.setText(authorUrl);
        binding.attributionSiteTextView.setText(site);
        binding.attributionSiteUrlTextView.setText(siteUrl);
    }
}
