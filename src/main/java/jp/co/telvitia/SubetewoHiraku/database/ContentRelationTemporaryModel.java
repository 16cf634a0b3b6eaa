/*
 * Builds the SQL that swaps a staging copy into ContentRelation. It drops the old table, renames
 * the staging table to that name, and then runs the parent model's index statements.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class ContentRelationTemporaryModel extends ContentRelationModel {
    /**
     * ContentRelationをこのTemporaryテーブルで置き換え、インデックスを作り直すSQL
     *
     * @return 実行するSQLのリスト
     */
    public List<String> getApplyDataSql() {
        // The drop has to come before the rename, or the rename would clash with the existing
        // table name.
        List<String> querys = new ArrayList<>();

        querys.add("DROP TABLE ContentRelation");
        querys.add("ALTER TABLE ContentRelationTemporary RENAME TO ContentRelation");

        // This calls super because this class's own getIndexSql is empty. The indexes are created
        // after the rename, so they end up on the final ContentRelation table.
        Collections.addAll(querys, super.getIndexSql());

        return querys;
    }

    /**
     * No indexes are declared for the staging table itself.
     */
    @Override
    public String[] getIndexSql() {
        return new String[0];
    }
}
