/*
 * Exposes the views of the listening search dialog (the clear image, the edit text, the result
 * list and the speech progress view) as final fields. It also holds the SearchDialog that receives
 * the clear image's click. The constructor stores the views ListeningSearchDialogBindingImpl
 * found, while the dialog reference starts null and is set through setDialog.
 */
package com.telberex.tamkeen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telberex.tamkeen.fragments.dialogs.SearchDialog;
import net.gotev.speech.ui.SpeechProgressView;

public abstract class ListeningSearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpeechProgressView speechProgress;

  /**
   * Null until setDialog is called. While it is null, the subclass ignores clicks on clearImage.
   */
  @Nullable
  protected SearchDialog mDialog;

  protected ListeningSearchDialogBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, ImageView clearImage, EditText editText, RecyclerView recyclerView,
      SpeechProgressView speechProgress) {
    super(_bindingComponent, _root);
    this.clearImage = clearImage;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.speechProgress = speechProgress;
  }

  public abstract void setDialog(@Nullable SearchDialog dialog);
}
