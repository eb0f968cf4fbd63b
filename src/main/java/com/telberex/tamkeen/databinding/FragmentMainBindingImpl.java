/*
 * Completes the main screen binding. The constructor finds each view under the root and binds the
 * included tool bar into its own ToolBarBinding. It also routes record button clicks, tagged with
 * a source id, through an OnClickListener back to _internalCallbackOnClick. That method forwards
 * the click to the fragment stored by setFragment, so MainFragment must call setFragment before
 * clicks can reach onRecordButtonClick.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.telberex.tamkeen.R;
import com.telberex.tamkeen.fragments.MainFragment;
import com.telberex.tamkeen.generated.callback.OnClickListener;
import net.gotev.speech.ui.SpeechProgressView;

public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListener.Listener {
  // Source id of the record_button click.
  private static final int CALLBACK_RECORD_BUTTON = 1;

  @NonNull
  private final View.OnClickListener mCallback1;

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The included root carries the id of the <include> and the tag "layout/tool_bar_0", so the
    // mapper binds it as tool_bar.
    super(bindingComponent, root,
        (FrameLayout) root.findViewById(R.id.progress_view_container),
        (ImageView) root.findViewById(R.id.record_button),
        (SpeechProgressView) root.findViewById(R.id.speechProgress),
        DataBindingUtil.<ToolBarBinding>bind(root.findViewById(R.id.tool_bar)),
        (ViewPager) root.findViewById(R.id.view_pager));
    // The listener is made after super so that this.recordButton is already assigned. There is
    // only one click source, so the id is stored, but _internalCallbackOnClick forwards every
    // click to onRecordButtonClick without reading it.
    mCallback1 = new OnClickListener(this, CALLBACK_RECORD_BUTTON);
    this.recordButton.setOnClickListener(mCallback1);
  }

  @Override
  public void setFragment(@Nullable MainFragment fragment) {
    this.mFragment = fragment;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // A click before setFragment does nothing.
    MainFragment fragment = mFragment;
    if (fragment != null) {
      fragment.onRecordButtonClick(callbackArg_0);
    }
  }
}
