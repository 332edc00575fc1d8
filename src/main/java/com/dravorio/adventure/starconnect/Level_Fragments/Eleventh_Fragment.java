/*
 * Creates the level page for page 10, listing levels 131 through 143.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 10. */
public class Eleventh_Fragment extends Level_Page {

    public static Eleventh_Fragment newInstance(String text) {
        return withPage(new Eleventh_Fragment(), 10, text);
    }
}
