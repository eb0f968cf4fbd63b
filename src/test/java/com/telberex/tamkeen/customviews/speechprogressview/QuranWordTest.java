/*
 * Checks how QuranWord matches a written word against recognizer text through comperaWithString,
 * and how removeTashkeel strips and rewrites marks. Each QuranWord is built with null and two
 * zeros, so matching is tested without any view.
 */
package com.telberex.tamkeen.customviews.speechprogressview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuranWordTest {

    /**
     * Every spoken form must match. On failure, the message shows the word and the spoken text
     * joined by ~.
     */
    private static void assertMatches(String word, String... spoken) {
        QuranWord quranWord = new QuranWord(null, word, 0, 0);
        for (String s : spoken) assertTrue(word + " ~ " + s, quranWord.comperaWithString(s));
    }

    @Test
    public void superscriptAlefIsReadWithOrWithoutAlef() {
        // the first base list matches too: a later list does not undo an earlier match
        assertMatches("الرحمٰن", "الرحمان", "الرحمن");
        assertMatches("الصلوٰة", "الصلاه", "الصلوه");
        // A different word and a null string both fail to match rather than throw.
        assertFalse(new QuranWord(null, "الرحمٰن", 0, 0).comperaWithString("الرحيم"));
        assertFalse(new QuranWord(null, "الرحمٰن", 0, 0).comperaWithString(null));
    }

    @Test
    public void trailingTanweenKasraAndDammaGiveTheirSpokenForms() {
        // A final tanween fatha matches with or without its alef. A final kasra also matches with
        // an added ya. A final damma also matches with waw or waw-alef, but not with ya.
        assertMatches("عَلِيمَاً", "عليما", "عليم");
        assertMatches("ٱللَّهِ", "الله", "اللهي");
        assertMatches("نَعۡبُدُ", "نعبد", "نعبدو", "نعبدوا");
        assertFalse(new QuranWord(null, "نَعۡبُدُ", 0, 0).comperaWithString("نعبدي"));
    }

    @Test
    public void secondStageAddsOneRulePerVariant() {
        assertMatches("قالوا", "قالو", "قال");
        assertMatches("يؤت", "ياتي");
        assertMatches("رب", "ربي");
        assertMatches("شيءا", "شيئا");
        assertMatches("فاتوا", "فتوا", "اتوا", "فاتو");
    }

    @Test
    public void removeTashkeelRewritesTheQuranicSpellings() {
        QuranWord word = new QuranWord(null, "", 0, 0);
        // The flag changes the result: with false a final tanween is kept, and with true it is
        // dropped. The spaces case, run with true, trims the ends and collapses the inner run of
        // spaces to one.
        assertEquals("يي", word.removeTashkeel("ي\u0651\u0650\u200d\u06e7", false));
        assertEquals("ئ", word.removeTashkeel("\u0650\u200d\u0654", false));
        assertEquals("ي", word.removeTashkeel("\u06e7", true));
        assertEquals("انا", word.removeTashkeel("أَنَـا", true));
        assertEquals("كتابً", word.removeTashkeel("كِتَابً", false));
        assertEquals("كتاب", word.removeTashkeel("كِتَابً", true));
        assertEquals("ا ب", word.removeTashkeel(" ا  ب ", true));
    }
}
