/*
 * Declares the typed view fields and the viewModel variable for a layout where a scroll view wraps
 * a note text view; the concrete subclass supplies setViewModel and the rebinding logic.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.model.DetailViewModel;

public abstract class FragmentDetailNoteBinding extends ViewDataBinding {
  public final NestedScrollView nestedScrollview;

  public final TextView note;

  public DetailViewModel mViewModel;

  public FragmentDetailNoteBinding(Object _bindingComponent, View _root,
      NestedScrollView nestedScrollview, TextView note) {
    // The 1 is the number of observed-field slots, used for the note LiveData at slot 0.
    super(_bindingComponent, _root, 1);
    this.nestedScrollview = nestedScrollview;
    this.note = note;
  }

  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(DetailViewModel viewModel);
}
