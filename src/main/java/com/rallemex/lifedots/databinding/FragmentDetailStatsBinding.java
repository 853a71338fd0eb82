/*
 * Declares typed fields for a statistics layout with a content LinearLayout and four text labels,
 * plus the viewModel variable; the concrete subclass fills the labels from the view model's
 * LiveData.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.model.DetailViewModel;

public abstract class FragmentDetailStatsBinding extends ViewDataBinding {
  public final LinearLayout detailContent;

  public final TextView durationLabel;

  public final TextView totalMonthLabel;

  public final TextView totalTodayLabel;

  public final TextView totalWeekLabel;

  public DetailViewModel mViewModel;

  public FragmentDetailStatsBinding(Object _bindingComponent, View _root,
      LinearLayout detailContent, TextView durationLabel, TextView totalMonthLabel,
      TextView totalTodayLabel, TextView totalWeekLabel) {
    // The 4 is the number of observed-field slots: the today, week, duration and month LiveData,
    // at slots 0 to 3 in the subclass.
    super(_bindingComponent, _root, 4);
    this.detailContent = detailContent;
    this.durationLabel = durationLabel;
    this.totalMonthLabel = totalMonthLabel;
    this.totalTodayLabel = totalTodayLabel;
    this.totalWeekLabel = totalWeekLabel;
  }

  public abstract void setViewModel(DetailViewModel viewModel);
}
