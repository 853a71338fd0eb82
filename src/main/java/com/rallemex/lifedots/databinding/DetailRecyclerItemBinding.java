/*
 * Base type for one detail list item, holding a card, a text view and an image view; the fields
 * are final and set only by this constructor, and the 0 passed on means no fields are observed.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView detailCardView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView picture;

  public DetailRecyclerItemBinding(Object _bindingComponent, View _root,
      CardView detailCardView, TextView detailText, ImageView picture) {
    super(_bindingComponent, _root, 0);
    this.detailCardView = detailCardView;
    this.detailText = detailText;
    this.picture = picture;
  }
}
