/*
 * Holds the views of the bookmarks dialog layout for code that inflates it. The abstract binding
 * exposes its one RecyclerView as a final field, and DialogFragmentBookmarksBindingImpl finds that
 * view under the inflated root and passes it to the constructor here.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogFragmentBookmarksBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root);
    this.recyclerView = recyclerView;
  }
}
