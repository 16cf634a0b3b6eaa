/*
 * Plain integer constants with no behaviour; the binding classes below compare these same numbers
 * as literals, not by name.
 */
package jp.co.telvitia.hiraku;

/**
 * Ids of the binding variables, as the binding classes' setters and setVariable use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int coupon = 1;
    public static final int data = 2;
    public static final int disabledCouponCountText = 3;
    public static final int even = 4;
    public static final int images = 5;
    public static final int input = 6;
    /**
     * Every setItem here notifies 8 and every setVariable matches 8, so renumbering means changing
     * those literals too.
     */
    public static final int item = 8;
    public static final int model = 9;
    public static final int page = 10;
    public static final int param = 11;
    public static final int parent = 12;
    public static final int progress = 13;
    public static final int state = 16;
    public static final int thumbnail = 17;
    public static final int thumbnailBitmap = 18;
}
