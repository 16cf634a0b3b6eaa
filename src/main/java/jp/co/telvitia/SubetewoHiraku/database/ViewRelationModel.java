/*
 * Builds the SQL for listing content related to one source code. Rows of ContentRelation are
 * joined to the open-content view, and the relation id is blanked to '' when the target is not
 * enabled. getSql returns one of two query strings by name; the second also filters and ranks by a
 * position, and any other name goes to the base class. The three public fields take the selected
 * columns.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

/**
 * 関連コンテンツ検索のビュー<br>
 */
@TableModel.UseIdAsPrimaryKey
public class ViewRelationModel extends TableModel {
    /**
     * Taken once at class load from ViewContentOpenModel's "SEARCH_ALL" query and embedded as a
     * subquery, so the inner join drops relations whose ToCode is absent from that view.
     */
    private static final String SQL_CONTENT_OPEN_ALL = new ViewContentOpenModel().getSql("SEARCH_ALL", null);
    /**
     * Binds two arguments in order: the source code, then a relevance that rows must strictly
     * exceed.
     */
    private static final String SQL_BASE = " SELECT" +
            "   cr._id" +
            "   , CASE WHEN co.Enabled THEN cr.RelationId ELSE '' END AS RelationId" +
            "   , cr.ToName" +
            "   , cr.Relevance" +
            " FROM" +
            "   ContentRelation cr" +
            "   INNER JOIN ( " + SQL_CONTENT_OPEN_ALL + " ) co" +
            "     ON co.Code = cr.ToCode" +
            " WHERE" +
            "   cr.FromCode = ?" +
            "   AND cr.Relevance > ?";
    /**
     * GROUP BY ToName keeps one row per target name; enabled targets sort first, then higher
     * relevance, then name.
     */
    private static final String SQL_SEARCH_RELATION = SQL_BASE +
            " GROUP BY " +
            "   cr.ToName" +
            " ORDER BY " +
            "   CASE WHEN co.Enabled THEN 1 ELSE 0 END DESC," +
            "   cr.Relevance DESC," +
            "   cr.ToName ASC," +
            "   cr.ToPosition ASC";
    /**
     * Takes six arguments: the base two, the position twice for the range filter, and the position
     * twice again for ORDER BY. Rows with a NULL FromPositionFrom match any position but rank
     * below rows whose range contains it.
     */
    private static final String SQL_SEARCH_RELATION_WITH_POSITION = SQL_BASE +
            "   AND (" +
            "     cr.FromPositionFrom IS NULL" +
            "     OR ( cr.FromPositionFrom <= ? AND ? <= cr.FromPositionTo )" +
            "   )" +
            " GROUP BY " +
            "   cr.ToName" +
            " ORDER BY " +
            "   CASE WHEN co.Enabled THEN 1 ELSE 0 END DESC," +
            "   CASE" +
            "     WHEN ( cr.FromPositionFrom <= ? AND ? <= cr.FromPositionTo ) THEN 1" +
            "     ELSE 0" +
            "   END DESC," +
            "   cr.Relevance DESC," +
            "   cr.ToName ASC," +
            "   cr.ToPosition ASC";

    @NotNull
    public String mRelationId;
    @NotNull
    public String mToName;
    public int mRelevance;

    @Override
    public String getSql(String name, String[] args) {
        // A null name goes straight to the base class.
        if (name != null) {
            if (name.equals("SEARCH_RELATION")) {
                return SQL_SEARCH_RELATION;
            } else if (name.equals("SEARCH_RELATION_WITH_POSITION")) {
                return SQL_SEARCH_RELATION_WITH_POSITION;
            }
        }
        return super.getSql(name, args);
    }

    @Override
    public String toString() {
        return "ViewRelationModel{" +
                "mRelationId=" + mRelationId +
                ", mToName=" + mToName +
                ", mRelevance=" + mRelevance +
                "}";
    }
}
