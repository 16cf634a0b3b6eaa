/*
 * Keeps an in-process set of locked File objects; every method synchronizes on the class, so
 * adding, testing and releasing never interleave.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

/**
 * ファイルのロックを提供します。
 * あまり大量に使わないこと
 */
public final class LockUtil {
	private LockUtil() {}

	private static volatile Set<File> sLockedFiles;

	/**
	 * 指定フォルダ以下をロックする
	 * @param file ロック対象のファイル
	 * @return ロックに成功したらtrue
	 */
    public synchronized static boolean getLock(File file) {
		// Fails only for an equal File already held; it does not consult isLocked, so a path under
		// a locked folder can still be added.
		return getLockedFiles().add(file);
	}

	private synchronized static Set<File> getLockedFiles() {
		if (sLockedFiles == null) {
			sLockedFiles = new HashSet<>();
		}
		return sLockedFiles;
	}

	/**
	 * 指定ファイルが既にロックされているか調べる
	 * @param folder ロックの有無を調べるファイル、フォルダ
	 * @return ロックされていたらtrue
	 */
    public synchronized static boolean isLocked(File folder) {
		// Answers through FileUtil.isAncestor against each held entry, not by exact membership.
		for (File lockedFile : getLockedFiles()) {
			if (FileUtil.isAncestor(lockedFile, folder))
				return true;
		}

		return false;
	}

	/**
	 * 指定ファイルのロックを解除
	 * @param file 解除されるフォルダ
	 */
    public synchronized static void releaseLock(File file) {
		// Removes only an equal File entry; locks on other paths stay.
		getLockedFiles().remove(file);
	}
}
