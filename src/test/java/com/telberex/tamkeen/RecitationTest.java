/*
 * Exercises hide mode on the first page, which a long press on the page's touch view turns on. In
 * one test, words are revealed by speech: a click on the record button first requests
 * RECORD_AUDIO, and once that is granted, the next click starts a recognizer whose callbacks are
 * fired through ShadowSpeechRecognizer. installRecognizer must run before recording, and results
 * builds the bundle those callbacks take. In the other test, words are revealed by dragging the
 * word indicator, which also ends the kashef tutorial and records that in Storage.
 */
package com.telberex.tamkeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;

import com.telberex.tamkeen.customviews.QuranPageView;
import com.telberex.tamkeen.events.MoveToPageEvent;
import com.telberex.tamkeen.models.Storage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

    /**
     * Gives the device a speech recognition service, as a phone with one installed has.
     */
    static void installRecognizer(MainActivity activity) {
        // The ResolveInfo is registered for the intent that queries
        // RecognitionService.SERVICE_INTERFACE. Any such lookup on this package manager then
        // returns it.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "recognizer";
        info.serviceInfo.name = "recognizer.Service";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), info);
    }

    /**
     * Puts text as the single entry of RESULTS_RECOGNITION. Both triggerOnPartialResults and
     * triggerOnResults take this bundle, and SearchTest reuses it.
     */
    static Bundle results(String text) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return bundle;
    }

    @Test
    public void recitedWordsAppearInHideModeAndAWrongResultVibrates() {
        MainActivity activity = TestApp.launch();
        installRecognizer(activity);
        // The long press must be handled (returns true). Afterwards the first drawn line, the sura
        // header, stays readable, while the second shows each word as _ and keeps its aya marker.
        assertTrue(TestApp.currentPage(activity).getView().findViewById(R.id.touch).performLongClick());
        TestApp.idle();
        QuranPageView view = TestApp.pageView(activity);
        assertEquals("سُورَةُ الفَاتِحة", TestApp.drawnLines(view).get(0));
        assertEquals("_ _ _ _ ١", TestApp.drawnLines(view).get(1));

        View record = activity.findViewById(R.id.record_button);
        record.performClick();
        // The first click only requests the permission. After granting it, the second click starts
        // recognition, which creates the recognizer fetched next.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record.performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // A partial result reveals just the words matched so far (two here). The final result then
        // fills the whole aya, while the following line stays hidden.
        recognizer.triggerOnPartialResults(results("بسم الله"));
        TestApp.idle();
        assertEquals("بِسۡمِ ٱللَّهِ _ _ ١", TestApp.drawnLines(view).get(1));
        recognizer.triggerOnResults(results("بسم الله الرحمن الرحيم"));
        TestApp.idle();
        assertEquals("بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ ١", TestApp.drawnLines(view).get(1));
        assertEquals("_ _ _ _ ٢", TestApp.drawnLines(view).get(2));

        // A new recording creates a new recognizer, so it is fetched again. This result is not the
        // next hidden aya, so that line stays hidden and the vibrator runs for 400 ms.
        record.performClick();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results("مالك يوم الدين"));
        TestApp.idle();
        assertEquals("_ _ _ _ ٢", TestApp.drawnLines(view).get(2));
        assertEquals(400, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void draggingTheIndicatorRevealsUpToTheTouchedAyaAndEndsTheTutorial() {
        MainActivity activity = TestApp.launch();
        View page = TestApp.currentPage(activity).getView();
        View touch = page.findViewById(R.id.touch);
        // The first long press shows the kashef tutorial. While it is visible, a second long press
        // returns false.
        touch.performLongClick();
        TestApp.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.kashef_tutorial).getVisibility());
        assertFalse("long press waits for the tutorial", touch.performLongClick());

        QuranPageView view = TestApp.pageView(activity);
        // The view is drawn once before the drag; the lines returned are discarded.
        TestApp.drawnLines(view);
        View indicator = page.findViewById(R.id.wordImageIndicator);
        // The touch is one pixel inside the right edge at 3.5/16 of the height. On a 1600 px tall
        // view that is y = 350, inside the fourth 100 px row. It reveals through aya 2 and leaves
        // the next line's words hidden, with markers 3 and 4 showing.
        float x = view.getWidth() - 1;
        float y = view.getHeight() / 16f * 3.5f;
        // Down, move and up are all sent at the same point with event time 0.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        TestApp.idle();

        assertEquals("ٱلۡحَمۡدُ لِلَّهِ رَبِّ ٱلۡعَٰلَمِينَ ٢", TestApp.drawnLines(view).get(2));
        assertEquals("_ _ ٣ _ _ _ ٤", TestApp.drawnLines(view).get(3));
        // Ending the drag records the tutorial as shown and hides both the background (GONE) and
        // the tutorial itself (INVISIBLE).
        assertTrue(Storage.getInstance(activity).isKashefTutorialShown());
        assertEquals(View.GONE, page.findViewById(R.id.tutorial_background).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.kashef_tutorial).getVisibility());

        // a page opened in hide mode puts its indicator at the right edge
        EventBus.getDefault().post(new MoveToPageEvent(50));
        TestApp.idle();
        View opened = TestApp.currentPage(activity).getView();
        View openedIndicator = opened.findViewById(R.id.wordImageIndicator);
        // The indicator's x must equal page_view's width minus the indicator's width, so it sits
        // flush right. Afterwards, a long press on the first page's touch view is handled again.
        assertEquals(opened.findViewById(R.id.page_view).getWidth() - openedIndicator.getWidth(), openedIndicator.getX(), 0f);
        assertTrue(touch.performLongClick());
    }
}
