/*
 * Creates the level page for page 3, listing levels 40 through 52.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

/** Level page 3. */
public class Forth_Fragment extends Level_Page {

    public static Forth_Fragment newInstance(String text) {
        return withPage(new Forth_Fragment(), 3, text);
    }
}
