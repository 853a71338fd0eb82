/*
 * Base type for the map layout, holding an osmdroid MapView and a TextView that are set once; it
 * observes no fields.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.osmdroid.views.MapView;

public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView noMap;

  public ActivityMapBinding(Object _bindingComponent, View _root,
      MapView map, TextView noMap) {
    super(_bindingComponent, _root, 0);
    this.map = map;
    this.noMap = noMap;
  }
}
