/*
 * Creates the level page for page 5, listing levels 66 through 78.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 5. */
public class Sixth_Fragment extends Level_Page {

    public static Sixth_Fragment newInstance(String text) {
        return withPage(new Sixth_Fragment(), 5, text);
    }
}
