/*
 * Builds the SQL text for reading content rows joined with their category, one statement per query
 * name. Each statement has two placeholders, bound in order: first a value compared against
 * Content.ExpirationDate, then a content code or a category code. Every statement applies the same
 * three filters: an achievement-gated row needs a matching Achievement row, a row whose code
 * starts with a SwitchCode prefix needs the same switch code, and an expired row is dropped. The
 * statements differ in whether rows with no FileName are returned, in matching on exact code,
 * exact category or LIKE category, and in ordering; unknown names go to the parent TableModel.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

/**
 * Field names follow the select aliases with an m prefix, such as CategoryName for mCategoryName
 * and Header for mHeader. Header comes from Category.ContentHeader, not from Content.
 */
public class ViewContentModel extends TableModel {
	/**
	 * mCode is marked as the primary key for TableModel.
	 */
	@PrimaryKey
	public String mCode;
	public String mName;
	public String mCategoryCode;
	public String mCategoryName;
	public String mHeader;
	public String mType;
	public String mTime;
	/**
	 * Filled from the computed IsNew column, which is always 0 or 1.
	 */
	@TableModel.Default("1")
	public boolean mIsNew;
	public String mFileName;

	/**
	 * Returns a complete SQL string for the name; param is not read by any case here and is only
	 * passed on to the parent.
	 */
	@Override
	public String getSql(String queryName, String[] param) {
        // A switch on a null String throws NullPointerException, so a null name returns null here
        // instead of reaching the switch or the parent.
        if (queryName == null) {
            return null;
        }
		switch (queryName) {
            // Same statement as search_category_code but without the FileName IS NOT NULL filter,
            // so content whose file has not been fetched is listed too, in Content.Sort order.
            case "search_category_code_ignore_install":
                // カテゴリ内コンテンツ検索（ファイル未取得分も含む）
                StringBuilder query = new StringBuilder();
                // IsNew is 0 when the stored flag is already 0, or when any HistorySummary row for
                // the content's OpenCode has a positive Launch. With no summary rows MAX gives
                // NULL, 0 < NULL is not true, and the row falls to ELSE 1. For example, content
                // with IsNew 1 and Launch values 0 and 0 stays new, while content with a Launch of
                // 3 becomes 0.
                query.append(" SELECT  ").append(LF)
                        .append("   C.Code,  ").append(LF)
                        .append("   C.Name,  ").append(LF)
                        .append("   C.CategoryCode,  ").append(LF)
                        .append("   C.SwitchCode,  ").append(LF)
                        .append("   CA.Name AS CategoryName,  ").append(LF)
                        .append("   CA.Sort AS CategorySort,  ").append(LF)
                        .append("   CA.ContentHeader AS Header,  ").append(LF)
                        .append("   C.Type,  ").append(LF)
                        .append("   C.Sort AS Sort,  ").append(LF)
                        .append("   C.Time,  ").append(LF)
                        .append("   CASE ").append(LF)
                        .append("     WHEN C.IsNew = 0 THEN 0 ").append(LF)
                        .append("     WHEN 0 < (SELECT MAX(Launch) FROM HistorySummary HS Where HS.Code = C.OpenCode) THEN 0 ").append(LF)
                        .append("     ELSE 1 END AS IsNew, ").append(LF)
                        .append("   C.FileName,  ").append(LF)
                        .append("   C.AchievementCode,  ").append(LF)
                        .append("   CA.HideHistory ").append(LF)

                        .append(" FROM  ").append(LF)
                        .append("   Content C  ").append(LF)
                        .append("   INNER JOIN Category CA  ").append(LF)
                        .append("     ON CA.Code = C.CategoryCode ").append(LF)
                        .append("   LEFT JOIN SwitchCode s ").append(LF)
                        .append("     ON c.Code LIKE s.CodePrefix || '%' ").append(LF)

                        .append(" WHERE  ").append(LF)
                        .append("   (C.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement A WHERE A.Code = C.AchievementCode))  ").append(LF)
                        .append("   AND  ").append(LF)
                        .append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)  ").append(LF)
                        .append("   AND  ").append(LF)
                        .append("   (C.ExpirationDate IS NULL OR C.ExpirationDate > ?)")
                        .append(" AND C.CategoryCode = ?")
                        .append(" ORDER BY Sort ASC;");
                // The text ends with the category placeholder, so a caller binds exactly two
                // arguments: the expiration comparison value, then the category code.
                return query.toString();
			// Looks up one content by exact Content.Code, and only if its FileName is set. The
			// SwitchCode LEFT JOIN matches any row whose CodePrefix starts the code. When none
			// does, s.CodePrefix is NULL and the row passes; otherwise it passes only if the
			// switch codes are equal. With a prefix row ab and switch X, content ab12 with
			// SwitchCode X passes, with Y it is dropped, and content cd1 passes either way.
			case "search_code":
				// コンテンツコード検索
				StringBuilder sb = new StringBuilder();
				sb.append(" SELECT  ").append(LF)
						.append("   C.Code,  ").append(LF)
						.append("   C.Name,  ").append(LF)
						.append("   C.CategoryCode,  ").append(LF)
						.append("   C.SwitchCode,  ").append(LF)
						.append("   CA.Name AS CategoryName,  ").append(LF)
						.append("   CA.Sort AS CategorySort,  ").append(LF)
						.append("   CA.ContentHeader AS Header,  ").append(LF)
						.append("   C.Type,  ").append(LF)
						.append("   C.Sort AS Sort,  ").append(LF)
						.append("   C.Time,  ").append(LF)
						.append("   CASE ").append(LF)
						.append("     WHEN C.IsNew = 0 THEN 0 ").append(LF)
						.append("     WHEN 0 < (SELECT MAX(Launch) FROM HistorySummary HS Where HS.Code = C.OpenCode) THEN 0 ").append(LF)
						.append("     ELSE 1 END AS IsNew, ").append(LF)
						.append("   C.FileName,  ").append(LF)
						.append("   C.AchievementCode,  ").append(LF)
						.append("   CA.HideHistory ").append(LF)

						.append(" FROM  ").append(LF)
						.append("   Content C  ").append(LF)
						.append("   INNER JOIN Category CA  ").append(LF)
						.append("     ON CA.Code = C.CategoryCode ").append(LF)
						.append("   LEFT JOIN SwitchCode s ").append(LF)
						.append("     ON c.Code LIKE s.CodePrefix || '%' ").append(LF)

						.append(" WHERE  ").append(LF)
						.append("   C.FileName IS NOT NULL  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (C.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement A WHERE A.Code = C.AchievementCode))  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (s.CodePrefix IS NULL OR s.SwitchCode = C.SwitchCode)  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (C.ExpirationDate IS NULL OR C.ExpirationDate > ?)")
						.append(" AND C.Code = ?")
						.append(";");
				// There is no ORDER BY here, unlike the list queries, because the match is on a
				// single code.
				return sb.toString();

			// Lists the fetched content of one exact category in content order; the Sort alias is
			// C.Sort, while CA.Sort is selected separately as CategorySort.
			case "search_category_code":
				// コンテンツコード一覧検索
				StringBuilder sb2 = new StringBuilder();
				sb2.append(" SELECT  ").append(LF)
						.append("   C.Code,  ").append(LF)
						.append("   C.Name,  ").append(LF)
						.append("   C.CategoryCode,  ").append(LF)
						.append("   C.SwitchCode,  ").append(LF)
						.append("   CA.Name AS CategoryName,  ").append(LF)
						.append("   CA.Sort AS CategorySort,  ").append(LF)
						.append("   CA.ContentHeader AS Header,  ").append(LF)
						.append("   C.Type,  ").append(LF)
						.append("   C.Sort AS Sort,  ").append(LF)
						.append("   C.Time,  ").append(LF)
						.append("   CASE ").append(LF)
						.append("     WHEN C.IsNew = 0 THEN 0 ").append(LF)
						.append("     WHEN 0 < (SELECT MAX(Launch) FROM HistorySummary HS Where HS.Code = C.OpenCode) THEN 0 ").append(LF)
						.append("     ELSE 1 END AS IsNew, ").append(LF)
						.append("   C.FileName,  ").append(LF)
						.append("   C.AchievementCode,  ").append(LF)
						.append("   CA.HideHistory ").append(LF)

						.append(" FROM  ").append(LF)
						.append("   Content C  ").append(LF)
						.append("   INNER JOIN Category CA  ").append(LF)
						.append("     ON CA.Code = C.CategoryCode ").append(LF)
						.append("   LEFT JOIN SwitchCode s ").append(LF)
						.append("     ON c.Code LIKE s.CodePrefix || '%' ").append(LF)

						.append(" WHERE  ").append(LF)
						.append("   C.FileName IS NOT NULL  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (C.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement A WHERE A.Code = C.AchievementCode))  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (s.CodePrefix IS NULL OR s.SwitchCode = C.SwitchCode)  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (C.ExpirationDate IS NULL OR C.ExpirationDate > ?)")
						.append(" AND C.CategoryCode = ?")
						.append(" ORDER BY Sort ASC;");
				return sb2.toString();

            // The case label is itself the query name. The second argument is a LIKE pattern, so a
            // pattern such as a% covers categories a1 and a2 together. Rows are ordered by
            // category Sort first and then by content Sort within each category.
            case "CategoryCode like ?":
                // カテゴリコードのLIKE条件によるコンテンツ一覧検索
                StringBuilder query2 = new StringBuilder();
                query2.append(" SELECT  ").append(LF)
                        .append("   C.Code,  ").append(LF)
                        .append("   C.Name,  ").append(LF)
                        .append("   C.CategoryCode,  ").append(LF)
                        .append("   C.SwitchCode,  ").append(LF)
                        .append("   CA.Name AS CategoryName,  ").append(LF)
                        .append("   CA.Sort AS CategorySort,  ").append(LF)
                        .append("   CA.ContentHeader AS Header,  ").append(LF)
                        .append("   C.Type,  ").append(LF)
                        .append("   C.Sort AS Sort,  ").append(LF)
                        .append("   C.Time,  ").append(LF)
                        .append("   CASE ").append(LF)
                        .append("     WHEN C.IsNew = 0 THEN 0 ").append(LF)
                        .append("     WHEN 0 < (SELECT MAX(Launch) FROM HistorySummary HS Where HS.Code = C.OpenCode) THEN 0 ").append(LF)
                        .append("     ELSE 1 END AS IsNew, ").append(LF)
                        .append("   C.FileName,  ").append(LF)
                        .append("   C.AchievementCode,  ").append(LF)
                        .append("   CA.HideHistory ").append(LF)

                        .append(" FROM  ").append(LF)
                        .append("   Content C  ").append(LF)
                        .append("   INNER JOIN Category CA  ").append(LF)
                        .append("     ON CA.Code = C.CategoryCode ").append(LF)
                        .append("   LEFT JOIN SwitchCode s ").append(LF)
                        .append("     ON c.Code LIKE s.CodePrefix || '%' ").append(LF)

                        .append(" WHERE  ").append(LF)
                        .append("   C.FileName IS NOT NULL  ").append(LF)
                        .append("   AND  ").append(LF)
                        .append("   (C.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement A WHERE A.Code = C.AchievementCode))  ").append(LF)
                        .append("   AND  ").append(LF)
                        .append("   (s.CodePrefix IS NULL OR s.SwitchCode = C.SwitchCode)  ").append(LF)
                        .append("   AND  ").append(LF)
                        .append("   (C.ExpirationDate IS NULL OR C.ExpirationDate > ?)")
                        .append(" AND C.CategoryCode LIKE ?")
                        .append(" ORDER BY CategorySort ASC, Sort ASC");
                return query2.toString();
			// Exact code lookup like search_code, but without the FileName filter, so it also
			// finds content whose file is not present yet.
			case "search_code_from_all":
				// ファイル未取得分も含めたコンテンツコード検索
				StringBuilder sb5 = new StringBuilder();
				sb5.append(" SELECT  ").append(LF)
						.append("   C.Code,  ").append(LF)
						.append("   C.Name,  ").append(LF)
						.append("   C.CategoryCode,  ").append(LF)
						.append("   C.SwitchCode,  ").append(LF)
						.append("   CA.Name AS CategoryName,  ").append(LF)
						.append("   CA.Sort AS CategorySort,  ").append(LF)
						.append("   CA.ContentHeader AS Header,  ").append(LF)
						.append("   C.Type,  ").append(LF)
						.append("   C.Sort AS Sort,  ").append(LF)
						.append("   C.Time,  ").append(LF)
						.append("   CASE ").append(LF)
						.append("     WHEN C.IsNew = 0 THEN 0 ").append(LF)
						.append("     WHEN 0 < (SELECT MAX(Launch) FROM HistorySummary HS Where HS.Code = C.OpenCode) THEN 0 ").append(LF)
						.append("     ELSE 1 END AS IsNew, ").append(LF)
						.append("   C.FileName,  ").append(LF)
						.append("   C.AchievementCode,  ").append(LF)
						.append("   CA.HideHistory ").append(LF)

						.append(" FROM  ").append(LF)
						.append("   Content C  ").append(LF)
						.append("   INNER JOIN Category CA  ").append(LF)
						.append("     ON CA.Code = C.CategoryCode ").append(LF)
						.append("   LEFT JOIN SwitchCode s ").append(LF)
						.append("     ON c.Code LIKE s.CodePrefix || '%' ").append(LF)

						.append(" WHERE  ").append(LF)
						.append("   (C.AchievementCode IS NULL OR 0 < (SELECT COUNT(*) FROM Achievement A WHERE A.Code = C.AchievementCode))  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)  ").append(LF)
						.append("   AND  ").append(LF)
						.append("   (C.ExpirationDate IS NULL OR C.ExpirationDate > ?)")
						.append(" AND C.Code = ?")
						.append(";");
				return sb5.toString();

			// Unrecognised names are resolved by the parent TableModel.
			default:
				return super.getSql(queryName, param);
		}
	}

}
