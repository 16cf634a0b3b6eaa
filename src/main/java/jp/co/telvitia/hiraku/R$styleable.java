/*
 * Holds attribute arrays and index constants for two custom views. obtainStyledAttributes(attrs,
 * R$styleable.HistoryCountView) returns a TypedArray whose index HistoryCountView_count (0) holds
 * the first attribute in that array and HistoryCountView_item_height (1) the second.
 */
package jp.co.telvitia.hiraku;

public final class R$styleable {
    public static int HistoryCountView_count = 0;
    public static int HistoryCountView_item_height = 1;
    public static int HistoryCouponView_expiring = 0;
    public static int HistoryCouponView_paid = 1;
    /**
     * TypedArray reads by position, so each index constant must match its attribute's place in the
     * array. Reordering an array without changing its constants reads the wrong attribute.
     */
    public static int[] HistoryCountView = {2130968853, 2130969095};
    public static int[] HistoryCouponView = {2130968963, 2130969318};
}
