/*
 * Covers the search dialog opened from voice_search_click. With a recognition service installed,
 * speech goes straight in: a sura name or a page request moves the pager and dismisses the dialog,
 * and any other speech becomes the typed query. Without a service, the edit text starts hidden and
 * the search runs on typed text. Both tests call TestApp.removeTashkeel first, which waits for
 * queued database transactions and then runs the tashkeel removal service's work synchronously.
 */
package com.telberex.tamkeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telberex.tamkeen.fragments.dialogs.SearchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Clicks voice_search_click, idles the looper, then looks up the dialog by the tag search
     * among the main fragment's children. The result is null if no dialog was added.
     */
    private static SearchDialog openSearch(MainActivity activity) {
        activity.findViewById(R.id.voice_search_click).performClick();
        TestApp.idle();
        return (SearchDialog) TestApp.mainFragment(activity).getChildFragmentManager().findFragmentByTag("search");
    }

    /**
     * Delivers text as a final result to the most recently created recognizer. It must follow an
     * openSearch that started one.
     */
    private static void speak(String text) {
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(RecitationTest.results(text));
        TestApp.idle();
    }

    private static int currentItem(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @Test
    public void spokenSuraNameOrPageOpensItAndOtherSpeechBecomesTheQuery() throws Exception {
        MainActivity activity = TestApp.launch();
        TestApp.removeTashkeel();
        RecitationTest.installRecognizer(activity);

        SearchDialog dialog = openSearch(activity);
        // The second sura opens at position 1. getDialog returning null shows the dialog was
        // dismissed.
        speak("البقرة");
        assertEquals(1, currentItem(activity));
        assertNull(dialog.getDialog());

        openSearch(activity);
        // Page requests are one-based: page 12 opens position 11.
        speak("صفحة 12");
        assertEquals(11, currentItem(activity));

        dialog = openSearch(activity);
        // Text that names no sura or page shows the edit text filled with it, and the list shows
        // at least one match.
        speak("الحمد لله رب العالمين");
        EditText editText = dialog.getDialog().findViewById(R.id.edit_text);
        assertEquals(View.VISIBLE, editText.getVisibility());
        assertEquals("الحمد لله رب العالمين", editText.getText().toString());
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void withoutRecognizerTheDialogTypesSearchesAndOpensTheTappedLine() throws Exception {
        MainActivity activity = TestApp.launch();
        TestApp.removeTashkeel();
        SearchDialog dialog = openSearch(activity);
        EditText editText = dialog.getDialog().findViewById(R.id.edit_text);
        // Without a recognizer the edit text is hidden; tapping clear_image shows it for typing.
        assertEquals(View.GONE, editText.getVisibility());

        dialog.getDialog().findViewById(R.id.clear_image).performClick();
        assertEquals(View.VISIBLE, editText.getVisibility());
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
        // A single letter yields no rows, while the longer phrase yields several. The first row is
        // white and the second half_white.
        editText.setText("ق");
        assertEquals(0, list.getAdapter().getItemCount());
        editText.setText("الحمد لله");
        TestApp.idle();
        assertTrue(list.getAdapter().getItemCount() > 1);
        int white = ContextCompat.getColor(activity, R.color.white);
        int halfWhite = ContextCompat.getColor(activity, R.color.half_white);
        assertEquals(white, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals(halfWhite, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());

        int count = list.getAdapter().getItemCount();
        // A long press removes one row. A click on a row opens its page, dismisses the dialog and
        // leaves the pager past position 0.
        list.getChildAt(0).performLongClick();
        TestApp.idle();
        assertEquals(count - 1, list.getAdapter().getItemCount());

        ((TextView) list.getChildAt(1)).performClick();
        TestApp.idle();
        assertNull(dialog.getDialog());
        assertTrue(currentItem(activity) > 0);
    }
}
