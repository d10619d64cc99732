/*
 * DiffUtil item callback for PageBase items, shared through the single INSTANCE. Both checks cast
 * each item to PageBase, so any other type throws ClassCastException. Both checks compare with the
 * same q7_2.c call.
 */
package ui.ads;

import androidx.recyclerview.widget.DiffUtil;

import app.pokemon.paging.PageBase;

import ads.internal.q7_2;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
  public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    q7_2.h((PageBase) oldItem, "oldItem");
    q7_2.h((PageBase) newItem, "newItem");
    return q7_2.c(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    q7_2.h((PageBase) oldItem, "oldItem");
    q7_2.h((PageBase) newItem, "newItem");
    return q7_2.c(oldItem, newItem);
  }
}
