/*
 * Exposes the views of the main screen layout as final fields, plus the MainFragment that receives
 * the record button's click. The constructor only stores what FragmentMainBindingImpl found under
 * the root. The fragment reference starts null and is set through setFragment, which MainFragment
 * calls right after inflating.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.telberex.tamkeen.fragments.MainFragment;
import net.gotev.speech.ui.SpeechProgressView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressViewContainer;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final SpeechProgressView speechProgress;

  /**
   * Binding of the included tool_bar layout.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The click target for recordButton. Until setFragment is called it stays null, and the subclass
   * drops clicks that arrive while it is null.
   */
  @Nullable
  protected MainFragment mFragment;

  protected FragmentMainBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, FrameLayout progressViewContainer, ImageView recordButton,
      SpeechProgressView speechProgress, ToolBarBinding toolBar, ViewPager viewPager) {
    super(_bindingComponent, _root);
    this.progressViewContainer = progressViewContainer;
    this.recordButton = recordButton;
    this.speechProgress = speechProgress;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  public abstract void setFragment(@Nullable MainFragment fragment);
}
