/*
 * Creates the level page for page 8, listing levels 105 through 117.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 8. */
public class Nineth_Fragment extends Level_Page {

    public static Nineth_Fragment newInstance(String text) {
        return withPage(new Nineth_Fragment(), 8, text);
    }
}
