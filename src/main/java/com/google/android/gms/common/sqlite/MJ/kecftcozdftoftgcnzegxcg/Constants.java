/*
 * Declares nine public int constants whose values are given without explanation; the class has no
 * methods or other behavior.
 */
package com.google.android.gms.common.sqlite.MJ.kecftcozdftoftgcnzegxcg;

public final class Constants {
    public static final int AAOHCTWYVS = 2017696388;
    public static final int CFLRDTASJZ = -1201336745;
    public static final int DESAKYCBQI = -461395951;
    public static final int EUTINDAVEV = 15496951;
    public static final int FBDBGTXTFE = -907203759;
    public static final int IVAHYXZTQE = 2080490150;
    public static final int SYLSSAINTG = -2109280691;
    public static final int VYZOPXSHEL = 2054354795;
    public static final int ZCUFZIBCJK = -145016510;
}
