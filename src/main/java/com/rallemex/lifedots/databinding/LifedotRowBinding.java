/*
 * Declares typed fields for a row layout: a RelativeLayout root named background and a name
 * TextView, with no variables and no observed fields.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LifedotRowBinding extends ViewDataBinding {
  public final RelativeLayout background;

  public final TextView name;

  public LifedotRowBinding(Object _bindingComponent, View _root,
      RelativeLayout background, TextView name) {
    super(_bindingComponent, _root, 0);
    this.background = background;
    this.name = name;
  }
}
