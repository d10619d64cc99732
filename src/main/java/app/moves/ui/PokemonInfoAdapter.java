/*
 * Fills one Pokémon info card. bind formats the height and weight in the unit system read from the
 * injected SettingsManager, colors and bolds the one or two type names, sets the description and
 * attaches a ClickDispatcher to the layout. Every formatted string passes through styleText, which
 * bolds its label before the first colon, and the type spans are laid over that result.
 * initializeViewBinding looks up the card's six children by id before bind can run, and fails with
 * the resource name of the first id it cannot find.
 */
package app.moves.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.xwray.groupie.viewbinding.BindableItem;

import app.model.Pokemon;
import app.model.type.PokemonType;
import model.units.UnitSystem;

import app.clicks.ClickDispatcher;

import org.koin.java.KoinJavaComponent;

import ads.SettingsManager;

import app.ui.binding.PokemonInfoBinding;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Layout item for holding general info
 * about Pokemon.
 */
public final class PokemonInfoAdapter extends BindableItem<PokemonInfoBinding> {
  /**
   * Kotlin Lazy from Koin's inject: the first getValue resolves the SettingsManager, and later
   * calls return that same instance.
   */
  public final Lazy unitPrefs$delegate;
  /**
   * Read by every bind for height, weight, types and description; this class never changes it.
   */
  public final Pokemon pokemon;

  public PokemonInfoAdapter(Pokemon pokemon) {
    super();
    this.pokemon = pokemon;
    // The settings holder is resolved lazily and is first read in bind.
    this.unitPrefs$delegate = KoinJavaComponent.inject(SettingsManager.class);
  }

  @Override
  public int getLayout() {
    // Layout resource this item inflates; initializeViewBinding then reads that layout's root and
    // children.
    return 2131558522;
  }

