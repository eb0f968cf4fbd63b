// Stand-in for net.gotev:speech (not served by any registry): callbacks of a listening session.
package net.gotev.speech;

import java.util.List;

/**
 * Receives the events of one listening session started with Speech.startListening.
 */
public interface SpeechDelegate {
    void onStartOfSpeech();

    void onSpeechRmsChanged(float value);

    void onSpeechPartialResults(List<String> results);

    /**
     * The best final result, or "" when the recognizer returned none.
     */
    void onSpeechResult(String result);
}
