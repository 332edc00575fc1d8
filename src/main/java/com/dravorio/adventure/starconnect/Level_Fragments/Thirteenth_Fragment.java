/*
 * Creates the level page for page 12, listing levels 157 through 169.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 12. */
public class Thirteenth_Fragment extends Level_Page {

    public static Thirteenth_Fragment newInstance(String text) {
        return withPage(new Thirteenth_Fragment(), 12, text);
    }
}
