/*
 * Declares the views of the analytics screen that code uses: the chart frame, the earlier and
 * later arrows, the range label and the timeframe spinner. It also declares the bindable
 * AnalyticsActivity the layout refers to. The concrete subclass supplies the views through the
 * constructor and implements setActivity.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.ui.history.AnalyticsActivity;

public abstract class ActivityAnalyticsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final ImageView imgEarlier;

  @NonNull
  public final ImageView imgLater;

  @NonNull
  public final TextView rangeTextView;

  @NonNull
  public final Spinner timeframeSpinner;

  /**
   * Read at click time by the range label's handler in the concrete binding. It is null until
   * setActivity is called, and while it is null, clicks do nothing.
   */
  @Bindable
  public AnalyticsActivity mActivity;

  public ActivityAnalyticsBinding(Object _bindingComponent, View _root,
      FrameLayout chartFrame, ImageView imgEarlier, ImageView imgLater, TextView rangeTextView,
      Spinner timeframeSpinner) {
    super(_bindingComponent, _root, 0);
    this.chartFrame = chartFrame;
    this.imgEarlier = imgEarlier;
    this.imgLater = imgLater;
    this.rangeTextView = rangeTextView;
    this.timeframeSpinner = timeframeSpinner;
  }

  public abstract void setActivity(@Nullable AnalyticsActivity activity);
}
