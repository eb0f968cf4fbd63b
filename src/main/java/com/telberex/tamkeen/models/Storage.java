/*
 * Stores app settings in the private SharedPreferences file named by FILE_NAME. Strings, such as
 * the bookmark JSON, and boolean flags are kept under the key constants. getInstance caches the
 * first instance it builds, though the public constructor can still create more over the same
 * file. Every boolean getter defaults to false, so a flag that was never written reads as not done
 * or not shown.
 */
package com.telberex.tamkeen.models;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    public static final String FIRST_TIME_LONG_CLICK = "first_time_long_click";
    public static final String FILE_NAME = "tamkeen";
    public static final String BOOK_MARK_EXTRA = "bookMark";
    public static final String FINISH_TUTORIAL = "finishTutorial";
    public static final String FINISH_KASHEF_TUTORIAL = "finishKashefTutorial";
    public static final String FINISH_REMOVING_TASHKEEL = "finishRemovingTashkeel";
    public static final String VOICE_SEARCH_TOOLTIP_SHOWN = "voiceSearchTooltipShown";
    public static final String NIGHT_MODE = "nightMode";
    private static Storage storage;
    private SharedPreferences sharedPreferences;

    public Storage(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        if (storage != null) return storage;
        return storage = new Storage(context);
    }


    public void save(String key, String value) {
        // apply writes to disk in the background, while later reads through the same preferences
        // see the new value at once.
        sharedPreferences.edit().putString(key, value).apply();

    }


    public String get(String key) {
        // Returns null for a key never saved; BookmarkManager relies on this to start with an
        // empty list.
        return sharedPreferences.getString(key, null);
    }


    public boolean isFinishedRemovingTashkeelFromAllQuran() {
        return sharedPreferences.getBoolean(FINISH_REMOVING_TASHKEEL, false);
    }

    /**
     * Unlike the string overload, the value comes before the key here.
     */
    public void save(boolean b, String key) {
        sharedPreferences.edit().putBoolean(key, b).apply();
    }




    public boolean isTutorialShown() {
        return sharedPreferences.getBoolean(FINISH_TUTORIAL, false);
    }

    public boolean isNightMode() {
        return sharedPreferences.getBoolean(NIGHT_MODE, false);
    }

    public boolean isKashefTutorialShown() {
        return sharedPreferences.getBoolean(FINISH_KASHEF_TUTORIAL, false);
    }

    /**
     * Reads the FIRST_TIME_LONG_CLICK flag, false until saved as true.
     */
    public boolean isFirtTimeLongClickDialogShow(){
        return sharedPreferences.getBoolean(FIRST_TIME_LONG_CLICK,false);
    }

    public boolean isVoiceSearchTooltipShown() {
        return sharedPreferences.getBoolean(VOICE_SEARCH_TOOLTIP_SHOWN, false);
    }
}
