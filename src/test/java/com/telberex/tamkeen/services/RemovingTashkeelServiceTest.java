/*
 * Tests RemovingTashkeelService in two ways. A full launch must fill valueWithoutTashkeel for all
 * 9046 lines and set the finished flag in Storage, so a second launch starts no service. Unit
 * checks also cover how removeTashkeel drops marks and maps letters.
 */
package com.telberex.tamkeen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.telberex.tamkeen.MainActivity;
import com.telberex.tamkeen.TestApp;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.database.LineInPage_Table;
import com.telberex.tamkeen.models.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemovingTashkeelServiceTest {

    @Test
    public void fillsEveryLineThenSetsTheFlagSoTheNextLaunchSkipsIt() throws Exception {
        MainActivity activity = TestApp.launch();
        // the first launch's start (LaunchTest checks it)
        shadowOf(activity.getApplication()).getNextStartedService();
        TestApp.removeTashkeel();

        List<LineInPage> lines = SQLite.select().from(LineInPage.class).queryList();
        assertEquals(9046, lines.size());
        // Each stored stripped value must equal removeTashkeel applied to the line's value,
        // keeping the column consistent with the function.
        for (LineInPage line : lines) assertEquals(new RemovingTashkeelService().removeTashkeel(line.value), line.valueWithoutTashkeel);
        LineInPage line3 = SQLite.select().from(LineInPage.class).where(LineInPage_Table.id.eq(3)).querySingle();
        // The trailing space stays, as when an aya number is dropped in the unit test below.
        assertEquals("الحمد لله رب العالمين ", line3.valueWithoutTashkeel);
        assertTrue(Storage.getInstance(activity).isFinishedRemovingTashkeelFromAllQuran());

        TestApp.launch();
        // The first start was already consumed above, so null here means the flag stopped a second
        // start.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void removeTashkeelKeepsLettersAndMapsHamzaAlefAndTehMarbuta() {
        // removeTashkeel is called on a directly constructed instance, without the service being
        // started.
        RemovingTashkeelService service = new RemovingTashkeelService();
        // أ ة with a fatha: alef, heh, the mark dropped
        assertEquals("اه", service.removeTashkeel("\u0623\u0629\u064e"));
        // superscript alef and alef wasla become alef; sukun and shadda go
        assertEquals("الرحمان", service.removeTashkeel("ٱلرَّحۡمَٰنِ"));
        // aya numbers are dropped too
        assertEquals("في العقد ", service.removeTashkeel("فِي ٱلۡعُقَدِ ٤"));
    }
}
