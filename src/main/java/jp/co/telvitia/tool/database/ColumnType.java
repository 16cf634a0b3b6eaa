package jp.co.telvitia.tool.database;

/**
 * SQLite の型。名前がそのまま CREATE TABLE の型名になる。
 */
enum ColumnType {
    INTEGER,
    REAL,
    TEXT,
    NUMERIC,
}
