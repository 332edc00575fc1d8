/*
 * Creates the level page for page 2, listing levels 27 through 39.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 2. */
public class Third_Fragment extends Level_Page {

    public static Third_Fragment newInstance(String text) {
        return withPage(new Third_Fragment(), 2, text);
    }
}
