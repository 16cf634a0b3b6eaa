/*
 * Codes that select a point rule; PointSettings maps each to limits.
 */
package jp.co.telvitia.SubetewoHiraku.point;

/**
 * ポイント付与コード
 */
public enum PointConstants$Code {
    KARUTA_LEVEL1,
    KARUTA_LEVEL2,
    KARUTA_LEVEL3,
    KARUTA_LEVEL4,
    WATCH_WITH_OTHERS,
    EVENT_QR,
}
