package com.telberex.tamkeen;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (README: the start command) and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = TestApp.launch();
        TextView pageNumber = TestApp.currentPage(activity).getView().findViewById(R.id.page_number);
        System.out.println("page " + pageNumber.getText());
        for (String line : TestApp.drawnLines(TestApp.pageView(activity))) System.out.println(line);
    }
}
