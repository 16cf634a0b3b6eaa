/*
 * Keeps trophy definitions in the database and checks the image files in the trophy folder under
 * the app's files directory. setTrophyListDb replaces all rows with a server list. needUpdate
 * fetches that list again and compares it with the rows and files to tell whether a refresh is
 * due. existImage checks a file against the size and hash stored in its matching row and deletes
 * the file when the check fails.
 */
package jp.co.telvitia.SubetewoHiraku;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.TrophyModel;
import jp.co.telvitia.SubetewoHiraku.online.DataTrophy;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.SubetewoHiraku.util.HashUtil;
import jp.co.telvitia.hiraku.update.online.TrophyApi;
import jp.co.telvitia.tool.database.DatabaseManager;

public class Trophy {
	private final Context mContext;
	private final DatabaseManager mDb;


	public Trophy(Context context, DatabaseManager db) {
		mContext = context;
		mDb = db;
	}

	private File imgDirPath() {
		return new File(mContext.getFilesDir(), "trophy");
	}

	public boolean existImage(String imageFileName) {
		return existImage(imageFileName, false);
	}

    public boolean existImage(String imageFileName, boolean checkHash) {
    	final File image = getTrophyImageFile(imageFileName);
		if(!image.exists()) return false;

		// Without a row, or with a stored size of 0 or less, any non-empty file counts as present.
		boolean exists = image.length() != 0;

		final TrophyModel trophyModel = mDb.selectOne((new TrophyModel()), "ImageName = ?", imageFileName);
		if(null != trophyModel) {
			long size = trophyModel.mImageSize;
			// A positive stored size must equal the file length; for example, a stored 2048 with a
			// 1024-byte file fails.
			if(0 < size) {
				exists = (size == image.length());
			}

			if(exists && checkHash) {
				if(!Utility.isNullLenZero(trophyModel.mImageHash)) {	// checkHash時でhashが保存されている場合のみ
					// The MD5 of the file must equal the stored hash.
					final String hash = HashUtil.md5FromTempFile(image);
					exists = trophyModel.mImageHash.equals(hash);
				}
			}
		}

		// A file that fails any check is deleted here, so the next call sees it as missing.
		if(!exists) {
			FileUtil.delete(image);
		}

		return exists;
	}

	public File getTrophyImageFile(String imageFileName) {
    	final File dir = imgDirPath();
    	// Creates the folder on every call before building the path.
    	FileUtil.mkDir(dir);
		return new File(dir, imageFileName);
	}

	// blocking request, not for the main thread
    public boolean needUpdate() {
    	if(!AppSettings.syncEnabled(mContext)) {
    		return false;
		}

		final List<TrophyModel> trophyModels = mDb.select(new TrophyModel(), null);
		final List<DataTrophy> trophies = TrophyApi.requestBlocking(mContext).trophies;
		// The server list is sorted by ascending sort so it can be compared index by index with
		// the rows, which are taken in the order select returns them.
		Collections.sort(trophies, (t1, t2) -> t1.sort - t2.sort);

		if(trophyModels.size() != trophies.size()) return true;
		for(int i = 0; i < trophyModels.size(); i++) {
			final TrophyModel model = trophyModels.get(i);
			final DataTrophy trophy = trophies.get(i);

			String imageName = model.mImageName;

			// Any count difference, any name mismatch at the same index, or any missing local file
			// means an update is needed.
			if(null == imageName || !imageName.equals(trophy.image) || !getTrophyImageFile(model.mImageName).exists()) return true;
		}
		return false;
	}

	public void setTrophyListDb(final List<DataTrophy> trophies) {
		// All rows are deleted and rewritten inside one transaction, with ids numbered 1 to n in
		// list order.
		mDb.begin().tryDoInTransaction(db -> {
			db.delete(new TrophyModel(), null);
			for (int i = 0; i < trophies.size(); i++) {
				DataTrophy trophy = trophies.get(i);
				TrophyModel model = new TrophyModel();
				model.mId = i + 1;
				model.mCategoryName = trophy.categoryName;
				model.mSort = trophy.sort;
				model.mCaption = trophy.caption;
				model.mDescription = trophy.description;
				model.mImageName = trophy.image;
				model.mShared = (trophy.shared == 1);
				// pickUpUntil is in seconds; for example, 90 becomes 90000 ms.
				model.mPickUpUntil = new Date(trophy.pickUpUntil * 1000L);
				model.mImageHash = trophy.hash;
				model.mImageSize = trophy.size;
				db.insert(model);
			}
		});
	}

	/**
	 * Static form of the same folder for callers without an instance; unlike getTrophyImageFile,
	 * it does not create the folder.
	 */
	public static File imgDirPath(Context context) {
		return new File(context.getFilesDir(), "trophy");
	}

} // Trophy
