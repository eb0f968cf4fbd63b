/*
 * Builds the page binding by looking up each id under the inflated root. The views go to the
 * abstract constructor in its parameter order, cast where the field needs a specific type.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.telberex.tamkeen.R;
import com.telberex.tamkeen.customviews.QuranPageView;

public class FragmentQuranPageBindingImpl extends FragmentQuranPageBinding {
  /**
   * The argument order must match the constructor's parameters exactly. The plain View arguments
   * have no cast, so swapping two of them would still compile and bind the wrong views.
   */
  public FragmentQuranPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // findViewById also matches the view it is called on, so page_container yields the root.
    super(bindingComponent, root,
        root.findViewById(R.id.insider_page_liner),
        (TextView) root.findViewById(R.id.kashef_tutorial),
        root.findViewById(R.id.outer_page_liner),
        (ConstraintLayout) root.findViewById(R.id.page_container),
        (TextView) root.findViewById(R.id.page_number),
        (QuranPageView) root.findViewById(R.id.page_view),
        root.findViewById(R.id.touch),
        root.findViewById(R.id.tutorial_background),
        (ImageView) root.findViewById(R.id.wordImageIndicator));
  }
}
