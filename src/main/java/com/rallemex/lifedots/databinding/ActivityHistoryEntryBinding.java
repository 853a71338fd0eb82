/*
 * Declares the view handles for one history entry: a card holding an included row binding, start,
 * separator and duration labels, a note text and an image grid. It declares no bound variables or
 * setters and only exposes these views.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryEntryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView activityCard;
  @NonNull
  public final android.widget.TextView durationLabel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageGrid;
  @NonNull
  public final android.widget.TextView note;
  @NonNull
  public final com.rallemex.lifedots.databinding.LifedotRowBinding row;
  @NonNull
  public final android.widget.TextView separator;
  @NonNull
  public final android.widget.TextView startLabel;
  public ActivityHistoryEntryBinding(Object _bindingComponent,
      @NonNull View _root, @NonNull CardView activityCard,
      @NonNull TextView durationLabel, @NonNull RecyclerView imageGrid, @NonNull TextView note,
      @NonNull LifedotRowBinding row, @NonNull TextView separator, @NonNull TextView startLabel) {
    // Declares one observed local field to the base class, the same count used by the event detail
    // binding, which also includes a row.
    super(_bindingComponent, _root, 1);
    this.activityCard = activityCard;
    this.durationLabel = durationLabel;
    this.imageGrid = imageGrid;
    this.note = note;
    this.row = row;
    this.separator = separator;
    this.startLabel = startLabel;
  }
}
