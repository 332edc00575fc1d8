/*
 * Creates the level page for page 15, listing levels 196 through 208.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 15. */
public class Sixteenth_Fragment extends Level_Page {

    public static Sixteenth_Fragment newInstance(String text) {
        return withPage(new Sixteenth_Fragment(), 15, text);
    }
}
