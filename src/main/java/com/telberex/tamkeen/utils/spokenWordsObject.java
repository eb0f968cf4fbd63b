/*
 * Collects spoken words into two lists, green and red, plus a flag that can only be switched on.
 * Duplicates are kept in insertion order, and the getters return the live lists, so changes a
 * caller makes to them alter this object.
 */
package com.telberex.tamkeen.utils;

import java.util.ArrayList;

public class spokenWordsObject {
    ArrayList<String> greenWrods = new ArrayList<>() ,
    redWrods = new ArrayList<>();
    boolean showDown = false;
    public void addGreenWord (String word){
        greenWrods.add(word);
    }
    public void addRedWord(String word){
        redWrods.add(word);
    }
    public void setShowDown(){
        showDown = true;
    }
    public ArrayList<String> getRedWords(){
        return redWrods;
    }
    public ArrayList<String> getGreenWords(){
        return greenWrods;
    }
    public boolean isSetDown(){
        return showDown;
    }
}
