/*
 * Drives the tool bar, its menu and the more-options popup. The bookmark icon toggles a bookmark
 * for the current page. Bookmarks are saved as JSON in Storage and listed in a bookmarks dialog,
 * where a click on a row opens the page and a long press removes it. Night mode flips a Storage
 * flag, the menu title and the page colours. The more-options entries each open an info dialog,
 * and the sura icon opens a list of suras. Dialog fragments are found by tag in the main
 * fragment's child fragment manager, and each action is followed by TestApp.idle.
 */
package com.telberex.tamkeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telberex.tamkeen.models.BookmarkManager;
import com.telberex.tamkeen.models.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ToolBarTest {

    /**
     * Returns null once the dialog with that tag has been dismissed and removed.
     */
    private static DialogFragment dialog(MainActivity activity, String tag) {
        return (DialogFragment) TestApp.mainFragment(activity).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static Menu menu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.tool_bar)).getMenu();
    }

    /**
     * Returns the resource id the current drawable was created from, as Robolectric's shadow
     * records it, so icons can be compared by id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView openBookmarks(MainActivity activity) {
        // The bookmarks dialog must be present after idling; otherwise the lookup chain throws.
        menu(activity).performIdentifierAction(R.id.menu_book_marks, 0);
        TestApp.idle();
        return dialog(activity, "bookmarks").getDialog().findViewById(R.id.recycler_view);
    }

    @Test
    public void bookmarkTogglesListsOpensAndRemoves() {
        MainActivity activity = TestApp.launch();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ImageView bookMark = activity.findViewById(R.id.book_mark);
        // Position 4 is page 5. Clicking the icon fills it and stores the JSON checked below.
        // Moving to position 0 without idling turns the icon back to the border form at once, so
        // the icon follows the current page.
        pager.setCurrentItem(4);
        bookMark.performClick();
        assertEquals(R.drawable.ic_bookmark_white_24dp, icon(bookMark));
        assertEquals("{\"pagesBookmarks\":[{\"pageNumber\":5}]}", Storage.getInstance(activity).get(Storage.BOOK_MARK_EXTRA));
        pager.setCurrentItem(0);
        assertEquals(R.drawable.ic_bookmark_border_white_24dp, icon(bookMark));

        // Rows are labelled by page number. Clicking a row moves the pager to that page's position
        // and dismisses the dialog.
        TextView row = (TextView) openBookmarks(activity).getChildAt(0);
        assertEquals("صفحة 5", row.getText().toString());
        row.performClick();
        TestApp.idle();
        assertEquals(4, pager.getCurrentItem());
        assertNull(dialog(activity, "bookmarks"));

        RecyclerView list = openBookmarks(activity);
        // A long press empties the list and drops the bookmark from BookmarkManager. Page 5 is
        // current again, so the icon reverts to the border form.
        list.getChildAt(0).performLongClick();
        TestApp.idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(BookmarkManager.getInstance(activity).getBookMark(5));
        assertEquals(R.drawable.ic_bookmark_border_white_24dp, icon(bookMark));
    }

    @Test
    public void nightModeTogglesTheFlagTitleAndPageColours() {
        MainActivity activity = TestApp.launch();
        // When on, night mode sets the flag, changes the title to cancel_night_mode, turns
        // page_container black and turns the page number white. A second toggle reverts the flag,
        // the title and the background. The same page view is read both times, so the colours
        // change in place.
        menu(activity).performIdentifierAction(R.id.night_mode, 0);
        TestApp.idle();

        assertTrue(Storage.getInstance(activity).isNightMode());
        assertEquals(activity.getString(R.string.cancel_night_mode), menu(activity).findItem(R.id.night_mode).getTitle().toString());
        View page = TestApp.currentPage(activity).getView();
        assertEquals(Color.BLACK, ((ColorDrawable) page.findViewById(R.id.page_container).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) page.findViewById(R.id.page_number)).getCurrentTextColor());

        menu(activity).performIdentifierAction(R.id.night_mode, 0);
        TestApp.idle();
        assertFalse(Storage.getInstance(activity).isNightMode());
        assertEquals(activity.getString(R.string.night_mode), menu(activity).findItem(R.id.night_mode).getTitle().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) page.findViewById(R.id.page_container).getBackground()).getColor());
    }

    @Test
    public void moreOptionsOpenTheFourInfoDialogs() {
        MainActivity activity = TestApp.launch();
        // These are parallel arrays: the item at each index opens an info dialog whose text equals
        // the string at the same index after Html.fromHtml. Each dialog is dismissed and the
        // looper idled before the next popup, so the tag lookup finds the new dialog.
        int[] items = {R.id.about_tamkeen, R.id.donate_with_tamkeen, R.id.contact_us};
        int[] texts = {R.string.about_tamkeen_text, R.string.volunteer, R.string.contact_us_dilaog_info};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(R.id.more_option_icon).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(items[i], 0);
            TestApp.idle();
            TextView text = dialog(activity, "info").getDialog().findViewById(R.id.text_view);
            assertEquals(Html.fromHtml(activity.getString(texts[i])).toString(), text.getText().toString());
            dialog(activity, "info").dismiss();
            TestApp.idle();
        }
        activity.findViewById(R.id.more_option_icon).performClick();
        // The fourth entry, how_to_use, opens the same info-tagged dialog, but its text is empty.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.how_to_use, 0);
        TestApp.idle();
        TextView text = dialog(activity, "info").getDialog().findViewById(R.id.text_view);
        // the how_to_use stub has given its place to the how-to-use image
        assertTrue(((ViewGroup) text.getParent()).getChildAt(1) instanceof ImageView);
        assertEquals("", text.getText().toString());
    }

    @Test
    public void suraIndexListsAllSurasAndOpensTheChosenOne() {
        MainActivity activity = TestApp.launch();
        activity.findViewById(R.id.sowar_menu_icon).performClick();
        TestApp.idle();
        // The sura index is an AlertDialog list, taken from the latest dialog Robolectric
        // recorded. It has 114 entries, with the second sura at index 1.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(114, list.getAdapter().getCount());
        assertEquals("البَقَرَة", list.getAdapter().getItem(1));

        // Clicking index 17 opens mushaf page 293, which is the pager position plus one.
        list.performItemClick(null, 17, 17);
        TestApp.idle();
        assertEquals(293, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem() + 1);
    }
}
