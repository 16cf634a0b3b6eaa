package jp.co.telvitia.SubetewoHiraku.database;

/**
 * A content's summary rows, under the name the contents list deletes them by: the HistorySummary
 * table, keyed by the content's Code.
 */
public class ContentSummaryModel extends HistorySummaryModel {
}
