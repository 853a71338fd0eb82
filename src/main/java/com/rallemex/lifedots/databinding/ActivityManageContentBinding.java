/*
 * Base type for the manage layout, holding only the grid view; it passes 0 observed fields to
 * ViewDataBinding, so no field changes are tracked.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityManageContentBinding extends ViewDataBinding {
  @NonNull
  public final GridView manageActivityList;

  public ActivityManageContentBinding(Object _bindingComponent, View _root,
      GridView manageActivityList) {
    super(_bindingComponent, _root, 0);
    this.manageActivityList = manageActivityList;
  }
}
