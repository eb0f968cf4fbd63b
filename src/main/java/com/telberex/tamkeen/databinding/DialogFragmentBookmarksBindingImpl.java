/*
 * Builds the bookmarks dialog binding from an inflated root by looking up recycler_view under it
 * and handing it to the abstract constructor. The cast throws ClassCastException if that id
 * belongs to some other view type.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.telberex.tamkeen.R;

public class DialogFragmentBookmarksBindingImpl extends DialogFragmentBookmarksBinding {
  public DialogFragmentBookmarksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root,
        (RecyclerView) root.findViewById(R.id.recycler_view));
  }
}
