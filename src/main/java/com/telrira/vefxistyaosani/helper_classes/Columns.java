/*
 * Four fixed int constants numbered zero to three, one for each named field.
 */
package com.telrira.vefxistyaosani.helper_classes;

public class Columns {
    public static final int CONTENT = 0;
    public static final int ID = 1;
    public static final int CHAPTER_ID = 2;
    public static final int POSITION_IN_CHAPTER = 3;
}
