package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of one language row (flag, language, name, speaker icon). The country code text is
 * looked up with the others but not kept.
 */
public final class LanguageItemBinding implements ui.BindingViewHolder {

    public final ConstraintLayout root;
    public final ImageView speakerImageView;
    public final ImageView countryImageView;
    public final TextView languageTextView;
    public final TextView nameTextView;

    @Override
    public View getRoot() {
        return root;
    }

    public LanguageItemBinding(ConstraintLayout root, ImageView speakerImageView, ImageView countryImageView, TextView languageTextView, TextView nameTextView, TextView countryCode) {
        this.root = root;
        this.speakerImageView = speakerImageView;
        this.countryImageView = countryImageView;
        this.languageTextView = languageTextView;
        this.nameTextView = nameTextView;
    }
}
