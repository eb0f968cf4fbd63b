/*
 * Builds the typing search dialog binding by finding text_view under the inflated root and handing
 * it, cast to TextView, to the abstract constructor.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.telberex.tamkeen.R;

public class FragmentTypingSearchDialogBindingImpl extends FragmentTypingSearchDialogBinding {
  public FragmentTypingSearchDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root,
        (TextView) root.findViewById(R.id.text_view));
  }
}
