/*
 * Binds the quiz card: bind finds five child views by id and throws on the first one missing. The
 * constructor then stores them and also passes three of them to the QuizOptionBinding superclass,
 * and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;

import com.valletec.galretor.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The Pokémon quiz card of the main page (QuizOptionsItem, layout card_quiz); QuizGuessClickListener
 * reads the same views as QuizOptionBinding.
 */
public final class QuizOptionsBinding extends app.ui.binding.QuizOptionBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * These fields are set once in the constructor; hintView, mainImageView and lottieView are the
     * same objects handed to the superclass.
     */
    public final Button selectButton;
    public final ImageView mainImageView;
    public final ImageView hintView;
    public final LottieAnimationView lottieView;
    public final LinearLayout optionsContainer;

    public QuizOptionsBinding(ConstraintLayout root, Button selectButton, ImageView mainImageView, ImageView hintView, LottieAnimationView lottieView, LinearLayout optionsContainer) {
        // The superclass receives hintView, mainImageView and lottieView in that order, which
        // differs from this constructor's parameter order. The two ImageViews share a type, so
        // swapping them would still compile.
        super(hintView, mainImageView, lottieView);
        this.root = root;
        this.selectButton = selectButton;
        this.mainImageView = mainImageView;
        this.hintView = hintView;
        this.lottieView = lottieView;
        this.optionsContainer = optionsContainer;
    }

    /** Looks up the views of the inflated layout; a missing one throws, naming its id. */
    public static QuizOptionsBinding bind(View view) {
        // Lookups search only the children of view and run in a fixed order, so when several views
        // are absent, the first in this order is the one reported, starting with
        // quiz_select_button.
        Button selectButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quiz_select_button);
        if (selectButton == null) {
            // The cast comes before this check, so a non-null view of the wrong type throws
            // ClassCastException rather than this message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.quiz_select_button));
        }
        ImageView mainImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quiz_main_image_view);
        if (mainImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.quiz_main_image_view));
        }
        ImageView hintView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quiz_hint_view);
        if (hintView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.quiz_hint_view));
        }
        LottieAnimationView lottieView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quiz_lottie_view);
        if (lottieView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.quiz_lottie_view));
        }
        LinearLayout optionsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.quiz_options_container);
        if (optionsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.quiz_options_container));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
        // five views were found.
        return new QuizOptionsBinding((ConstraintLayout) view, selectButton, mainImageView, hintView, lottieView, optionsContainer);
    }
}
