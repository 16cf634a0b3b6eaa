package jp.co.telvitia.tool.database;

import java.lang.reflect.Field;

/**
 * 1 カラム分の情報。Utility が TableModel の public フィールドから作る。
 */
class ColumnInfo {
    /** カラム名 (フィールド名から先頭の m を除いたもの、または "_id") */
    String mName;
    ColumnType mColumnType;
    /** フィールドの型 */
    Class<?> mDataType;
    boolean mIsAutoIncrement;
    /** DEFAULT 句にそのまま書く値。null なら DEFAULT なし */
    String mDefault;
    boolean mIsNotNull;
    /** 主キーがこのカラムだけのとき true (カラム定義に PRIMARY KEY を付ける) */
    boolean mIsSinglePrimaryKey;
    Field mField;
}
