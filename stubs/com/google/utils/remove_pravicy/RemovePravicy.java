package com.google.utils.remove_pravicy;

import android.app.Activity;

/**
 * Stand-in for an outside utility whose work can't be known from its one caller, HGPreActivity:
 * it does nothing.
 */
public class RemovePravicy {
    public static void onCreate(Activity activity) {
    }
}
