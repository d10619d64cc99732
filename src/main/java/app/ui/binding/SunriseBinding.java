/*
 * Holds a ConstraintLayout with an image and a custom sunrise-sunset view; the guideline argument
 * is accepted but not stored, so the binding exposes root, imageView and sunriseView, and getRoot
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valletec.galretor.ui.screen.main.view.SunriseSunsetView;

public final class SunriseBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView imageView;
    public final SunriseSunsetView sunriseView;

    public SunriseBinding(ConstraintLayout root, Guideline glCenter, ImageView imageView, SunriseSunsetView sunriseView) {
        this.root = root;
        this.imageView = imageView;
        this.sunriseView = sunriseView;
    }
}
