/*
 * Holds two Typeface references in public static fields, which stay null until assigned.
 */
package com.telrira.vefxistyaosani.helper_classes;

import android.graphics.Typeface;

public class Fonts {
    public static Typeface MtavruliBold;
    public static Typeface Glaho;
}
