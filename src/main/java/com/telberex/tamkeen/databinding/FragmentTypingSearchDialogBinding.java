/*
 * Holds the one TextView of the typing search dialog layout for code that inflates it. The
 * constructor stores the view that FragmentTypingSearchDialogBindingImpl finds under the root, and
 * the binding has no variables or click callbacks.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTypingSearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected FragmentTypingSearchDialogBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, TextView textView) {
    super(_bindingComponent, _root);
    this.textView = textView;
  }
}
