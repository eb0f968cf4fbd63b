/*
 * Starts MainActivity under Robolectric through TestApp helpers. It checks what a first launch
 * shows and starts, and that the pager position survives recreation of the activity.
 */
package com.telberex.tamkeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telberex.tamkeen.events.MoveToPageEvent;
import com.telberex.tamkeen.services.RemovingTashkeelService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheFirstPageAndStartsTashkeelRemoval() {
        // A first launch is expected to set the Arabic locale, keep the screen on, show page 1
        // with eight entries from TestApp.drawnLines, and start RemovingTashkeelService.
        MainActivity activity = TestApp.launch();

        assertEquals("ar", Locale.getDefault().getLanguage());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(TestApp.mainFragment(activity));
        TextView pageNumber = TestApp.currentPage(activity).getView().findViewById(R.id.page_number);
        // The text "1" matches pager position 0, since MainFragment shows page p + 1 at position
        // p.
        assertEquals("1", pageNumber.getText().toString());
        assertEquals(8, TestApp.drawnLines(TestApp.pageView(activity)).size());
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(RemovingTashkeelService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void recreationKeepsTheRestoredMainFragment() {
        TestApp.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // MainFragment handles MoveToPageEvent(50) by moving the pager to position 49.
        EventBus.getDefault().post(new MoveToPageEvent(50));
        TestApp.idle();
        MainActivity activity = controller.recreate().get();
        TestApp.idle();
        // After recreate, the restored MainFragment and its pager must still be at position 49
        // (page 50) rather than back at position 0.
        assertEquals(49, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
