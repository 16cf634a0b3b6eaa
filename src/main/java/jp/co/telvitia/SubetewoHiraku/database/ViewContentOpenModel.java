/*
 * Resolves an open code to a row describing what to open, drawing from two sources. Content rows
 * are addressed as album_ plus FileName for album-type content and by Content.Code otherwise;
 * PdfFile rows are addressed as pdf_ plus their Name. SEARCH_ALL returns both sources together,
 * while SEARCH_CODE picks one statement by the prefix of the code at selection argument index 1.
 * For a pdf_ code, replaceSelectionArgs shrinks the arguments to the code alone, because the PDF
 * statement has one placeholder where the content statements have two: the expiration value, then
 * the code.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class ViewContentOpenModel extends TableModel {
	
	// SQLのSUBSTRは1始まりのため、接頭辞の長さ + 1 から切り出す
	private static final String SQL_CONTENT_ALBUM_CODE = 
			" AND c.FileName = " +
			"SUBSTR(?, " + ("album_".length() + 1) + ")";
	/**
	 * With "pdf_" of length 4 this yields SUBSTR(?, 5), so a bound code pdf_guide compares p.Name
	 * with guide.
	 */
	private static final String SQL_PDF_CODE =
			" AND p.Name = " +
			"SUBSTR(?, " + ("pdf_".length() + 1) + ")";
	/**
	 * Both placeholders are bound as the expiration value, then the full album_ code; SUBSTR(?, 7)
	 * strips the six-character prefix, so album_trip matches rows whose FileName is trip. Enabled
	 * is 1 only when the file is present and its achievement, if any, exists. DisplayName prefers
	 * a non-empty Content.ShortName, then the category short name plus a space plus the name, then
	 * the plain name.
	 */
	private static final String SQL_SEARCH_CODE_ALBUM =
			" SELECT  " + LF +
			"   CASE c.Type" + LF +
			"       WHEN 'application/vnd.tulip-album' THEN 'album_' || c.FileName" + LF +
			"       ELSE c.Code" + LF +
			"     END AS Code" + LF +
			"   , c.Name AS Name" + LF +
			"   , c.FileName AS FileName" + LF +
			"   , c.CategoryCode AS CategoryCode" + LF +
			"   , c.Type AS Type" + LF +
			"   , CASE WHEN" + LF +
			"       c.FileName IS NOT NULL" + LF +
			"       AND (c.AchievementCode IS NULL OR a.Code IS NOT NULL)" + LF +
			"     THEN 1 ELSE 0 END AS Enabled" + LF +
			"   , CASE WHEN c.ShortName IS NOT NULL AND c.ShortName != '' THEN c.ShortName" + LF +
			"       WHEN ct.ShortName IS NOT NULL THEN ct.ShortName || ' ' || c.Name" + LF +
			"       ELSE c.Name" + LF +
			"     END AS DisplayName" + LF +
			" FROM  " + LF +
			"   Content c" + LF +
			"   LEFT JOIN Achievement a" + LF +
			"     ON a.Code = c.AchievementCode" + LF +
			"   LEFT JOIN SwitchCode s" + LF +
			"     ON c.Code LIKE s.CodePrefix || '%'" + LF +
			"   LEFT JOIN Category ct" + LF +
			"     ON c.CategoryCode = ct.Code" + LF +
			" WHERE " + LF +
			"   c.Type IS NOT NULL" + LF +
			"   AND" + LF +
			"   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)" + LF +
			"   AND" + LF +
			"   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)" +
			SQL_CONTENT_ALBUM_CODE;

	/**
	 * Has a single placeholder for the full code, and WHERE 1 = 1 gives the AND in SQL_PDF_CODE
	 * something to follow. CategoryCode and Type are constants, and Enabled follows the truth
	 * value of PdfFile.CanOpen.
	 */
	private static final String SQL_SEARCH_CODE_PDF =
			" SELECT  " + LF +
			"   'pdf_' || p.Name AS Code" + LF +
			"   , p.Name AS Name" + LF +
			"   , p.Name || '.pdf' AS FileName" + LF +
			"   , 'sg' AS CategoryCode" + LF +
			"   , 'application/pdf' AS Type" + LF +
			"   , CASE WHEN p.CanOpen THEN 1 ELSE 0 END AS Enabled   " + LF +
			"   , p.Name AS DisplayName " + LF +
			" FROM" + LF +
			"   PdfFile p" + LF +
			" WHERE" + LF +
			"   1 = 1" +
			SQL_PDF_CODE;
	
	/**
	 * Every statement in this class selects Code, Name, FileName, CategoryCode, Type, Enabled and
	 * DisplayName, matching these fields after the m prefix.
	 */
	public String mCode;
	public String mName;
	public String mFileName;
	public String mCategoryCode;
	public String mType;
	public String mDisplayName;
	public boolean mEnabled;

	/**
	 * A null name skips the switch, which would throw on null, and goes to the parent like any
	 * unknown name.
	 */
	@Override
	public String getSql(String s, String[] strings) {
		if (s != null) {
			switch (s) {
				// In the content half, rows are grouped by the derived code, so several album rows
				// sharing one FileName collapse to one row whose other columns come from one
				// member of the group. Only the expiration placeholder appears. The PDF half after
				// UNION ALL adds every PdfFile row with no condition, so one argument is bound in
				// total.
				case "SEARCH_ALL":
					// コンテンツ・pdf両方の一覧を返す
					StringBuilder query = new StringBuilder();
					query.append(" SELECT  ").append(LF)
						.append("   CASE c.Type  ").append(LF)
						.append("     WHEN 'application/vnd.tulip-album' THEN 'album_' || c.FileName  ").append(LF)
						.append("     ELSE c.Code ").append(LF)
						.append("   END AS Code ").append(LF)
						.append("   , c.Name AS Name	").append(LF)
						.append("   , c.FileName AS FileName	").append(LF)
						.append("   , c.CategoryCode AS CategoryCode	").append(LF)
						.append("   , c.Type AS Type ").append(LF)
						.append("   , CASE WHEN  ").append(LF)
						.append("       c.FileName IS NOT NULL  ").append(LF)
						.append("       AND (c.AchievementCode IS NULL OR a.Code IS NOT NULL)  ").append(LF)
						.append("     THEN 1 ELSE 0 END AS Enabled  ").append(LF)

						.append("   , CASE WHEN c.ShortName IS NOT NULL AND c.ShortName != '' THEN c.ShortName  ").append(LF)
						.append("       WHEN ct.ShortName IS NOT NULL THEN ct.ShortName || ' ' || c.Name	").append(LF)
						.append("       ELSE c.Name  ").append(LF)
						.append("     END AS DisplayName ").append(LF)

						.append(" FROM  ").append(LF)
						.append("   Content c	").append(LF)
						.append("   LEFT JOIN Achievement a  ").append(LF)
						.append("     ON a.Code = c.AchievementCode ").append(LF)
						.append("   LEFT JOIN SwitchCode s ").append(LF)
						.append("     ON c.Code LIKE s.CodePrefix || '%'	").append(LF)
						.append("   LEFT JOIN Category ct  ").append(LF)
						.append("     ON c.CategoryCode = ct.Code ").append(LF)

						.append(" WHERE  ").append(LF)
						.append("   c.Type IS NOT NULL	").append(LF)
						.append("   AND  ").append(LF)
						.append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)	").append(LF)
						.append("   AND  ").append(LF)
						.append("   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)	").append(LF)

						.append(" GROUP BY	").append(LF)
						.append("   CASE c.Type  ").append(LF)
						.append("     WHEN 'application/vnd.tulip-album' THEN 'album_' || c.FileName	").append(LF)
						.append("     ELSE c.Code  ").append(LF)
						.append("   END	").append(LF)
						.append(LF)
						// pdf分
						.append(" UNION ALL")
						.append(LF)
						.append(" SELECT ").append(LF)
						.append("   'pdf_' || p.Name AS Code").append(LF)
						.append("   , p.Name AS Name").append(LF)
						.append("   , p.Name || '.pdf' AS FileName").append(LF)
						.append("   , 'sg' AS CategoryCode").append(LF)
						.append("   , 'application/pdf' AS Type").append(LF)
						.append("   , CASE WHEN p.CanOpen THEN 1 ELSE 0 END AS Enabled   ").append(LF)
						.append("   , p.Name AS DisplayName  ").append(LF)
						.append(" FROM").append(LF)
						.append("   PdfFile p").append(LF)
						.append(" WHERE").append(LF)
						.append("   1 = 1")
					;
					return query.toString();
				// createCodeSql reads strings[1] as the code, so strings needs at least two
				// entries for this name.
				case "SEARCH_CODE":
					return createCodeSql(strings);
				default:
					return super.getSql(s, strings);
			}
		}
		return super.getSql(s, strings);
	}

    /**
     * Only SEARCH_CODE with a pdf_ code is rewritten, to a one-element array holding the code,
     * matching the single placeholder of SQL_SEARCH_CODE_PDF, and the expiration value at index 0
     * is dropped. The && stops before selectionArgs is indexed for any other query name.
     */
    @Override
    public String[] replaceSelectionArgs(String queryName, String[] selectionArgs) {
        if ("SEARCH_CODE".equals(queryName) && selectionArgs[1].startsWith("pdf_")) {
            return new String[] { selectionArgs[1] };
        }

        return super.replaceSelectionArgs(queryName, selectionArgs);
    }

    /**
     * Chooses the statement by the prefix of strings[1], which must be non-null. An album_ code
     * without a slash matches on FileName through SQL_SEARCH_CODE_ALBUM. Any other non-PDF code
     * matches c.Code exactly, with two placeholders. Examples: pdf_guide goes to the PDF
     * statement, album_trip/2 compares c.Code with album_trip/2, album_trip compares FileName with
     * trip, and v100 compares c.Code with v100.
     */
    private String createCodeSql(String[] strings) {
		if (strings[1].startsWith("pdf_")) {
			return SQL_SEARCH_CODE_PDF;
		} else if (strings[1].startsWith("album_")) {
            // A slash makes the whole album_ string match Content.Code directly, instead of being
            // read as album_ plus a FileName.
            if (strings[1].contains("/")) {
                StringBuilder query = new StringBuilder() ;
                query.append(" SELECT  ").append(LF)
                        .append("   CASE c.Type").append(LF)
                        .append("       WHEN 'application/vnd.tulip-album' THEN 'album_' || c.FileName").append(LF)
                        .append("       ELSE c.Code").append(LF)
                        .append("     END AS Code").append(LF)
                        .append("   , c.Name AS Name").append(LF)
                        .append("   , c.FileName AS FileName").append(LF)
                        .append("   , c.CategoryCode AS CategoryCode").append(LF)
                        .append("   , c.Type AS Type").append(LF)
                        .append("   , CASE WHEN").append(LF)
                        .append("       c.FileName IS NOT NULL").append(LF)
                        .append("       AND (c.AchievementCode IS NULL OR a.Code IS NOT NULL)").append(LF)
                        .append("     THEN 1 ELSE 0 END AS Enabled").append(LF)
                        .append("   , CASE WHEN c.ShortName IS NOT NULL AND c.ShortName != '' THEN c.ShortName").append(LF)
                        .append("       WHEN ct.ShortName IS NOT NULL THEN ct.ShortName || ' ' || c.Name").append(LF)
                        .append("       ELSE c.Name").append(LF)
                        .append("     END AS DisplayName").append(LF)
                        .append(" FROM  ").append(LF)
                        .append("   Content c").append(LF)
                        .append("   LEFT JOIN Achievement a").append(LF)
                        .append("     ON a.Code = c.AchievementCode").append(LF)
                        .append("   LEFT JOIN SwitchCode s").append(LF)
                        .append("     ON c.Code LIKE s.CodePrefix || '%'").append(LF)
                        .append("   LEFT JOIN Category ct").append(LF)
                        .append("     ON c.CategoryCode = ct.Code").append(LF)
                        .append(" WHERE ").append(LF)
                        .append("   c.Type IS NOT NULL").append(LF)
                        .append("   AND").append(LF)
                        .append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)").append(LF)
                        .append("   AND").append(LF)
                        .append("   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)")
                        .append(" AND c.Code = ?");
                return query.toString();
            } else {
                return SQL_SEARCH_CODE_ALBUM;
            }
		} else {
			StringBuilder query = new StringBuilder() ;
			query.append(" SELECT  ").append(LF)
					.append("   CASE c.Type").append(LF)
					.append("       WHEN 'application/vnd.tulip-album' THEN 'album_' || c.FileName").append(LF)
					.append("       ELSE c.Code").append(LF)
					.append("     END AS Code").append(LF)
					.append("   , c.Name AS Name").append(LF)
					.append("   , c.FileName AS FileName").append(LF)
					.append("   , c.CategoryCode AS CategoryCode").append(LF)
					.append("   , c.Type AS Type").append(LF)
					.append("   , CASE WHEN").append(LF)
					.append("       c.FileName IS NOT NULL").append(LF)
					.append("       AND (c.AchievementCode IS NULL OR a.Code IS NOT NULL)").append(LF)
					.append("     THEN 1 ELSE 0 END AS Enabled").append(LF)
					.append("   , CASE WHEN c.ShortName IS NOT NULL AND c.ShortName != '' THEN c.ShortName").append(LF)
					.append("       WHEN ct.ShortName IS NOT NULL THEN ct.ShortName || ' ' || c.Name").append(LF)
					.append("       ELSE c.Name").append(LF)
					.append("     END AS DisplayName").append(LF)
					.append(" FROM  ").append(LF)
					.append("   Content c").append(LF)
					.append("   LEFT JOIN Achievement a").append(LF)
					.append("     ON a.Code = c.AchievementCode").append(LF)
					.append("   LEFT JOIN SwitchCode s").append(LF)
					.append("     ON c.Code LIKE s.CodePrefix || '%'").append(LF)
					.append("   LEFT JOIN Category ct").append(LF)
					.append("     ON c.CategoryCode = ct.Code").append(LF)
					.append(" WHERE ").append(LF)
					.append("   c.Type IS NOT NULL").append(LF)
					.append("   AND").append(LF)
					.append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode)").append(LF)
					.append("   AND").append(LF)
					.append("   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?)")
					.append(" AND c.Code = ?");
			return query.toString();
		}
	}

	/**
	 * Lists every field except mDisplayName.
	 */
	@Override
	public String toString() {
		return "ViewContentOpenModel{" +
				"mCode=" + mCode +
				", mName=" + mName +
				", mFileName=" + mFileName +
				", mCategoryCode=" + mCategoryCode +
				", mType=" + mType +
				", mEnabled=" + mEnabled +
				'}';
	}

}
