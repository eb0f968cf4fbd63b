// Stand-in for net.gotev:speech (not served by any registry): thrown when the recognizer refuses to start.
package net.gotev.speech;

/**
 * The recognition service refused access, as when Google voice typing is disabled.
 */
public class GoogleVoiceTypingDisabledException extends Exception {
    public GoogleVoiceTypingDisabledException() {
        super("Google voice typing must be enabled");
    }
}
