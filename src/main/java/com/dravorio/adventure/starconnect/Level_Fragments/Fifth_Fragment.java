/*
 * Creates the level page for page 4, listing levels 53 through 65.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 4. */
public class Fifth_Fragment extends Level_Page {

    public static Fifth_Fragment newInstance(String text) {
        return withPage(new Fifth_Fragment(), 4, text);
    }
}
