/*
 * Base type for the settings layout; it exposes no views and observes no fields.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public ActivitySettingsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
