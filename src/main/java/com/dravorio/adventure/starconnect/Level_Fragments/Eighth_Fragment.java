/*
 * Creates the level page for page 7, listing levels 92 through 104.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 7. */
public class Eighth_Fragment extends Level_Page {

    public static Eighth_Fragment newInstance(String text) {
        return withPage(new Eighth_Fragment(), 7, text);
    }
}
