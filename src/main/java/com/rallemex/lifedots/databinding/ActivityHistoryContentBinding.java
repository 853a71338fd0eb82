/*
 * Declares the view handles for the history content layout: earlier and later image views, a range
 * text view and the history list. It also holds the HistoryActivity that the subclasses' click
 * handling calls.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.lifedots.ui.history.HistoryActivity;

public abstract class ActivityHistoryContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView hisImgEarlier;
  @NonNull
  public final android.widget.ImageView hisImgLater;
  @NonNull
  public final android.widget.TextView hisRangeTextView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;
  /**
   * Null until setActivity runs, and while null, taps on the range text do nothing.
   */
  public HistoryActivity mActivity;
  public ActivityHistoryContentBinding(Object _bindingComponent,
      @NonNull View _root, @NonNull ImageView hisImgEarlier,
      @NonNull ImageView hisImgLater, @NonNull TextView hisRangeTextView,
      @NonNull RecyclerView historyList) {
    // A count of zero means this binding observes no local fields, which is why the subclasses'
    // onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.hisImgEarlier = hisImgEarlier;
    this.hisImgLater = hisImgLater;
    this.hisRangeTextView = hisRangeTextView;
    this.historyList = historyList;
  }
  public abstract void setActivity(@Nullable HistoryActivity activity);
}
