/*
 * Declares the views of the base screen layout: a toolbar, a drawer layout with its navigation
 * view, the content frame and a frame for fragment content. There are no bindable variables, so
 * the constructor passes 0 as the observable field count to ViewDataBinding and only stores the
 * five views.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final NavigationView navigationView;

  public ActivityBaseBinding(Object _bindingComponent, View _root,
      FrameLayout contentFragment, RelativeLayout contentFrame, DrawerLayout drawerLayout,
      Toolbar mainToolbar, NavigationView navigationView) {
    super(_bindingComponent, _root, 0);
    this.contentFragment = contentFragment;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.mainToolbar = mainToolbar;
    this.navigationView = navigationView;
  }
}
