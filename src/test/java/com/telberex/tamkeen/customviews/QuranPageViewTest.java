/*
 * Unit tests for QuranPageView, built on the application context without an activity. hiddenPage
 * loads a page in hide mode and lays it out at 1080 by 1600. The tests then read mRecitingMatrix,
 * which has one int array per drawn line and one entry per word or marker (here 0 is hidden, 1
 * revealed, and 2 shown regardless). They also read index_of_last_drawn_word, the number of words
 * revealed, which reaches quranPageWords.size() on a full page. Text arrives through onSpokenText,
 * the fix-up rules are called directly, and tests that touch with updateVisibleWords draw first.
 * setUp clears the process-wide singletons before each test.
 */
package com.telberex.tamkeen.customviews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.telberex.tamkeen.TestApp;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.database.LineInPage_Table;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuranPageViewTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * With 1600 px of height the rows are 100 px each, which the touch coordinates in the tests
     * below rely on.
     */
    private static QuranPageView hiddenPage(int mushafPage) {
        QuranPageView view = new QuranPageView(RuntimeEnvironment.getApplication());
        // the view looks up the page before the one it is given
        view.setPageNumber(mushafPage + 1, true);
        view.layout(0, 0, 1080, 1600);
        return view;
    }

    private static ArrayList<String> words(String... words) {
        return new ArrayList<>(Arrays.asList(words));
    }

    @Test
    public void suraStartKeepsHeaderAndBasmalaAndHidesTheAyat() {
        QuranPageView view = hiddenPage(2);
        // On page 2 the header and basmala rows are all 2, while the first aya row has only its
        // marker as 2. No EventReporter log message may start with DB bug while the page loads.
        assertArrayEquals(new int[]{2, 2}, view.mRecitingMatrix[0]);
        assertArrayEquals(new int[]{2, 2, 2, 2}, view.mRecitingMatrix[1]);
        assertArrayEquals(new int[]{0, 2, 0, 0, 0, 0, 0, 0}, view.mRecitingMatrix[2]);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventReporter"))
            assertTrue(item.msg, !item.msg.startsWith("DB bug"));
    }

    @Test
    public void openingFormulasAreDroppedAndSpelledLettersRestored() {
        QuranPageView view = hiddenPage(2);
        // a partial result that ends inside a spelled-letter pattern matches nothing yet
        view.onSpokenText("الف", true);
        assertEquals(0, view.index_of_last_drawn_word);
        // The opening formulas are skipped. The spelled letters and the next word reveal the two
        // words around the first marker, bringing the count to 2.
        view.onSpokenText("اعوذ بالله من الشيطان الرجيم بسم الله الرحمن الرحيم الف لام ميم ذلك", false);
        assertArrayEquals(new int[]{1, 2, 1, 0, 0, 0, 0, 0}, view.mRecitingMatrix[2]);
        assertEquals(2, view.index_of_last_drawn_word);
    }

    @Test
    public void fixUpRulesJoinOrSplitOnePairPerCall() {
        QuranPageView page577 = hiddenPage(577);
        assertEquals(words("الن", "يقدر"), page577.FixSeperatedWords(words("ان", "لن", "يقدر")));
        assertEquals(words("ياقوم", "يا", "قوم"), page577.FixSeperatedWords(words("يا", "قوم", "يا", "قوم")));
        assertEquals(words("ان", "لن"), hiddenPage(2).FixSeperatedWords(words("ان", "لن")));
        assertEquals(words("عبد", "الله", "عبدالله"), page577.FixMergedWords(words("عبدالله", "عبدالله")));
        assertEquals(words("بلى"), page577.FixMergedWords(words("play")));
    }

    @Test
    public void wordsPastThePageEndAreLeftUnmatched() {
        QuranPageView view = hiddenPage(1);
        // The whole first page is recited plus one extra word. The count stops at
        // quranPageWords.size(), and the last row is fully revealed apart from its marker.
        view.onSpokenText("بسم الله الرحمن الرحيم الحمد لله رب العالمين الرحمن الرحيم مالك يوم الدين اياك نعبد واياك نستعين "
                + "اهدنا الصراط المستقيم صراط الذين انعمت عليهم غير المغضوب عليهم ولا الضالين امين", false);
        assertEquals(view.quranPageWords.size(), view.index_of_last_drawn_word);
        assertArrayEquals(new int[]{1, 1, 1, 1, 2}, view.mRecitingMatrix[7]);
    }

    @Test
    public void theWordAfterAynIsMatchedAfterAynWasRecited() {
        QuranPageView view = hiddenPage(371);
        // ayaNumberMap's entry under 3,10 gives the marker's x, which is why the page is drawn
        // first.
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
        // just right of aya 91's marker, the last on line 3, reveals the page down to it
        view.updateVisibleWords(view.ayaNumberMap.get("3,10").x + 1, 450);
        view.onSpokenText("وقيل لهم اين", false);
        view.onSpokenText("ما كنتم", false);
        // Across the two results, split between words, the next row's first five entries are
        // revealed. The sixth stays hidden and the seventh is a marker.
        assertArrayEquals(new int[]{1, 1, 1, 1, 1, 0, 2, 0, 0, 0, 0}, view.mRecitingMatrix[4]);
    }

    @Test
    public void aLineShortOfComparisonWordsAndAPageEndingInAPatternWordStillWork() {
        // line 12 loses a comparison word, and the page's last word becomes "وما", a pattern start
        setLine(9044, "إِلَٰهِ ٱلنَّاسِ ٣ مِن شَرِّ ٱلۡوَسۡوَاسِ", "إلٰه الناس ٣ من شر");
        setLine(9046, "ٱلنَّاسِ ٥ مِنَ ٱلۡجِنَّةِ وَمَا ٦", "الناس ٥ من الجنة وما ٦");
        // The view is built after the edits, so it reads the changed rows. A touch at the bottom
        // right sets the reveal point, then the last words arrive in two results, and the count
        // must still reach the full page size.
        QuranPageView view = hiddenPage(604);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
        view.updateVisibleWords(1079, 1550);
        view.onSpokenText("من الجنه", false);
        view.onSpokenText("وما", false);
        assertEquals(view.quranPageWords.size(), view.index_of_last_drawn_word);
    }

    /**
     * Loads the LineInPage row by id, replaces its drawn value and its comparison words, and
     * saves. If no row has that id, querySingle returns null and the assignment throws.
     */
    private static void setLine(int id, String value, String wordsToCompare) {
        LineInPage line = SQLite.select().from(LineInPage.class).where(LineInPage_Table.id.eq(id)).querySingle();
        line.value = value;
        line.wordsToCompare = wordsToCompare;
        line.save();
    }

    @Test
    public void revealingUpToAWordShowsEveryEarlierLineWhole() {
        QuranPageView view = hiddenPage(1);
        // Every earlier row is fully revealed, but in row 3 only the first word is. That gives 8
        // words from the rows above plus 1, for 9.
        view.displayAyatUntilSuraStarting(3, 0);
        assertArrayEquals(new int[]{1, 1, 1, 1, 2}, view.mRecitingMatrix[2]);
        assertArrayEquals(new int[]{1, 0, 2, 0, 0, 0, 2}, view.mRecitingMatrix[3]);
        assertEquals(9, view.index_of_last_drawn_word);
    }

    @Test
    public void kashefRevealsUpToTheChosenAya() {
        QuranPageView view = hiddenPage(1);
        view.draw(new Canvas(Bitmap.createBitmap(1080, 1600, Bitmap.Config.ARGB_8888)));
        // rows are 100 px high; right of aya 2's marker on row 3 chooses aya 2
        view.updateVisibleWords(1070, 350);
        // Row 3 keeps only its markers, so 8 words are revealed.
        assertArrayEquals(new int[]{1, 1, 1, 1, 2}, view.mRecitingMatrix[2]);
        assertArrayEquals(new int[]{0, 0, 2, 0, 0, 0, 2}, view.mRecitingMatrix[3]);
        assertEquals(8, view.index_of_last_drawn_word);
        // left of it the search goes on to the touched row's first marker, aya 3
        view.updateVisibleWords(20, 350);
        assertArrayEquals(new int[]{1, 1, 2, 0, 0, 0, 2}, view.mRecitingMatrix[3]);
        assertEquals(10, view.index_of_last_drawn_word);
        // the top row hides everything again
        view.updateVisibleWords(500, 50);
        // After the top-row touch, row 1 is back to hidden words with only its marker shown.
        assertArrayEquals(new int[]{0, 0, 0, 0, 2}, view.mRecitingMatrix[1]);
        assertEquals(0, view.index_of_last_drawn_word);
    }
}
