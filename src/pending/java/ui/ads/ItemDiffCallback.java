package ui.ads;

import androidx.recyclerview.widget.l_2;

import app.pokemon.paging.PageBase;

import ads.internal.q7_2;

/**
 * Both checks use the same q7_2.c comparison. A non-PageBase item fails its cast with
 * ClassCastException.
 */
public final class ItemDiffCallback extends l_2.e_2 {
  public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

  @Override
  public boolean a(Object oldItem, Object newItem) {
    q7_2.h((PageBase) oldItem, "oldItem");
    q7_2.h((PageBase) newItem, "newItem");
    return q7_2.c(oldItem, newItem);
  }

  @Override
  public boolean b(Object oldItem, Object newItem) {
    q7_2.h((PageBase) oldItem, "oldItem");
    q7_2.h((PageBase) newItem, "newItem");
    return q7_2.c(oldItem, newItem);
  }
}
