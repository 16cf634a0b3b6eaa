/*
 * Builds one fixed statement with no placeholders, whatever the query name, listing every PDF
 * category with each of its files, ordered by category Sort and then file Sort.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class ViewOshogyoModel extends TableModel {
	public String mTag;
	public String mTagName;
	public int mTagSort;
	public String mParent;
	public String mName;
	public int mSort;

	/**
	 * The LEFT JOINs keep a category that has no files as a single row with Name and LicenseKey
	 * NULL, while IfNull turns its FileId and Sort into 0.
	 */
	@Override
	public String getSql(String queryName, String[] param) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ").append(LF)
				.append("  C.Tag As Tag, ").append(LF)
				.append("  C.Name As TagName, ").append(LF)
				.append("  C.Sort As TagSort, ").append(LF)
				.append("  C.Parent As Parent, ").append(LF)
				.append("  IfNull(F.FileId, 0) As FileId, ").append(LF)
				.append("  F.Name As Name, ").append(LF)
				.append("  IfNull(F.Sort, 0) As Sort, ").append(LF)
				.append("  F.LicenseKey As LicenseKey ").append(LF)
				.append("FROM ").append(LF)
				.append("  PdfCategory C ").append(LF)
				.append("  LEFT JOIN PdfCategoryFile CF ").append(LF)
				.append("    ON C.Tag = CF.Tag ").append(LF)
				.append("  LEFT JOIN PdfFile F ").append(LF)
				.append("    ON CF.FileId = F.FileId ").append(LF)
				.append("ORDER BY ").append(LF)
				.append("  C.Sort ASC, ").append(LF)
				.append("  F.Sort ASC ").append(LF)
				.append(";");
		return sb.toString();
	}
}
