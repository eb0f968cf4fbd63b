/*
 * Callback that receives an integer x and y coordinate pair.
 */
package com.telberex.tamkeen.interfaces;

public interface XYCoordinatesListener {
void onCoordinatesCahnges(int x,int y);
}
