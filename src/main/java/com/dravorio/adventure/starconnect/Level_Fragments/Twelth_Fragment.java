/*
 * Creates the level page for page 11, listing levels 144 through 156.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 11. */
public class Twelth_Fragment extends Level_Page {

    public static Twelth_Fragment newInstance(String text) {
        return withPage(new Twelth_Fragment(), 11, text);
    }
}
