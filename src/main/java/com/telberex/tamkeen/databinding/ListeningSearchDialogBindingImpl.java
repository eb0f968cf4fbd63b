/*
 * Completes the listening search dialog binding. The constructor finds the four views under the
 * root and routes clicks on clear_image through an OnClickListener tagged with a source id.
 * _internalCallbackOnClick forwards each click to onClearClick of the dialog stored by setDialog,
 * so the dialog must be set before the clear image has any effect.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.telberex.tamkeen.R;
import com.telberex.tamkeen.fragments.dialogs.SearchDialog;
import com.telberex.tamkeen.generated.callback.OnClickListener;
import net.gotev.speech.ui.SpeechProgressView;

public class ListeningSearchDialogBindingImpl extends ListeningSearchDialogBinding implements OnClickListener.Listener {
  // Source id of the clear_image click.
  private static final int CALLBACK_CLEAR_IMAGE = 1;

  @NonNull
  private final View.OnClickListener mCallback1;

  public ListeningSearchDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root,
        (ImageView) root.findViewById(R.id.clear_image),
        (EditText) root.findViewById(R.id.edit_text),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (SpeechProgressView) root.findViewById(R.id.speechProgress));
    // Made after super so that clearImage is already assigned. The same listener object is kept in
    // a final field for the binding's whole lifetime.
    mCallback1 = new OnClickListener(this, CALLBACK_CLEAR_IMAGE);
    this.clearImage.setOnClickListener(mCallback1);
  }

  @Override
  public void setDialog(@Nullable SearchDialog dialog) {
    this.mDialog = dialog;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // A click before setDialog does nothing.
    SearchDialog dialog = mDialog;
    // The field is read once into a local, so the null check and the call use the same reference
    // even if setDialog runs in between.
    if (dialog != null) {
      dialog.onClearClick(callbackArg_0);
    }
  }
}
