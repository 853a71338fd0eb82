/*
 * Declares the view handles for the event detail content layout: a card holding an included row,
 * start and end date and time buttons, an error label, an adjust-adjacent checkbox, a note field
 * and a picture list. The Impl and LandImpl subclasses fill these final fields once, in their
 * constructors, from a mapped view array. They also implement setActivity, and the
 * EventDetailActivity it stores is what their click handlers call into.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rallemex.lifedots.ui.history.EventDetailActivity;

public abstract class ActivityEventDetailContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView activityCard;
  @NonNull
  public final android.widget.CheckBox adjustAdjacent;
  @NonNull
  public final android.widget.Button dateEnd;
  @NonNull
  public final android.widget.Button dateStart;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editActivityNote;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pictureRecycler;
  @NonNull
  public final com.rallemex.lifedots.databinding.LifedotRowBinding row;
  @NonNull
  public final android.widget.Button timeEnd;
  @NonNull
  public final android.widget.TextView timeError;
  @NonNull
  public final android.widget.Button timeStart;
  /**
   * Read by the subclasses' click handlers only at the moment of a click. It stays null until
   * setActivity runs, and while null the date and time buttons do nothing.
   */
  public EventDetailActivity mActivity;
  public ActivityEventDetailContentBinding(Object _bindingComponent,
      @NonNull View _root, @NonNull CardView activityCard,
      @NonNull CheckBox adjustAdjacent, @NonNull Button dateEnd, @NonNull Button dateStart,
      @NonNull TextInputEditText editActivityNote, @NonNull RecyclerView pictureRecycler,
      @NonNull LifedotRowBinding row, @NonNull Button timeEnd, @NonNull TextView timeError,
      @NonNull Button timeStart) {
    // The last argument tells the base class to track one observed local field. The subclasses
    // route that slot, id 0, to the included row.
    super(_bindingComponent, _root, 1);
    this.activityCard = activityCard;
    this.adjustAdjacent = adjustAdjacent;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.editActivityNote = editActivityNote;
    this.pictureRecycler = pictureRecycler;
    this.row = row;
    this.timeEnd = timeEnd;
    this.timeError = timeError;
    this.timeStart = timeStart;
  }
  public abstract void setActivity(@Nullable EventDetailActivity activity);
}
