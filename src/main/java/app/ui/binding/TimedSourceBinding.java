package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.screen.main.view.SourceTextView;

import viewbinding.BindingViewHolder;

/**
 * Row with an icon and a formatted time, rooted at a constraint layout.
 */
public final class TimedSourceBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FormattedTimeTextView formattedTime;

    /**
     * sourceLabel must be a SourceTextView and comes last, after formattedTime. Both the time and
     * the source views are required.
     */
    public TimedSourceBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull FormattedTimeTextView formattedTime,
            @NonNull SourceTextView sourceLabel
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.formattedTime = formattedTime;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
