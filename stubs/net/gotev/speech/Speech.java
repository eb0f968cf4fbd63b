// Stand-in for net.gotev:speech (not served by any registry): wraps Android's SpeechRecognizer.
package net.gotev.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import net.gotev.speech.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared speech recognizer for Arabic. Each listening session creates a new Android
 * SpeechRecognizer and destroys it when the session ends.
 */
public class Speech {
    private static final String LANGUAGE = "ar";

    private static Speech sInstance;

    private final Context mContext;
    private final String mCallingPackage;
    private SpeechRecognizer mRecognizer;
    private SpeechProgressView mProgressView;
    private SpeechDelegate mDelegate;
    private boolean mListening;

    private Speech(Context context, String callingPackage) {
        mContext = context.getApplicationContext();
        mCallingPackage = callingPackage;
    }

    /**
     * Creates the shared instance on the first call; later calls return it unchanged until
     * shutdown().
     */
    public static synchronized Speech init(Context context, String callingPackage) {
        if (sInstance == null) {
            sInstance = new Speech(context, callingPackage);
        }
        return sInstance;
    }

    /**
     * @throws IllegalStateException if init was not called, or shutdown was called since.
     */
    public static synchronized Speech getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Speech is not initialized, call init first");
        }
        return sInstance;
    }

    /**
     * Starts a new session, ending any current one first. Events go to the delegate and the
     * listening state and sound level to the progress view.
     */
    public void startListening(SpeechProgressView progressView, SpeechDelegate delegate)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        stopListening();
        if (!SpeechRecognizer.isRecognitionAvailable(mContext)) {
            throw new SpeechRecognitionNotAvailable();
        }
        mProgressView = progressView;
        mDelegate = delegate;
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
        mRecognizer.setRecognitionListener(new SessionListener(mRecognizer));

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LANGUAGE);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, mCallingPackage);
        try {
            mRecognizer.startListening(intent);
        } catch (SecurityException e) {
            stopListening();
            throw new GoogleVoiceTypingDisabledException();
        }
        mListening = true;
    }

    /**
     * Ends the current session, if any; no more events reach its delegate.
     */
    public void stopListening() {
        mListening = false;
        if (mRecognizer != null) {
            mRecognizer.stopListening();
            mRecognizer.destroy();
            mRecognizer = null;
        }
        if (mProgressView != null) {
            mProgressView.onResultOrOnError();
        }
    }

    public boolean isListening() {
        return mListening;
    }

    /**
     * Ends the current session and drops the shared instance; init must be called again.
     */
    public void shutdown() {
        stopListening();
        synchronized (Speech.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    /**
     * Forwards the events of one recognizer; once that session has ended they are ignored.
     */
    private class SessionListener implements RecognitionListener {
        private final SpeechRecognizer mSessionRecognizer;

        SessionListener(SpeechRecognizer recognizer) {
            mSessionRecognizer = recognizer;
        }

        private boolean isCurrent() {
            return mSessionRecognizer == mRecognizer;
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
            if (!isCurrent()) return;
            if (mProgressView != null) {
                mProgressView.onBeginningOfSpeech();
            }
            mDelegate.onStartOfSpeech();
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (!isCurrent()) return;
            if (mProgressView != null) {
                mProgressView.onRmsChanged(rmsdB);
            }
            mDelegate.onSpeechRmsChanged(rmsdB);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            if (!isCurrent()) return;
            stopListening();
        }

        @Override
        public void onResults(Bundle results) {
            if (!isCurrent()) return;
            List<String> list = results == null
                    ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String best = list == null || list.isEmpty() ? "" : list.get(0);
            // The session ends before the delegate runs, so the delegate may start a new one.
            SpeechDelegate delegate = mDelegate;
            stopListening();
            delegate.onSpeechResult(best);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (!isCurrent()) return;
            List<String> list = partialResults == null
                    ? null : partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            mDelegate.onSpeechPartialResults(list == null ? new ArrayList<>() : list);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
