package com.telberex.tamkeen.events;

/**
 * Informs the visible page that the kashef tutorial has finished and it should hide its tutorial layout.
 */
public class FinishKashefTutorialEvent {
}
