// Stand-in for net.gotev:speech (not served by any registry): thrown when no recognizer is installed.
package net.gotev.speech;

/**
 * No speech recognition service is available on the device.
 */
public class SpeechRecognitionNotAvailable extends Exception {
    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
