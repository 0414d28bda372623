/*
 * Holds int result codes 100 to 104 for startActivityForResult as constants in a plain class. Each
 * value is distinct, so a receiver can tell them apart.
 */
package com.fenvetro.dxmarket.client.util;

/**
 * Entity describe activity codes for startActivityForResult
 */
public class ActivityResultCodesEnum {

    public static final int FULLSCREEN_CHART_BACK_PRESSED = 100;
    public static final int FULLSCREEN_CHART_OPEN_SETTINGS = 101;
    public static final int FULLSCREEN_CHART_BUY = 102;
    public static final int FULLSCREEN_CHART_SELL = 103;
    public static final int FULLSCREEN_CHART_OPEN_DETAILS = 104;

}
