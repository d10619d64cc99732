/*
 * Builds a collapsible section holding one row for a holiday. The constructor wraps a HolidayItem
 * in an ExpandableGroup and sets the group's expanded state from a flag read from
 * SharedPreferences. It then installs a PreferenceToggleItem header that is given the same
 * preference key. When the header reports a new state, ExpandedStateListener brings the group in
 * line with it, so the group follows the header.
 */
package app.pokemon.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.Binding;
import callbacks.Callback;
import checks.NullChecks;
import kotlin.collections.EmptyList;
import app.ui.binding.SummaryRowBinding;
import app.util2.LambdaBase;
import app.model.holiday.Holiday;
import app.ui.items.BindingItem;
import addresses.ActionClickListener;
import lookup.ViewLookup;
import kotlin.Unit;
import sections.ExpandableGroup;
import com.xwray.groupie.Section;
import java.util.Collections;
import text.regex.StringHelper;

import org.jetbrains.annotations.NotNull;

public final class HolidaySection extends Section {

    public static final class HolidayItem extends BindingItem<SummaryRowBinding> {
        public final Holiday holiday;

        public HolidayItem(Holiday holiday) {
            this.holiday = holiday;
        }

        /**
         * Resolves the three child views in order. id keeps the ID of the lookup that failed, so
         * the exception message names the missing view.
         */
        @NotNull
        @Override
        public Binding createBinding(@NotNull View view) {
            NullChecks.checkParam(view, "view");
            int id = 2131362140;
            TextView firstText = (TextView) ViewLookup.findChildViewById(view, id);
            if (firstText != null) {
                id = 2131362141;
                ImageView iconView = (ImageView) ViewLookup.findChildViewById(view, id);
                if (iconView != null) {
                    id = 2131362143;
                    TextView secondText = (TextView) ViewLookup.findChildViewById(view, id);
                    if (secondText != null) {
                        return new SummaryRowBinding((ConstraintLayout) view, firstText, iconView, secondText);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public int getLayoutId() {
            return 2131558498;
        }

        @Override
        public void bind(@NotNull Binding viewBinding, int position) {
            var binding = (SummaryRowBinding) viewBinding;
            NullChecks.checkParam(binding, "viewBinding");
            Context context = binding.rootLayout.getContext();
            // The name goes in the second text view and the summary in the first.
            binding.secondText.setText(this.holiday.name);
            binding.firstText.setText(this.holiday.summary);
            // The row becomes clickable only when the holiday has a non-blank URL; a null or blank
            // URL means this bind sets no listener.
            if (!StringHelper.isNullOrBlank(this.holiday.url)) {
                binding.rootLayout.setOnClickListener(new ActionClickListener(context, this));
            }
        }
    }

    /**
     * Callback for the header toggle; it receives the new expanded state as a Boolean.
     */
    public static final class ExpandedStateListener extends LambdaBase implements Callback {

        @NotNull
        public final ExpandableGroup group;

        public ExpandedStateListener(@NotNull ExpandableGroup group) {
            super(1);
            this.group = group;
        }

        @Override
        public Object invoke(Object arg) {
            boolean expanded = (Boolean) arg;
            ExpandableGroup group = this.group;
            // Toggling only on a mismatch makes repeated calls with the same value harmless.
            // Toggling every time would flip the group back on a duplicate callback.
            if (group.expanded != expanded) {
                group.toggleExpanded();
            }
            return Unit.INSTANCE;
        }
    }

    public HolidaySection(Holiday holiday, SharedPreferences sharedPrefs) {
        super();
        var group = new ExpandableGroup(new Section(EmptyList.INSTANCE));
        group.add(new HolidayItem(holiday));

        super.update(Collections.singletonList(group));
        // A missing preference defaults to true, so the section starts expanded the first time it
        // is shown.
        var expanded = sharedPrefs.getBoolean("HOLIDAY_EXPANDED_COLLAPSED", true);
        group.setExpanded(expanded);
        // The header gets the same key as the read above, so both refer to one stored flag.
        var header = new PreferenceToggleItem(
                2131951975,
                sharedPrefs,
                "HOLIDAY_EXPANDED_COLLAPSED",
                new ExpandedStateListener(group));
        super.setHeader(header);
    }
}
