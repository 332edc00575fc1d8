/*
 * Creates the level page for page 9, listing levels 118 through 130.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 9. */
public class Tenth_Fragment extends Level_Page {

    public static Tenth_Fragment newInstance(String text) {
        return withPage(new Tenth_Fragment(), 9, text);
    }
}
