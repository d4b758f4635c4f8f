/*
 * Holds five Animation references in public static, non-final fields, which stay null until
 * assigned and which any code can read or replace.
 */
package com.telrira.vefxistyaosani.helper_classes;

import android.view.animation.Animation;

public class Animations {

    public static Animation HeaderFadeIn;
    public static Animation HeaderFadeOut;
    public static Animation FooterFadeIn;
    public static Animation FooterFadeOut;
    public static Animation SelectorFadeIn;
}
