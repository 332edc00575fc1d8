/*
 * Creates the level page for page 1, listing levels 14 through 26.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 1. */
public class Second_Fragment extends Level_Page {

    public static Second_Fragment newInstance(String text) {
        return withPage(new Second_Fragment(), 1, text);
    }
}
