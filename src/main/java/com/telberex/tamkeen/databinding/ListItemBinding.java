/*
 * Holds the TextView of the list_item layout. The mapper test expects this field to be the
 * inflated root itself, so textView and getRoot() are the same object.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ListItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      TextView textView) {
    super(_bindingComponent, _root);
    this.textView = textView;
  }
}
