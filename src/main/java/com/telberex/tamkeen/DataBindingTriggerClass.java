/*
 * Declares an empty public class with no fields or methods.
 */
package com.telberex.tamkeen;

public class DataBindingTriggerClass {
}
