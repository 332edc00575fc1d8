/*
 * Creates the level page for page 14, listing levels 183 through 195.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 14. */
public class Fifteenth_Fragment extends Level_Page {

    public static Fifteenth_Fragment newInstance(String text) {
        return withPage(new Fifteenth_Fragment(), 14, text);
    }
}
