/*
 * Exposes the four controls inside the tool bar layout as final fields: the bookmark, more options
 * and voice search images and the sowar menu text. FragmentMainBindingImpl binds it through
 * DataBindingUtil from the included tool_bar view. MainFragment attaches listeners to these fields
 * and casts getRoot() to Toolbar to set up the menu.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of tool_bar; its root, returned by getRoot(), is the Toolbar itself.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookMark;

  @NonNull
  public final ImageView moreOptionIcon;

  @NonNull
  public final TextView sowarMenuIcon;

  @NonNull
  public final ImageView voiceSearchClick;

  protected ToolBarBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      ImageView bookMark, ImageView moreOptionIcon, TextView sowarMenuIcon,
      ImageView voiceSearchClick) {
    super(_bindingComponent, _root);
    this.bookMark = bookMark;
    this.moreOptionIcon = moreOptionIcon;
    this.sowarMenuIcon = sowarMenuIcon;
    this.voiceSearchClick = voiceSearchClick;
  }
}
