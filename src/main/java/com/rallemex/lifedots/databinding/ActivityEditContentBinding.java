/*
 * Declares the views of the activity edit screen that code uses: the name field with its
 * TextInputLayout, the rename button and the color image. There are no bindable variables, and the
 * concrete subclass supplies all four views through the constructor.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityEditContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRename;

  @NonNull
  public final ImageView editActivityColor;

  @NonNull
  public final TextInputEditText editActivityName;

  @NonNull
  public final TextInputLayout editActivityNameTil;

  public ActivityEditContentBinding(Object _bindingComponent, View _root,
      ImageButton btnRename, ImageView editActivityColor, TextInputEditText editActivityName,
      TextInputLayout editActivityNameTil) {
    super(_bindingComponent, _root, 0);
    this.btnRename = btnRename;
    this.editActivityColor = editActivityColor;
    this.editActivityName = editActivityName;
    this.editActivityNameTil = editActivityNameTil;
  }
}
