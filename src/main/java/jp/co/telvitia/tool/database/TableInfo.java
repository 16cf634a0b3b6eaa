package jp.co.telvitia.tool.database;

import java.util.List;
import java.util.Map;

/**
 * 1 テーブル分の情報。Utility.getTableInfo がモデルごとに作ってキャッシュする。
 */
class TableInfo {
    String mName;
    /** カラム名 → カラム情報 (フィールドの並び順、_id は最後) */
    Map<String, ColumnInfo> mColumnInfoMap;
    List<ColumnInfo> mPrimaryKey;
    String mCreateOption;
}