  @Override
  public void bind(PokemonInfoBinding binding, int position) {
    // Context of the inflated card, used for every string and color lookup below.
    Context context = binding.root.getContext();
    // Units are read on every bind, so a changed setting shows on the next bind.
    UnitSystem units = ((SettingsManager) this.unitPrefs$delegate.getValue()).getUnits();
    // Height is stored in whole inches, and both unit branches derive from this value.
    int heightInInches = this.pokemon.heightInInches;
    String heightText;
    if (units == UnitSystem.IMPERIAL) {
      // Integer division splits the inches, for example 70 becomes 5 ft 10 in.
      int feet = heightInInches / 12;
      int inches = heightInInches % 12;
      heightText = context.getString(R.string.height_imperial_template, feet, inches);
    } else {
      // 0.0254 m per inch, for example 70 in becomes 1.778 m.
      float heightInMeters = heightInInches * 0.0254F;
      heightText = context.getString(R.string.height_metric_template, heightInMeters);
    }

    binding.heightText.setText(this.styleText(heightText));
    float weightInPounds = this.pokemon.weightInPounds;
    String weightText;
    if (units == UnitSystem.IMPERIAL) {
      // Weight is already stored in pounds, so the imperial branch formats the stored value
      // unchanged.
      weightText = context.getString(R.string.weight_imperial_template, weightInPounds);
    } else {
      // 0.453592 kg per lb, for example 100 lb becomes about 45.36 kg.
      float weightInKilograms = weightInPounds * 0.453592F;
      weightText = context.getString(R.string.weight_metric_template, weightInKilograms);
    }

    binding.weightText.setText(this.styleText(weightText));
    // firstOrNull gives null for an empty list and getOrNull(types, 1) gives null for fewer than
    // two entries, so a one-type list takes the single-type branch; a third type is never shown.
    PokemonType type1 = CollectionsKt.firstOrNull(this.pokemon.types);
    PokemonType type2 = CollectionsKt.getOrNull(this.pokemon.types, 1);
    String text;
    // The color and bold for each type cover the first place its name occurs in the formatted
    // text. Flag 33 is exclusive-exclusive, so nothing typed at either edge inherits the style.
    if (type1 != null && type2 != null) {
      PokemonType.Companion typeInfo = PokemonType.Companion;
      String type1Text = typeInfo.getTypeName(type1);
      String type2Text = typeInfo.getTypeName(type2);
      text = context.getString(R.string.types_template, type1Text, type2Text);
      SpannableString spannable = this.styleText(text);
      // Each span covers [start, start + name length) with the end excluded, so a five-letter name
      // found at index 7 spans 7 to 12.
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
        typeInfo.getColorRes(type1))), StringsKt.indexOf(text,
        type1Text, 0, false), StringsKt.indexOf(text, type1Text, 0,
        false) + type1Text.length(), 33);
      spannable.setSpan(new StyleSpan(1), StringsKt.indexOf(text,
        type1Text, 0, false), StringsKt.indexOf(text, type1Text, 0,
        false) + type1Text.length(), 33);
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
        typeInfo.getColorRes(type2))), StringsKt.indexOf(text,
        type2Text, 0, false), StringsKt.indexOf(text, type2Text, 0,
        false) + type2Text.length(), 33);
      spannable.setSpan(new StyleSpan(1), StringsKt.indexOf(text,
        type2Text, 0, false), StringsKt.indexOf(text, type2Text, 0,
        false) + type2Text.length(), 33);
      binding.typesText.setText(spannable);
    } else if (type1 != null) {
      // Reached with exactly one type; with an empty list neither branch runs and typesText is not
      // set in this bind.
      PokemonType.Companion typeInfo = PokemonType.Companion;
      String type1Text = typeInfo.getTypeName(type1);
      text = context.getString(R.string.type_template, type1Text);
      SpannableString spannable = this.styleText(text);
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
        typeInfo.getColorRes(type1))), StringsKt.indexOf(text,
        type1Text, 0, false), StringsKt.indexOf(text, type1Text, 0,
        false) + type1Text.length(), 33);
      spannable.setSpan(new StyleSpan(1), StringsKt.indexOf(text,
        type1Text, 0, false), StringsKt.indexOf(text, type1Text, 0,
        false) + type1Text.length(), 33);
      binding.typesText.setText(spannable);
    }

    // The description goes into description_template, so styleText bolds the template's text
    // before its first colon, not the description itself.
    String description = context.getString(R.string.description_template, this.pokemon.description);
    binding.descriptionText.setText(this.styleText(description));
    // A new listener is made on each bind, carrying this item and the card's context.
    binding.layout.setOnClickListener(new ClickDispatcher(this, context));
  }

  /**
   * Makes the part of the text before the first colon bold.
   */
  public final SpannableString styleText(String text) {
    // For example, "Height: 1.78 m" bolds "Height". Text without a colon stays plain.
    SpannableString spannable = new SpannableString(text);
    // Case-sensitive search from index 0; it returns -1 when the text has no colon.
    int colonIndex = StringsKt.indexOf(text, ":",
      0, false);
    if (colonIndex != -1) {
      // The span ends at the colon, so the colon and everything after it keep the TextView's own
      // style.
      spannable.setSpan(new StyleSpan(1), 0, colonIndex, 33);
    }
    return spannable;
  }

  @Override
  public PokemonInfoBinding initializeViewBinding(View view) {
    // Six children are required, and missingId names the first one absent.
    int missingId = 2131362380;
    // findChildViewById searches the view's descendants for the id and returns null when none
    // matches.
    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362380);
    if (layout != null) {
      missingId = 2131362381;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131362381);
      if (descriptionText != null) {
        missingId = 2131362382;
        TextView heightText = (TextView) ViewBindings.findChildViewById(view, 2131362382);
        if (heightText != null) {
          missingId = 2131362383;
          TextView typesText = (TextView) ViewBindings.findChildViewById(view, 2131362383);
          if (typesText != null) {
            missingId = 2131362384;
            TextView weightText = (TextView) ViewBindings.findChildViewById(view, 2131362384);
            if (weightText != null) {
              missingId = 2131362385;
              TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131362385);
              if (labelText != null) {
                // The root is cast to MaterialCardView, and the six children go to the binding in
                // this order.
                return new PokemonInfoBinding((MaterialCardView) view, layout, descriptionText,
                  heightText, typesText, weightText, labelText);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the id in "package:type/entry" form, so the message names the missing
    // view.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
