/*
 * Empty marker; on receipt the page fragment vibrates the device for 400 ms.
 */
package com.telberex.tamkeen.events;

public class ViberateEvent {
}
