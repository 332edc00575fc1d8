/*
 * Creates the level page for page 6, listing levels 79 through 91.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 6. */
public class Seventh_Fragment extends Level_Page {

    public static Seventh_Fragment newInstance(String text) {
        return withPage(new Seventh_Fragment(), 6, text);
    }
}
