/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.telberex.tamkeen.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so this shows it when hidden but hides it if
        // it is already up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the given view, so that view must be attached to a
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
