/*
 * Shows one of several fixed HTML texts in a cancelable dialog with a cancel button. The text is
 * picked by an int stored in the fragment arguments under DIALOG_TYPE. onCreateDialog inflates the
 * layout and then calls updateText, which fills the text view, or inflates a view stub for the
 * how-to-use case.
 */
package com.telberex.tamkeen.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewStub;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.telberex.tamkeen.R;
import com.telberex.tamkeen.databinding.FragmentTypingSearchDialogBinding;

public class InfoDialog extends DialogFragment {

    /**
     * Argument key holding one of the four type constants below.
     */
    public static final String DIALOG_TYPE = "dialogType";
    public static final int ABOUT_TAMKEEN = 1;
    public static final int VOLUNTEER = 2;
    public static final int CONTACT_US = 3;
    public static final int HOW_TO_USE = 4;
    FragmentTypingSearchDialogBinding mBininding;

    /**
     * Builds a new dialog and stores the type in its arguments, so updateText can read it back in
     * onCreateDialog.
     */
    public InfoDialog getInstance(int infoDialogType){
        InfoDialog dialog = new InfoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(DIALOG_TYPE,infoDialogType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        mBininding = DataBindingUtil.inflate(
                getActivity().getLayoutInflater(),
                R.layout.fragment_typing_search_dialog, null, false);
        // updateText reads mBininding, so it runs only after the inflation just above.
        updateText();
        alertDialog.setView(mBininding.getRoot());
        alertDialog.setCancelable(true);

        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dismiss();
            }
        });


        return alertDialog.create();
    }

    private void updateText() {

        // Without arguments the layout stays as inflated, and no movement method is set.
        if (getArguments()==null) return;
        int dialogType =  getArguments().getInt(DIALOG_TYPE);
        // An unknown type leaves this empty string in place, so the text view is set to empty
        // text.
        String text="";

        switch (dialogType){
            case ABOUT_TAMKEEN:
                text = getString(R.string.about_tamkeen_text);
                break;
            case VOLUNTEER:
                text = getString(R.string.volunteer);
                break;
            case CONTACT_US:
                text = getString(R.string.contact_us_dilaog_info);
                break;
            case HOW_TO_USE:
                text = null;

            break;
        }
        // no text means the how-to-use view stub is shown instead
        if (text==null){
            ViewStub stub = mBininding.getRoot().findViewById(R.id.how_to_use);
            stub.inflate();
        }else{
            mBininding.textView.setText(Html.fromHtml(text));
        }
        // Set in both branches so any links in the HTML respond to taps.
        mBininding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
