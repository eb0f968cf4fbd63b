/*
 * Empty marker posted when a drag of the word indicator ends or is cancelled.
 */
package com.telberex.tamkeen.events;

public class WordsIndecatorFinishTouchingEvent {
}
