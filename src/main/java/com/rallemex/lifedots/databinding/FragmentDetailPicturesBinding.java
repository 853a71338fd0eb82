/*
 * Declares the typed binding for a layout that is a single RecyclerView; the 0 passed to the
 * superclass means no fields are observed.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDetailPicturesBinding extends ViewDataBinding {
  public final RecyclerView pictureRecycler;

  public FragmentDetailPicturesBinding(Object _bindingComponent, View _root,
      RecyclerView pictureRecycler) {
    super(_bindingComponent, _root, 0);
    this.pictureRecycler = pictureRecycler;
  }
}
