/*
 * A table model that links a source content code and optional position range to a target content
 * code, name and position. It also carries a relation id, relevance and source value, and its id
 * serves as the primary key.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class ContentRelationModel extends TableModel {
    @NotNull
    public String mRelationId;      // 関連データ管理ID
    public int mRelevance;          // 関連度

    @NotNull
    public String mToCode;          // 対象コンテンツコード
    @NotNull
    public String mToName;          // 対象コンテンツ名
    /**
     * Integer rather than int, so the target position can be null, as can both FromPosition
     * fields.
     */
    public Integer mToPosition;     // 対象コンテンツ再生位置
    public int mSource;             // コンテンツ取得先

    @NotNull
    public String mFromCode;        // コンテンツコード
    public Integer mFromPositionFrom;   // 対象箇所（from位置）
    public Integer mFromPositionTo;     // 対象箇所（to位置）

    @Override
    public String[] getIndexSql() {
        return new String[]{
                "CREATE INDEX ContentRelation_RelationId_Index ON ContentRelation (RelationId)",
                "CREATE INDEX ContentRelation_FromCode_Index ON ContentRelation (FromCode)",
        };
    }

    @Override
    public String getLimit(String pattern, String[] args) {
        if (null == pattern) {
            return null;
        }

        // A lookup by FromCode alone gets the limit "1". A null pattern gets null, and any other
        // pattern gets the base limit.
        if (pattern.equals("FromCode = ?")) {
            return "1";
        }
        return super.getLimit(pattern, args);
    }
}
