/*
 * Runs the app's update tasks. The constructor asks each IUpdater from getUpdaters whether it is
 * needed and keeps those that answer yes. doUpdate then runs the kept tasks in the same order with
 * the stored context. checkAndDoUpdate wraps this with the static SKIP switch and the empty check.
 */
package jp.co.telvitia.SubetewoHiraku.update;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class Updater {
	/**
	 * Read only by checkAndDoUpdate; a direct call to doUpdate still runs the selected tasks.
	 */
	public static boolean SKIP = false;
	private final Context mContext;
	private final List<IUpdater> mTargetUpdaters;

	public Updater(Context context) {
		mContext = context;
		mTargetUpdaters = new LinkedList<>();
		// All needUpdate checks happen here, before any task has run, so no check can see changes
		// made by an earlier task in the same run.
		for (IUpdater task : getUpdaters()) {
			Log.i("Updater", "Check Start: " + task.getClass().getSimpleName());
			if (task.needUpdate(context)) {
				Log.i("Updater", "Need Update: " + task.getClass().getSimpleName());
				mTargetUpdaters.add(task);
			}
		}
	}

	public void checkAndDoUpdate() {
		if (!SKIP && needUpdate()) {
			doUpdate();
		}
	}

	public void doUpdate() {
		for (IUpdater task : mTargetUpdaters) {
			Log.i("Updater", "Update Start: " + task.getClass().getSimpleName());
			task.doUpdate(mContext);
			Log.i("Updater", "Update Finished: " + task.getClass().getSimpleName());
		}
	}

	public boolean needUpdate() {
		// True when at least one task answered yes during construction; the selection is never
		// refreshed afterwards.
		return !mTargetUpdaters.isEmpty();
	}

	private List<IUpdater> getUpdaters() {
		// Order matters here. For example, PdfPathUpdater moves PDFs into the documents folder
		// before PdfFileExistenceUpdater checks for them there.
		List<IUpdater> list = new LinkedList<>();

		list.add(new ContentsSettingsUpdater());
		list.add(new FileNameUpdater());
		list.add(new InitContentsUpdater());
		list.add(new ExpiredContentsRemover());
		list.add(new UnusedContentsRemover());
		list.add(new PdfPathUpdater());
        list.add(new ContentsUpdater());
		list.add(new ZipExtractor());
		list.add(new InstallContentsUpdater());
		list.add(new AppBroadcastUpdater());
		list.add(new DocumentsSettingUpdater());
		list.add(new PdfFileExistenceUpdater());
		list.add(new ContentRelationUpdater());
		list.add(new SwitchCodeUpdater());
		list.add(new PlayListUpdater());
		list.add(new MessageDirUpdater());
		list.add(new MessageInfoUpdater());
        list.add(new InitialSettingsUpdater());
		list.add(new EventTrophyUpdater());
		list.add(new WrongAlbumPathUpdater());
		list.add(new WallpaperUpdater());

		return list;
	}

	public interface IUpdater {
		void doUpdate(Context context);
		boolean needUpdate(Context context);
	}
}
