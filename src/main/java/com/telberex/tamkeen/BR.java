/*
 * Holds fixed integer ids for the bindable names _all, dialog and fragment.
 */
package com.telberex.tamkeen;

public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int fragment = 2;
}
