/*
 * Immutable snapshot of one checker row, built by CheckerInfo.asCheckerListItem. It is ordered so
 * that rows with progress text come first and ties follow the original index. equals and hashCode
 * ignore mIndex so that DiffUtil compares only what is shown.
 */
package jp.co.telvitia.hiraku.check;

public class CheckerListItem implements Comparable<CheckerListItem> {
	public final int mIndex;
	public final String mName;
	public final String mDescription;
	public final boolean mEnabled;
	public final String mResult;
	public final boolean mSuccess;
	public final String mProgress;

	public CheckerListItem(int index, String name, String description, boolean enabled, String result, boolean success, String progress) {
		mIndex = index;
		mName = name;
		mDescription = description;
		mEnabled = enabled;
		mResult = result;
		mSuccess = success;
		mProgress = progress;
	}

	@Override
	public int compareTo(CheckerListItem o) {
		// For example, if index 2 has progress text "3/10" and indexes 0 and 1 have none, the
		// order becomes 2, 0, 1.
		if (mProgress.isEmpty() == o.mProgress.isEmpty())
			return mIndex - o.mIndex;
		if (mProgress.isEmpty())
			return 1;
		return -1;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CheckerListItem that = (CheckerListItem) o;
		// mIndex is left out on purpose, matching hashCode below.
		return mEnabled == that.mEnabled && mSuccess == that.mSuccess && mName.equals(that.mName) && mDescription.equals(that.mDescription) && mProgress.equals(that.mProgress) && mResult.equals(that.mResult);
	}

	@Override
	public int hashCode() {
		int result = mName.hashCode();
		result = 31 * result + mDescription.hashCode();
		result = 31 * result + (mEnabled ? 1 : 0);
		result = 31 * result + mResult.hashCode();
		result = 31 * result + (mSuccess ? 1 : 0);
		result = 31 * result + mProgress.hashCode();
		return result;
	}
}
