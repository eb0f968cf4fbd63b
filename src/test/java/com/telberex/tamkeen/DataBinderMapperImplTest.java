/*
 * Checks, under Robolectric with real resources, how the app's own DataBinderMapperImpl in this
 * package turns a root view and layout id into a binding. It also checks how the mapper turns root
 * tags back into layout ids.
 */
package com.telberex.tamkeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telberex.tamkeen.databinding.ListItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void theRootTagMustNameTheLayout() {
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.list_item, null);
        ListItemBinding binding = (ListItemBinding) mapper.getDataBinder(null, item, R.layout.list_item);
        // The list_item root is itself the bound text view, so the binding's field is the very
        // view that was inflated.
        assertSame(item, binding.textView);

        // The test expects null for a layout the mapper does not bind, and for the View[] overload
        // with list_item.
        assertNull(mapper.getDataBinder(null, item, R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, new View[]{item}, R.layout.list_item));
        // A root whose tag names another layout is expected to throw IllegalArgumentException. A
        // plain view with no layout tag is expected to throw a RuntimeException.
        item.setTag("layout/tool_bar_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, item, R.layout.list_item));
        View untagged = new TextView(RuntimeEnvironment.getApplication());
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.list_item));
    }

    @Test
    public void layoutIdsComeFromTheTags() {
        // A tag of the form layout/<name>_0 maps back to its layout id. An unknown name or a null
        // tag gives 0.
        assertEquals(R.layout.fragment_quran_page, mapper.getLayoutId("layout/fragment_quran_page_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
