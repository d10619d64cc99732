package app.ui.state;

import mh.l_2;

import app.util2.i_2;

import ads.internal.q7_2;

import items.ListItem;

import ads2.AdBannerItem;

/**
 * Returns true only for ad banner items that are not expanded. Every other list item gives false.
 */
public final class UvIndexViewModel$UnselectedFilterPredicate extends i_2 implements l_2 {
    public static final UvIndexViewModel$UnselectedFilterPredicate INSTANCE = new UvIndexViewModel$UnselectedFilterPredicate();

    public UvIndexViewModel$UnselectedFilterPredicate() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        ListItem listItem = (ListItem) obj;
        q7_2.h(listItem, "item");
        if (listItem instanceof AdBannerItem) {
            return !((AdBannerItem) listItem).expanded;
        }
        return false;
    }
}
