/*
 * Builds the tool bar binding by looking up its four ids under the Toolbar root. The views are
 * passed to the abstract constructor in parameter order, cast to ImageView or TextView to match
 * each field.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.telberex.tamkeen.R;

public class ToolBarBindingImpl extends ToolBarBinding {
  public ToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.book_mark),
        (ImageView) root.findViewById(R.id.more_option_icon),
        (TextView) root.findViewById(R.id.sowar_menu_icon),
        (ImageView) root.findViewById(R.id.voice_search_click));
  }
}
