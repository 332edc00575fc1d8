/*
 * Creates the level page for page 0, listing levels 1 through 13.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 0. */
public class First_Fragment extends Level_Page {

    public static First_Fragment newInstance(String text) {
        return withPage(new First_Fragment(), 0, text);
    }
}
