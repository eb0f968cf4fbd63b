/*
 * Turns inflated views into generated binding objects for seven layouts of the app. A layout
 * resource id is first mapped to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching BindingImpl is built. getLayoutId runs the reverse path, from tag string to resource
 * id, and convertBrIdToString gives the names of the ids declared in BR. collectDependencies
 * returns the base adapters mapper as one further mapper besides this one.
 */
package com.telberex.tamkeen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telberex.tamkeen.databinding.DialogFragmentBookmarksBindingImpl;
import com.telberex.tamkeen.databinding.FragmentMainBindingImpl;
import com.telberex.tamkeen.databinding.FragmentQuranPageBindingImpl;
import com.telberex.tamkeen.databinding.FragmentTypingSearchDialogBindingImpl;
import com.telberex.tamkeen.databinding.ListItemBindingImpl;
import com.telberex.tamkeen.databinding.ListeningSearchDialogBindingImpl;
import com.telberex.tamkeen.databinding.ToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * stand for an unknown layout.
   */
  private static final int LAYOUT_DIALOGFRAGMENTBOOKMARKS = 1;

  private static final int LAYOUT_FRAGMENTMAIN = 2;

  private static final int LAYOUT_FRAGMENTQURANPAGE = 3;

  private static final int LAYOUT_FRAGMENTTYPINGSEARCHDIALOG = 4;

  private static final int LAYOUT_LISTITEM = 5;

  private static final int LAYOUT_LISTENINGSEARCHDIALOG = 6;

  private static final int LAYOUT_TOOLBAR = 7;

  /**
   * Keyed by R.layout id with the local constant as value, and sized for the seven entries put in
   * the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_bookmarks, LAYOUT_DIALOGFRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quran_page, LAYOUT_FRAGMENTQURANPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_typing_search_dialog, LAYOUT_FRAGMENTTYPINGSEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listening_search_dialog, LAYOUT_LISTENINGSEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.list_item gives 5, while any layout id not in the table gives 0, which
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException instead of being treated as a tag mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTBOOKMARKS: {
          // The tag must equal the layout path with a _0 suffix; a view whose layout id matches
          // but whose tag differs gets an IllegalArgumentException that names the received tag.
          if ("layout/dialog_fragment_bookmarks_0".equals(tag)) {
            return new DialogFragmentBookmarksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQURANPAGE: {
          if ("layout/fragment_quran_page_0".equals(tag)) {
            return new FragmentQuranPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quran_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPINGSEARCHDIALOG: {
          if ("layout/fragment_typing_search_dialog_0".equals(tag)) {
            return new FragmentTypingSearchDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_typing_search_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if ("layout/list_item_0".equals(tag)) {
            return new ListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENINGSEARCHDIALOG: {
          if ("layout/listening_search_dialog_0".equals(tag)) {
            return new ListeningSearchDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listening_search_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root overload: a null or empty array returns null. The first view's tag is still
   * checked, but the switch has no cases, so any layout that passes the tag check ends in null
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, while a known one such as
    // "layout/tool_bar_0" gives R.layout.tool_bar.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its static block runs only when sKeys is first read, so the strings are
   * not built when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The ids and names mirror the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "fragment");
    }
  }

  /**
   * Same holder pattern for the tag-to-layout map read by getLayoutId; its keys are the same tag
   * strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_fragment_bookmarks_0", R.layout.dialog_fragment_bookmarks);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_quran_page_0", R.layout.fragment_quran_page);
      sKeys.put("layout/fragment_typing_search_dialog_0", R.layout.fragment_typing_search_dialog);
      sKeys.put("layout/list_item_0", R.layout.list_item);
      sKeys.put("layout/listening_search_dialog_0", R.layout.listening_search_dialog);
      sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
    }
  }
}
