/*
 * Declares typed fields for a card item layout that includes the row layout, held as a nested
 * LifedotRowBinding, plus the card itself.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SelectRecyclerItemBinding extends ViewDataBinding {
  public final LifedotRowBinding row;

  public final CardView selectCardView;

  public SelectRecyclerItemBinding(Object _bindingComponent, View _root,
      LifedotRowBinding row, CardView selectCardView) {
    // The 1 reserves one observed slot, which the subclass uses for the included row binding.
    super(_bindingComponent, _root, 1);
    this.row = row;
    this.selectCardView = selectCardView;
  }
}
