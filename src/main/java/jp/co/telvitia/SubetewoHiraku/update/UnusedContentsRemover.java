/*
 * Deletes a fixed list of file names from the folder given by FileUtil.getSdCardPath. needUpdate
 * returns true as soon as any one of them exists there, so the task is skipped once all are gone.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

public class UnusedContentsRemover implements Updater.IUpdater {
	@Override
	public void doUpdate(Context context) {
		for (String targetFileName : getTargetList()) {
			FileUtil.delete(new File(FileUtil.getSdCardPath(context), targetFileName));
		}
	}

	@Override
	public boolean needUpdate(Context context) {
		File sdCardPath = FileUtil.getSdCardPath(context);
		for (String targetFileName : getTargetList()) {
			if (new File(sdCardPath, targetFileName).exists()) {
			    return true;
			}
		}
		return false;
	}

    private String[] getTargetList() {
		// A new array is built on each call, and both methods resolve these names directly under
		// the SD card folder.
		return new String[] {
				"3ewklex1aa.txt", "btfmsex1ba.txt", "3dyf0ex3fa.txt", "bwslhex3ca.txt", "gu2l1ex3ga.txt",
				"ilsggex3da.txt", "mub12ex3ha.txt", "opqomex3ba.txt", "pomjbex3ea.txt", "w5xg0ex3aa.txt",
				"11.pdf", "91.pdf"
		};
	}
}
