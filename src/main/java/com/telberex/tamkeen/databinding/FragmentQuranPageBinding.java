/*
 * Exposes the views of one Mushaf page layout as final fields: the page view, the page number
 * text, the liner and touch views, and the kashef tutorial overlay (its text, background and word
 * image indicator). The constructor only stores what FragmentQuranPageBindingImpl found under the
 * root. This binding declares no variables or callbacks, so nothing here needs setting after
 * inflation.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.telberex.tamkeen.customviews.QuranPageView;

public abstract class FragmentQuranPageBinding extends ViewDataBinding {
  @NonNull
  public final View insiderPageLiner;

  @NonNull
  public final TextView kashefTutorial;

  @NonNull
  public final View outerPageLiner;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final QuranPageView pageView;

  @NonNull
  public final View touch;

  @NonNull
  public final View tutorialBackground;

  @NonNull
  public final ImageView wordImageIndicator;

  /**
   * The four parameters typed as plain View (the two liners, touch and tutorialBackground) need no
   * cast in the subclass, so a view of any type with those ids is accepted.
   */
  protected FragmentQuranPageBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, View insiderPageLiner, TextView kashefTutorial, View outerPageLiner,
      ConstraintLayout pageContainer, TextView pageNumber, QuranPageView pageView, View touch,
      View tutorialBackground, ImageView wordImageIndicator) {
    super(_bindingComponent, _root);
    this.insiderPageLiner = insiderPageLiner;
    this.kashefTutorial = kashefTutorial;
    this.outerPageLiner = outerPageLiner;
    this.pageContainer = pageContainer;
    this.pageNumber = pageNumber;
    this.pageView = pageView;
    this.touch = touch;
    this.tutorialBackground = tutorialBackground;
    this.wordImageIndicator = wordImageIndicator;
  }
}
