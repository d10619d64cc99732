/*
 * Acts as a shared, stateless predicate over list items that returns true only for an AdBannerItem
 * whose expanded flag is false.
 */
package app.ui.state;

import functions.Callback;

import app.util2.i_2;

import ads.internal.q7_2;

import com.xwray.groupie.Item;

import ads2.AdBannerItem;

public final class UvIndexViewModel$UnselectedFilterPredicate extends i_2<Boolean> implements Callback<Item, Boolean> {
    public static final UvIndexViewModel$UnselectedFilterPredicate INSTANCE = new UvIndexViewModel$UnselectedFilterPredicate();

    public UvIndexViewModel$UnselectedFilterPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(Item listItem) {
        q7_2.h(listItem, "item");
        if (listItem instanceof AdBannerItem) {
            // For banner items the result is the inverse of expanded.
            return !((AdBannerItem) listItem).expanded;
        }
        // Every item that isn't an AdBannerItem gives false.
        return false;
    }
}
