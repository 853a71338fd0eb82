/*
 * Base type for the main content layout. It holds final references to the card, floating button,
 * header area, coordinator root, included row binding, selection list, tab bar and pager, and each
 * is set once by this constructor.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final FloatingActionButton fabAttachPicture;

  @NonNull
  public final ConstraintLayout headerArea;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final LifedotRowBinding row;

  @NonNull
  public final RecyclerView selectRecycler;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are stored as given; ActivityMainContentBindingImpl casts them out of its slot array
   * in this order.
   */
  public ActivityMainContentBinding(Object _bindingComponent, View _root,
      CardView card, FloatingActionButton fabAttachPicture,
      ConstraintLayout headerArea, CoordinatorLayout mainLayout, LifedotRowBinding row,
      RecyclerView selectRecycler, TabLayout tablayout, ViewPager viewpager) {
    // The 1 is the number of observed local fields, which gives the included row field id 0; that
    // is the case the subclass onFieldChange switches on.
    super(_bindingComponent, _root, 1);
    this.card = card;
    this.fabAttachPicture = fabAttachPicture;
    this.headerArea = headerArea;
    this.mainLayout = mainLayout;
    this.row = row;
    this.selectRecycler = selectRecycler;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }
}
