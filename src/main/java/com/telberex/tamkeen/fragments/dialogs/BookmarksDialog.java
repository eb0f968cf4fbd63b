/*
 * Shows the saved bookmarks in a cancelable alert dialog. onCreateDialog inflates the data-bound
 * layout, then initializeRecyclerView lists the entries returned by the shared BookmarkManager.
 * The binding has to exist before the list is set up.
 */
package com.telberex.tamkeen.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telberex.tamkeen.R;
import com.telberex.tamkeen.adapters.BookmarksAdapter;
import com.telberex.tamkeen.databinding.DialogFragmentBookmarksBinding;
import com.telberex.tamkeen.models.BookmarkManager;

public class BookmarksDialog extends DialogFragment {
    DialogFragmentBookmarksBinding mBininding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        mBininding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_fragment_bookmarks, null, false);
        alertDialog.setView(mBininding.getRoot());
        alertDialog.setCancelable(true);


        alertDialog.setTitle(R.string.bookmarks);
        // initializeRecyclerView reads mBininding, so it must run after the inflation above;
        // calling it earlier would dereference a null binding.
        initializeRecyclerView();
        return alertDialog.create();

    }

    private void initializeRecyclerView() {
        // The adapter gets whatever list BookmarkManager.getBookMarks returns; the manager loads
        // it from Storage the first time getInstance is called.
        BookmarksAdapter adapter = new BookmarksAdapter(BookmarkManager.getInstance(getContext()).getBookMarks());
        mBininding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBininding.recyclerView.setAdapter(adapter);

    }
}
