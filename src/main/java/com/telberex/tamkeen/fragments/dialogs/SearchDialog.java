/*
 * Runs a search dialog that first listens for speech and can switch to typing. onCreateDialog
 * initialises the Speech singleton and starts listening, then wires the text watcher and the
 * result list. A spoken result that exactly matches a sura name, or two words whose second is a
 * number, posts a MoveToPageEvent and closes the dialog. Any other result switches to typing mode
 * and puts the result in the edit text, and the watcher then runs a substring query. The fragment
 * stays registered on EventBus between attach and detach, so any MoveToPageEvent, its own
 * included, dismisses it.
 */
package com.telberex.tamkeen.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.ImmutableMap;
import com.telberex.tamkeen.R;
import com.telberex.tamkeen.adapters.GlobalSearchAdapter;
import com.telberex.tamkeen.analytics.EventReporter;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.database.LineInPage_Table;
import com.telberex.tamkeen.database.Soora;
import com.telberex.tamkeen.database.Soora_Table;
import com.telberex.tamkeen.databinding.ListeningSearchDialogBinding;
import com.telberex.tamkeen.events.MoveToPageEvent;
import com.telberex.tamkeen.utils.KeyboardUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Arrays;
import java.util.List;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchDialog extends DialogFragment {

    ListeningSearchDialogBinding mBinding;
    GlobalSearchAdapter globalSearchAdapter;
    /**
     * true while the button shows the clear icon: tapping then switches to typing. When false,
     * tapping restarts listening.
     */
    boolean isClearImage = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        mBinding = DataBindingUtil.inflate(
                getActivity().getLayoutInflater(),
                R.layout.listening_search_dialog, null,
                false);
        mBinding.setDialog(this);

        alertDialog.setView(mBinding.getRoot());
        alertDialog.setCancelable(true);

        // Init the Speech SDK
        Speech.init(getActivity(), getActivity().getPackageName());
        startListening();
        addTypingWatcher();
        initRecyclerView();


        return alertDialog.create();
    }

    private void initRecyclerView() {
        globalSearchAdapter = new GlobalSearchAdapter(getContext());
        mBinding.recyclerView.setAdapter(globalSearchAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void startListening() {
        // The edit text stays hidden while the speech indicator is active.
        mBinding.editText.setVisibility(View.GONE);
        try {
            Speech.getInstance().startListening(mBinding.speechProgress, new SpeechDelegate() {

                @Override
                public void onStartOfSpeech() {
                }

                @Override
                public void onSpeechRmsChanged(float value) {
                }

                @Override
                public void onSpeechPartialResults(List<String> results) {
                }

                @Override
                public void onSpeechResult(String result) {
                    Log.i("speech", "result: " + result);
                    EventReporter.report("speech_search_result", ImmutableMap.of("result", result));
                    // Exact match against the name without diacritics; a partial or differently
                    // spelled result gives null.
                    Soora sooraObject = SQLite.select()
                            .from(Soora.class)
                            .where(Soora_Table.nameWithoutTashkeel.eq(result))
                            .querySingle();
                    if (sooraObject != null) {
                        EventBus.getDefault().post(new MoveToPageEvent(sooraObject.quranPage.pageNumber));
                        dismiss();
                        EventReporter.report("speech_search_sora_was_found", ImmutableMap.of("sora", sooraObject.name));
                        return;
                    } else {
                        String[] words = result.split(" ");

                        if (Arrays.asList(words).contains("صفحة")) {

                        }

                        // For example, a result of two words ending in "20" parses to 20 and jumps
                        // to page 20. If the second word is not numeric, parseInt throws, the
                        // exception is printed and the code falls through to typing mode.
                        if (words.length == 2) {
                            try {
                                int value = Integer.parseInt(words[1]);
                                EventBus.getDefault().post(new MoveToPageEvent(value));
                                EventReporter.report("speech_search_page_was_found", ImmutableMap.of("page", "" + value));


                                dismiss();
                                return;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    

                    // While listening isClearImage is true, so this call stops listening, shows
                    // and empties the edit text, and opens the keyboard. Setting the result
                    // afterwards triggers the watcher search.
                    onClearClick(null);
                    mBinding.editText.setText(result);

                }
            });
        } catch (SpeechRecognitionNotAvailable exc) {
            Log.e("speech", "Speech recognition is not available on this device!");
        } catch (GoogleVoiceTypingDisabledException exc) {
             Log.e("speech", "Google voice typing must be enabled!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Speech instance initialised in onCreateDialog.
        Speech.getInstance().shutdown();
        Log.e("speech", "SutDown");

    }

    /**
     * A null view marks a call made by the code rather than a tap, and it is reported under a
     * separate analytics event. The method toggles between the two modes and flips isClearImage
     * each time.
     */
    public void onClearClick(View view) {
        if (view == null) {
            EventReporter.report("speech_search_app_click_on_clear", null);
        } else EventReporter.report("speech_search_user_click_on_clear", null);

        if (isClearImage) {
            mBinding.clearImage.setImageResource(R.drawable.ic_mic_white_24dp);
            Speech.getInstance().stopListening();
            mBinding.editText.setVisibility(View.VISIBLE);
            isClearImage = false;
            mBinding.editText.setText("");
            mBinding.editText.requestFocus();
            KeyboardUtils.showKeyboard(getContext());
        } else {
            startListening();
            isClearImage = true;
            mBinding.clearImage.setImageResource(R.drawable.ic_clear_white_24dp);
            KeyboardUtils.hideKeyboard(getContext(), mBinding.clearImage);

        }

    }

    private void addTypingWatcher() {
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Any typed text restores the clear icon and sets the flag, so the next tap
                // restarts listening instead of clearing.
                if (text.length() > 0) {
                    mBinding.clearImage.setImageResource(R.drawable.ic_clear_white_24dp);
                    isClearImage = true;
                }
                // A search runs only from two characters on. Going down to one character leaves
                // the previous results in the list.
                if (text.length() > 1)
                    globalSearchAdapter.setLineInPages(getLines(text));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Matches lines whose diacritic-free text contains the word anywhere. For "ab" the pattern is
     * "%ab%". Because the word goes straight into the LIKE pattern, % or _ in it act as wildcards.
     */
    public List<LineInPage> getLines(String word) {
        List<LineInPage> list = SQLite.select()
                .from(LineInPage.class)
                .where(LineInPage_Table.valueWithoutTashkeel.like("%" + word + "%"))
                .queryList();
        return list;
    }

    @Subscribe
    public void onMessageEvent(MoveToPageEvent event) {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach so the bus never keeps a detached fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);

    }
}
