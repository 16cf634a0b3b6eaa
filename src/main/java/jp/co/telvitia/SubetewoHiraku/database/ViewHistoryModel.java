/*
 * Builds one history statement, whatever the query name. It lists fetched video and album content
 * that has an OpenCode, is not hidden from history by itself or its category, is unlocked, is
 * allowed by its switch code and has not expired. HistorySummary rows for the OpenCode are folded
 * into one row per content by GROUP BY c.Code, and the one placeholder takes the expiration
 * comparison value. getDisplayCategoryName then picks the label for each row.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.tool.database.TableModel;

public class ViewHistoryModel extends TableModel {

	public String mCode;
	public String mCategoryCode;
	public String mSwitchCode;
	public String mCategoryShortName;
	public String mName;
	public String mContentShortName;
	/**
	 * 0 when the content has no HistorySummary row.
	 */
	public double mRate;
	public int mComplete;
	/**
	 * Null when no summary row exists or every one has TotalAccess 0.
	 */
	public Date mLastAccess;
	public String mContentType;
	public String mHistoryGroup;
    public String mOpenCode;

    /**
     * Complete sums CompleteCount over every summary row of the content, giving 0 when there is
     * none. LastAccess is the latest LastAccess among rows with non-zero TotalAccess. Rate is not
     * aggregated, so it comes from one summary row of the group, or is 0 with no summary. The
     * query and param arguments are not read.
     */
    @Override
	public String getSql(String query, String[] param) {
		StringBuilder builder = new StringBuilder();
		builder.append(" SELECT ").append(LF)
				.append("   c.Code, ").append(LF)
				.append("   c.CategoryCode, ").append(LF)
				.append("   c.SwitchCode, ").append(LF)
				.append("   ct.ShortName AS CategoryShortName, ").append(LF)
				.append("   c.Name, ").append(LF)
				.append("   c.ShortName AS ContentShortName, ").append(LF)
				.append("   c.OpenCode, ").append(LF)
				.append("   CASE ").append(LF)
				.append("     WHEN hs.Code IS NULL THEN 0 ").append(LF)
				.append("     ELSE hs.AccessRate ").append(LF)
				.append("   END AS Rate, ").append(LF)
				.append("   SUM(CASE ").append(LF)
				.append("     WHEN hs.Code IS NULL THEN 0 ").append(LF)
				.append("     ELSE hs.CompleteCount ").append(LF)
				.append("   END) AS Complete, ").append(LF)
				.append("   MAX(CASE ").append(LF)
				.append("     WHEN hs.Code IS NULL OR hs.TotalAccess = 0 THEN NULL ").append(LF)
				.append("     ELSE hs.LastAccess ").append(LF)
				.append("   END) AS LastAccess, ").append(LF)
				.append("   c.Type AS ContentType, ").append(LF)
				.append("   ct.HistoryGroup ").append(LF)
				.append("FROM ").append(LF)
				.append("   Content c ").append(LF)
				.append("   INNER JOIN ").append(LF)
				.append("   Category ct ").append(LF)
				.append("   ON ").append(LF)
				.append("   c.CategoryCode = ct.Code ").append(LF)
				.append("   LEFT JOIN ").append(LF)
				.append("   HistorySummary hs ").append(LF)
				.append("   ON ").append(LF)
				.append("   c.OpenCode = hs.Code ").append(LF)
				.append("   LEFT JOIN ").append(LF)
				.append("   Achievement ac ").append(LF)
				.append("   ON ").append(LF)
				.append("   c.AchievementCode = ac.Code ").append(LF)
				.append("   LEFT JOIN ").append(LF)
				.append("   SwitchCode s ").append(LF)
				.append("   ON ").append(LF)
				.append("   c.Code LIKE s.CodePrefix || '%' ").append(LF)

				.append("WHERE ").append(LF)
				.append("   c.Type IN ('video/mp4', 'application/vnd.tulip-album') ").append(LF)
				.append("   AND ").append(LF)
				.append("   c.FileName IS NOT NULL ").append(LF)
				.append("   AND ").append(LF)
				.append("   c.OpenCode IS NOT NULL ").append(LF)
				.append("   AND ").append(LF)
				.append("   c.HideHistory = 0 ").append(LF)
				.append("   AND ").append(LF)
				.append("   ct.HideHistory = 0 ").append(LF)
				.append("   AND ").append(LF)
				.append("   (c.AchievementCode IS NULL OR ac.Code IS NOT NULL) ").append(LF)
				.append("   AND ").append(LF)
				.append("   (s.CodePrefix IS NULL OR s.SwitchCode = c.SwitchCode) ").append(LF)
				.append("   AND ").append(LF)
				.append("   (c.ExpirationDate IS NULL OR c.ExpirationDate > ?) ").append(LF)
				.append("GROUP BY ").append(LF)
				.append("   c.Code ").append(LF)
				.append("ORDER BY ").append(LF)
				.append("   ct.Sort ASC, ").append(LF)
				.append("   c.CategoryCode ASC, ").append(LF)
				.append("   c.Sort ASC, ").append(LF)
				.append("   hs.Version DESC");

		return builder.toString();
	}

	/**
	 * Returns mHistoryGroup unless Utility.isNullLenZero reports it, in which case
	 * mCategoryShortName is used; for example, HistoryGroup null and CategoryShortName Math gives
	 * Math.
	 */
	public String getDisplayCategoryName () {
		if (Utility.isNullLenZero(mHistoryGroup)) {
			return mCategoryShortName;
		} else {
			return mHistoryGroup;
		}
	}

	/**
	 * Leaves out mOpenCode.
	 */
	@Override
	public String toString() {
		return "ViewHistorySqlModel{" + "mCode='" + mCode + '\'' + ", mCategoryCode='" + mCategoryCode + '\'' + ", mSwitchCode='" + mSwitchCode + '\'' + ", mCategoryShortName='" + mCategoryShortName + '\'' + ", mName='" + mName + '\'' + ", mContentShortName='" + mContentShortName + '\'' + ", mRate=" + mRate + ", mComplete=" + mComplete + ", mLastAccess=" + mLastAccess + ", mContentType=" + mContentType + ", mHistoryGroup=" + mHistoryGroup + '}';
	}
}
