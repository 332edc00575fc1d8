/*
 * Creates the level page for page 13, listing levels 170 through 182.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 13. */
public class Fourteenth_Fragment extends Level_Page {

    public static Fourteenth_Fragment newInstance(String text) {
        return withPage(new Fourteenth_Fragment(), 13, text);
    }
}
