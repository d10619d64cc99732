/*
 * Shows one Beaufort scale entry as a list card, filling number, description, wind speed range,
 * conditions and colour from the held BeaufortScaleItem. Payload updates replace that item and
 * redraw only when they carry a different one.
 */
package app.wind.ui;

import android.view.View;

import app.ui.binding.CardBeaufortScaleBinding;

import app.ui.items.BindingItem;

import com.valletec.galretor.R;
import logging.Logger2;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import wind.scale.BeaufortScaleItem;

public final class BeaufortScaleViewHolder extends BindingItem<CardBeaufortScaleBinding> {
    public BeaufortScaleItem beaufortScaleItem;

    public BeaufortScaleViewHolder(BeaufortScaleItem beaufortScaleItem) {
        this.beaufortScaleItem = beaufortScaleItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_beaufort_scale;
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position) {
        // Returns one span whatever the total, so each card takes a single column.
        return 1;
    }

    @Override
    public CardBeaufortScaleBinding createBinding(View view) {
        return CardBeaufortScaleBinding.bind(view);
    }

    @Override
    public void bindViewBinding(CardBeaufortScaleBinding viewBinding, int position) {
        // The number gets a "#" prefix, so number 5 shows as "#5".
        viewBinding.numberText.setText(Intrinsics.stringPlus(numberSign, beaufortScaleItem.number));
        viewBinding.descriptionText.setText(beaufortScaleItem.description);
        viewBinding.windSpeedRangeText.setText(beaufortScaleItem.windSpeedRangeText);
        viewBinding.conditionsText.setText(beaufortScaleItem.conditions);
        viewBinding.colorView.setBackgroundColor(beaufortScaleItem.color);
    }

    @Override
    public void bind(CardBeaufortScaleBinding viewBinding, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Logger2.INSTANCE.log(Intrinsics.stringPlus("Bind called with payloads: ", payloads));
        // Empty payloads mean a full rebind with the current item. Otherwise only the last payload
        // counts: anything that is not a BeaufortScaleItem, or equals the held item, skips the
        // rebind entirely.
        if (!payloads.isEmpty()){
            Object lastPayload = CollectionsKt.last(payloads);
            BeaufortScaleItem newBeaufortScaleItem = lastPayload instanceof BeaufortScaleItem ? (BeaufortScaleItem) lastPayload : null;
            if (newBeaufortScaleItem == null || Intrinsics.areEqual(newBeaufortScaleItem, beaufortScaleItem)) {
                return;
            }
            beaufortScaleItem = newBeaufortScaleItem;
        }
        bindViewBinding(viewBinding, position);
    }
    private static final String numberSign = "#";
}
