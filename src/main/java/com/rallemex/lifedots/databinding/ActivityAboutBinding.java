/*
 * Exposes the single view of the about screen that code reaches directly, its text view, once the
 * concrete binding supplies it.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTextView;

  public ActivityAboutBinding(Object _bindingComponent, View _root, TextView aboutTextView) {
    super(_bindingComponent, _root, 0);
    this.aboutTextView = aboutTextView;
  }
}
