/*
 * Empty marker the page fragment posts on any single tap.
 */
package com.telberex.tamkeen.events;

public class OnSingleScreenClickEvent {

}
