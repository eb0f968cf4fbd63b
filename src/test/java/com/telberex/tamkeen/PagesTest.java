/*
 * Drives the main activity's page pager and checks what the shown page draws and how it reacts.
 * Every test starts from TestApp.launch, which resets the process-wide singletons. Each pager move
 * or posted event is followed by TestApp.idle, so queued main-looper work runs before the
 * assertions read the page.
 */
package com.telberex.tamkeen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.database.LineInPage_Table;
import com.telberex.tamkeen.events.MoveToPageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void positionShowsTheNextMushafPageWithMirroredLiners() {
        MainActivity activity = TestApp.launch();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // There are 604 positions, and position p shows mushaf page p + 1: position 2 shows page
        // 3.
        assertEquals(604, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        TestApp.idle();

        View page = TestApp.currentPage(activity).getView();
        assertEquals("3", ((TextView) page.findViewById(R.id.page_number)).getText().toString());
        List<String> expected = new ArrayList<>();
        // The expected lines are the raw LineInPage values for page 3, in query order. This only
        // passes if every word on a freshly launched page is drawn with visible paint, since
        // TestApp.drawnLines reads hidden words as _.
        for (LineInPage line : SQLite.select().from(LineInPage.class).where(LineInPage_Table.quranPage_pageNumber.eq(3)).queryList())
            expected.add(line.value);
        assertEquals(expected, TestApp.drawnLines(TestApp.pageView(activity)));
        // Page 3's inner liner is unrotated and tied to the parent's end. The next page mirrors
        // it: rotated 180 degrees and tied to the parent's start.
        assertLiners(page, 0f, true);

        pager.setCurrentItem(3);
        TestApp.idle();
        assertLiners(TestApp.currentPage(activity).getView(), 180f, false);
    }

    /**
     * Compares rotation with zero tolerance, then checks endToEnd when innerAtEnd is true and
     * startToStart otherwise. The other edge is not checked.
     */
    private void assertLiners(View page, float rotation, boolean innerAtEnd) {
        View inner = page.findViewById(R.id.insider_page_liner);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) inner.getLayoutParams();
        assertEquals(rotation, inner.getRotation(), 0f);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, innerAtEnd ? params.endToEnd : params.startToStart);
    }

    @Test
    public void moveToPageEventOpensThatPageAndATapTogglesTheToolBar() {
        MainActivity activity = TestApp.launch();

        // The event carries a page number, not a position, so page 50 lands on position 49.
        EventBus.getDefault().post(new MoveToPageEvent(50));
        TestApp.idle();

        assertEquals(49, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        TextView pageNumber = TestApp.currentPage(activity).getView().findViewById(R.id.page_number);
        assertEquals("50", pageNumber.getText().toString());

        // Each click flips the tool bar: GONE after the first click, VISIBLE again after the
        // second. So the bar starts out visible.
        View touch = TestApp.currentPage(activity).getView().findViewById(R.id.touch);
        touch.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tool_bar).getVisibility());
        touch.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tool_bar).getVisibility());
    }
}
