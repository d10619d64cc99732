/*
 * Shows a card whose nested list holds one row per Language, and turns on text-to-speech for a row
 * only when that language is available. The outer item's bind makes a fresh
 * LifecycleAwareGroupAdapter from the card root. It maps every Language to a LanguageItem that
 * shares the one TextToSpeechManager, then hands that list to the adapter. Each LanguageItem's
 * bind loads a country flag with Glide and fills the text views. It shows the speaker icon and
 * sets a row click only when the manager has a non-null tts and lists the language-country pair.
 * Both createBinding methods look up child views by ID and throw as soon as one is absent.
 */
package app.language;

import ads.TextToSpeechManager;
import kotlin.jvm.internal.Intrinsics;

import adapter.GroupAdapter;
import adapter.GroupItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.glide.ImageVisibilityListener;
import app.model.Language;
import app.pokemon.views.ClickDispatcher;
import app.ui.binding.CardRecyclerTextBinding;
import app.ui.binding.LanguageItemBinding;

import binding.BindingViewHolder;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import java.util.Arrays;

import app.ui.items.BindingItem;

import util.AppUtils;

import text.regex.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LanguageListAdapter extends BindingItem<CardRecyclerTextBinding> {
    public final List<Language> languages;
    public final TextToSpeechManager textToSpeechManager;

    public LanguageListAdapter(List<Language> languages, TextToSpeechManager textToSpeechManager) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        Intrinsics.checkNotNullParameter(textToSpeechManager, "textToSpeechManager");
        this.languages = languages;
        this.textToSpeechManager = textToSpeechManager;
    }

    @Override
    public boolean equals(Object other) {
        // Two cards are equal whenever their lists have the same size, whatever languages they
        // hold; getId and hashCode return that same size, so all three agree.
        return other instanceof LanguageListAdapter && languages.size() == ((LanguageListAdapter) other).languages.size();
    }

    @Override
    public long getId() {
        return languages.size();
    }

    @Override
    public int getLayout() {
        return R.layout.language_list_card;
    }

    @Override
    public int hashCode() {
        return languages.size();
    }

    @Override
    public void bind(BindingViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewBinding");
        CardRecyclerTextBinding viewBinding = (CardRecyclerTextBinding) viewHolder;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        MaterialCardView materialCardView = viewBinding.root;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "root");
        // A new adapter is created on every bind, so rows from a list bound earlier are not
        // carried over into this card.
        final GroupAdapter<GroupItem> groupAdapter = new LifecycleAwareGroupAdapter(materialCardView);
        viewBinding.recyclerView.setAdapter(groupAdapter);
        final Iterable<Language> languages = this.languages;
        // The list is presized to the collection's size, or to 10 when the Iterable is not a
        // Collection, as the Kotlin helper does.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10));
        Iterator<Language> it2 = languages.iterator();
        while (it2.hasNext()) {
            // Every row gets the same TextToSpeechManager instance, so their support checks read
            // the same supportedLanguages map.
            arrayList.add(new LanguageItem(it2.next(), textToSpeechManager));
        }
        groupAdapter.update(arrayList);
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i holds the ID being looked up at each step, so the exception below names the first view
        // that was not found: itemCount first, then recyclerView.
        int i = R.id.itemCount;
        TextView textView = (TextView) AppUtils.findChildViewById(view, R.id.itemCount);
        if (textView != null) {
            i = R.id.recyclerView;
            LifecycleAwareRecyclerView lifecycleAwareRecyclerView = (LifecycleAwareRecyclerView) AppUtils.findChildViewById(view, R.id.recyclerView);
            if (lifecycleAwareRecyclerView != null) {
                return new CardRecyclerTextBinding((MaterialCardView) view, textView, lifecycleAwareRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * One row of the nested list; it binds a single Language and asks the shared
     * TextToSpeechManager whether speech is available for it.
     */
    public static final class LanguageItem extends BindingItem<LanguageItemBinding> {
        public static final int defaultIndex = 0;
        public final Language language;
        public final TextToSpeechManager textToSpeechManager;

        public LanguageItem(Language language, TextToSpeechManager textToSpeechManager) {
            Intrinsics.checkNotNullParameter(language, "language");
            Intrinsics.checkNotNullParameter(textToSpeechManager, "textToSpeechManager");
            this.language = language;
            this.textToSpeechManager = textToSpeechManager;
        }

        @Override
        public int getLayout() {
            return R.layout.language_item;
        }

        @Override
        public void bind(BindingViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewBinding");
            LanguageItemBinding viewBinding = (LanguageItemBinding) viewHolder;
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Context context = viewBinding.root.getContext();
            // The country code drives the flag request, the image's content description and,
            // joined to the language code, the speech lookup key.
            String str = this.language.countryCode;
            boolean z = !StringHelper.isBlank(str);
            boolean languageSupported = false;
            if (z) {
                viewBinding.countryImageView.setContentDescription(str);
                // Locale.ROOT keeps the lowercasing free of locale-specific case rules such as the
                // Turkish dotless i, e.g. "US" always becomes "us" before it is put into the flag
                // URL.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
                String format = String.format("https://flagcdn.com/256x192/%1$s.webp",
                        Arrays.copyOf(new Object[]{lowerCase}, 1));
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(format);
                ImageView imageView = viewBinding.countryImageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "countryImageView");
                // The listener wraps the same image view that the request loads into.
                requestBuilder.listener(new ImageVisibilityListener(imageView)).into(viewBinding.countryImageView);
            } else {
                // With a blank code no image request is made, and the flag view is taken out of
                // the layout.
                viewBinding.countryImageView.setVisibility(View.GONE);
            }
            viewBinding.languageTextView.setText(this.language.language);
            viewBinding.nameTextView.setText(this.language.name);
            // The speaker icon starts hidden and is set again below from the support check.
            viewBinding.speakerImageView.setVisibility(View.GONE);
            String str2 = this.language.languageCode;
            TextToSpeechManager source = textToSpeechManager;
            Objects.requireNonNull(source);
            Intrinsics.checkNotNullParameter(str2, "languageCode");
            Intrinsics.checkNotNullParameter(str, "countryCode");
            // Support stays false unless the manager's tts is non-null and supportedLanguages has
            // the key made by joining the language and country codes, e.g. "en" and "US" give
            // "enUS".
            if (source.tts != null) {
                languageSupported = source.supportedLanguages.containsKey(Intrinsics.stringPlus(str2, str));
            }
            // INVISIBLE keeps the icon's space in the layout, and this call always overrides the
            // earlier GONE.
            viewBinding.speakerImageView.setVisibility(!languageSupported ? View.INVISIBLE : View.VISIBLE);
            ClickDispatcher clickDispatcher = languageSupported ? new ClickDispatcher(this, str2, str) : null;
            // Passing null for an unsupported language clears any click listener left on a
            // recycled root view by a previous row.
            viewBinding.root.setOnClickListener(clickDispatcher);
        }

        @Override
        public BindingViewHolder createBinding(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Same lookup pattern: i names the first missing view, checked in the order speaker
            // icon, country image, language text, name text, country code.
            int i = R.id.speakerImageView;
            ImageView imageView = (ImageView) AppUtils.findChildViewById(view, R.id.speakerImageView);
            if (imageView != null) {
                i = R.id.countryImageView;
                ImageView imageView2 = (ImageView) AppUtils.findChildViewById(view, R.id.countryImageView);
                if (imageView2 != null) {
                    i = R.id.languageTextView;
                    TextView textView = (TextView) AppUtils.findChildViewById(view, R.id.languageTextView);
                    if (textView != null) {
                        i = R.id.nameTextView;
                        TextView textView2 = (TextView) AppUtils.findChildViewById(view, R.id.nameTextView);
                        if (textView2 != null) {
                            i = R.id.countryCode;
                            TextView textView3 = (TextView) AppUtils.findChildViewById(view, R.id.countryCode);
                            if (textView3 != null) {
                                return new LanguageItemBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
