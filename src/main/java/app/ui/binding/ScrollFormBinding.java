/*
 * Holds a scrolling form: a ScrollView root with seven radio groups, five buttons, several section
 * titles, an image and a divider. The constructor takes the root plus 46 child views and keeps 18
 * of those children; the other radio buttons, chips and texts are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

public final class ScrollFormBinding implements ui.BindingViewHolder {

    // Root type
    public final ScrollView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final RadioGroup firstGroup;
    public final RadioGroup fifthGroup;
    public final RadioGroup fourthGroup;
    public final RadioGroup secondGroup;
    public final RadioGroup seventhGroup;
    public final RadioGroup sixthGroup;
    public final RadioGroup thirdGroup;
    public final ImageView iconImage;
    public final Button fifthButton;
    public final Button firstButton;
    public final Button fourthButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final RadioButton defaultRadio;
    public final TextView footerTitle;
    public final TextView sectionTitle;
    public final TextView titleText;
    public final View divider;

    /**
     * Field names differ from argument names: titleText comes from topicsSectionTitle, not
     * textHeaderTitle; sectionTitle from favoritesSectionTitle; footerTitle from
     * debugSectionFooter2; defaultRadio from debugSectionFooter3; iconImage from sheetHandle; and
     * divider from separatorView.
     */
    public ScrollFormBinding(ScrollView root, TextView textHeaderTitle, TextView topicsSectionTitle, Button firstButton, Button secondButton, Button thirdButton, Chip chip1, Button fourthButton, RadioButton radio1, RadioButton vertical1, TextView topicsSectionTitle2, RadioGroup firstGroup, RadioButton radioSeven, TextView clocksSectionTitle, RadioButton clocksSectionFooter, TextView clocksSectionFooter2, RadioGroup secondGroup, Button fifthButton, Chip chip2, TextView favoritesSectionTitle, Chip chip3, RadioButton favoritesSectionFooter, RadioButton favoritesSectionFooter2, TextView favoritesSectionFooter3, RadioGroup thirdGroup, RadioButton mapsButton, RadioButton restartButton, RadioButton radioThree, RadioButton radioOne, TextView othersSectionTitle, RadioGroup fourthGroup, RadioButton mapsStyle, RadioButton vertical, TextView othersSectionFooter, RadioGroup fifthGroup, RadioButton debugSectionFooter, TextView debugSectionFooter2, TextView debugSectionTitle, RadioButton debugSectionFooter3, RadioGroup sixthGroup, ImageView sheetHandle, RadioButton debugSectionFooter4, TextView debugSectionFooter5, RadioButton debugSectionFooter6, RadioGroup seventhGroup, View separatorView, Chip chip4) {
        this.root = root;
        this.titleText = topicsSectionTitle;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        // The groups are numbered by argument position: firstGroup through seventhGroup are the
        // radio groups in the order they are passed.
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.fifthButton = fifthButton;
        this.sectionTitle = favoritesSectionTitle;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.fifthGroup = fifthGroup;
        this.footerTitle = debugSectionFooter2;
        this.defaultRadio = debugSectionFooter3;
        this.sixthGroup = sixthGroup;
        this.iconImage = sheetHandle;
        this.seventhGroup = seventhGroup;
        this.divider = separatorView;
    }
}
