/*
 * List row that shows one IndexItem in a card: a colored indicator, a level, the range text and
 * two text lines. createBinding looks up each child view in turn and throws with the first missing
 * id; bind copies the current item into those views. bindWithPayloads can swap in a new IndexItem
 * from the last payload before rebinding, so the row can change without a new row object.
 */
package app.chart;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valletec.galretor.R;

import collections.ListsKt;

import java.util.List;

import databinding.IndexRowBinding;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;

import logging.Logger2;

import app.ui.items.BindingItem;

public final class IndexRowItem extends BindingItem<IndexRowBinding> {
    /**
     * Mutable so that payload binds can replace it; the constructor rejects null.
     */
    public IndexItem indexItem;

    @Override
    public void bind(IndexRowBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        IndexRowBinding binding = viewBinding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        IndexRowBinding airQualityBinding = binding;
        // The indicator takes the raw color int as its background.
        airQualityBinding.indicator.setBackgroundColor(this.indexItem.color);
        airQualityBinding.level.setText(this.indexItem.level);
        airQualityBinding.rangeText.setText(this.indexItem.rangeText);
        airQualityBinding.text1.setText(this.indexItem.text1);
        airQualityBinding.text2.setText(this.indexItem.text2);
    }

    @Override
    public void bindWithPayloads(IndexRowBinding viewBinding, int position, List payloads) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Logs every payload list, including empty ones.
        Logger2.logger.log(Intrinsics.stringPlus("Bind called with payloads: ", payloads));
        if (!payloads.isEmpty()) {
            // Only the last payload counts; earlier payloads and any object that is not an
            // IndexItem are ignored.
            Object lastOrNull = ListsKt.lastOrNull(payloads);
            IndexItem newIndexItem = lastOrNull instanceof IndexItem ? (IndexItem) lastOrNull : null;
            // An item equal by IndexItem.equals leaves the field untouched.
            if (newIndexItem != null && !Intrinsics.areEqual(newIndexItem, this.indexItem)) {
                indexItem = newIndexItem;
            }
        }
        // Binding runs in every case, so an empty payload list acts as a full rebind.
        bind(viewBinding, position);
    }

    @Override
    public int getLayout() {
        return 2131558488;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }

    @Override
    public IndexRowBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id always holds the lookup in progress, so the exception below reports the view that was
        // not found.
        int id;
        id = 2131361978;
        ShapeableImageView indicator = (ShapeableImageView) AppUtils.findChildViewById(view, id);
        if (indicator != null) {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) AppUtils.findChildViewById(view, id);
            if (container != null) {
                id = 2131362101;
                TextView text1 = (TextView) AppUtils.findChildViewById(view, id);
                if (text1 != null) {
                    id = 2131362147;
                    Barrier text1Barrier = (Barrier) AppUtils.findChildViewById(view, id);
                    if (text1Barrier != null) {
                        id = 2131362197;
                        TextView level = (TextView) AppUtils.findChildViewById(view, id);
                        if (level != null) {
                            id = 2131362439;
                            TextView rangeText = (TextView) AppUtils.findChildViewById(view, id);
                            if (rangeText != null) {
                                id = 2131362487;
                                TextView text2 = (TextView) AppUtils.findChildViewById(view, id);
                                if (text2 != null) {
                                    // The root view is cast to the card; this return is reached
                                    // only when all seven lookups succeed.
                                    MaterialCardView container2 = (MaterialCardView) view;
                                    return new IndexRowBinding(container2, indicator, container, text1, text1Barrier, level, rangeText, text2);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public IndexRowItem(IndexItem indexItem) {
        Intrinsics.checkNotNullParameter(indexItem, "indexItem");
        this.indexItem = indexItem;
    }
}
