/*
 * Rewrites every LineInPage row with a normalized copy of its text, then records completion in
 * Storage under FINISH_REMOVING_TASHKEEL. The work runs on the IntentService worker thread. The
 * flag is written only after the loop, so an exception partway through leaves it unset while the
 * rows already processed stay saved.
 */
package com.telberex.tamkeen.services;

import android.app.IntentService;
import android.content.Intent;

import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.models.Storage;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class RemovingTashkeelService extends IntentService {
    private static String TAG = "RemovingTashkeelService";

    public RemovingTashkeelService() {
        super("RemovingTashkeelService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<LineInPage> allLinesInPage = SQLite.select()
                .from(LineInPage.class)
                .queryList();
        for (LineInPage lineInPage : allLinesInPage) {
            // Each row is saved on its own right after its field is set.
            lineInPage.valueWithoutTashkeel = removeTashkeel(lineInPage.value);
            lineInPage.save();
        }
        Storage.getInstance(getApplicationContext()).save(true, Storage.FINISH_REMOVING_TASHKEEL);
    }

    public String removeTashkeel(String value) {
        StringBuilder stringBuilder = new StringBuilder();
        // Builds the result by keeping only characters in 1568–1610, in 1648–1651, or a space, and
        // dropping every other character; empty input gives an empty string.
        for (int i = 0; i < value.length(); i++) {
            char cwithTahkeel = value.charAt(i);

            if (cwithTahkeel >= 1568 && cwithTahkeel <= 1610 || cwithTahkeel == ' ' ||
                    // another tashkeel chars
                    cwithTahkeel >= 1648 && cwithTahkeel <= 1651
                    ) {
                // teh marbuta becomes heh
                if (cwithTahkeel == 1577)
                    cwithTahkeel = 1607;
                // alef variants become plain alef
                if (cwithTahkeel == 1570 || cwithTahkeel == 1571 || cwithTahkeel == 1573 ||
                        // another tashkeel chars
                        cwithTahkeel >= 1648 && cwithTahkeel <= 1651
                        )
                    cwithTahkeel = 1575;
                // Example: characters 1577, 1571 and 1650 are appended as 1607, 1575 and 1575,
                // while 1611 never reaches this line.
                stringBuilder.append(cwithTahkeel);
            }
        }
        return stringBuilder.toString();
    }
}
