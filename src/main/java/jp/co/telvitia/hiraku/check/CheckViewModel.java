/*
 * Runs a fixed, ordered set of device checks and exposes their state to a screen through a weakly
 * held listener. check() clears old results, creates a timestamped report file, and runs each
 * enabled checker in turn inside an ObservableTask. Each checker writes its own section to the
 * file and stores its resource-string results. Changes are pushed through publish as onChangeItem
 * or onChange, and getCheckerList turns the current state into sorted list items. mRunning stops a
 * second run from starting while one is active, and stop() cancels the task.
 */
package jp.co.telvitia.hiraku.check;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.check.checker.Checker;
import jp.co.telvitia.hiraku.check.checker.FileChecker;
import jp.co.telvitia.hiraku.check.checker.FileHashChecker;
import jp.co.telvitia.hiraku.check.checker.SdCardChecker;
import jp.co.telvitia.hiraku.check.checker.SettingsChecker;
import jp.co.telvitia.tool.common.Consumer;
import jp.co.telvitia.tool.common.ObservableTask;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class CheckViewModel {
	private final Context mContext;
	private final ArrayList<CheckerInfo> mCheckerList;
	/**
	 * Set at the start of check() and cleared in its failure path and finally handler. The screen
	 * reads it to block back navigation.
	 */
	public boolean mRunning = false;
	private ObservableTask.RunningTask<?> mTask = null;
	/**
	 * Weak, so holding the view model does not keep a destroyed activity alive. publish skips work
	 * once the referent is gone.
	 */
	private WeakReference<Listener> mListener = new WeakReference<>(null);

	/**
	 * The order added here fixes each checker's index, which setEnabled and toggleEnabled use, as
	 * well as the default list order.
	 */
	public CheckViewModel(Context context) {
		mContext = context.getApplicationContext();
		mCheckerList = new ArrayList<>();
		mCheckerList.add(new CheckerInfo(mContext, new SettingsChecker(mContext)));
		mCheckerList.add(new CheckerInfo(mContext, new SdCardChecker(mContext)));
		mCheckerList.add(new CheckerInfo(mContext, new FileChecker(mContext)));
		mCheckerList.add(new CheckerInfo(mContext, new FileHashChecker(mContext)));
	}

	public void setEnabled(int index, boolean checked) {
		CheckerInfo.setEnabled(mCheckerList.get(index), checked);
		publish(Listener::onChangeItem);
	}

	/**
	 * Mutable per-checker state: the enabled flag, the result as string resource ids, the joined
	 * message, and progress counters.
	 */
	public static class CheckerInfo {
		private final Context mContext;
		private final Checker mChecker;
		private boolean mEnabled;
		private List<Integer> mResult;
		private String mResultMessage;

		/**
		 * Written from the progress callback during a run and reset to 0 by clearResult and by the
		 * finally handler of check().
		 */
		int mProgress;
		int mTotal;


		public CheckerInfo(Context context, Checker checker) {
			mContext = context;
			mChecker = checker;
			mEnabled = checker.mDefaultEnabled;
			mResult = new LinkedList<>();
			mResultMessage = "";
			mProgress = 0;
			mTotal = 0;
		}

		public static boolean isEnabled(CheckerInfo info) {
			return info.mEnabled;
		}

		public static void setEnabled(CheckerInfo info, boolean enabled) {
			info.mEnabled = enabled;
		}

		private boolean isSuccess() {
			// Success means exactly one result and it is the no-error entry; an empty result list
			// counts as not successful. check() replaces an empty checker result with that entry.
			return mResult.size() == 1 && mResult.get(0) == R.string.checker_no_error;
		}

		private String resultToResultMessage() {
			final StringBuilder sb = new StringBuilder();
			for (Integer message : mResult) {
				sb.append(mContext.getString(message))
						.append("\n");
			}
			// trim drops the trailing newline after the last message, so a single message has no
			// line break.
			return sb.toString().trim();
		}

		public CheckerListItem asCheckerListItem(int index) {
			return new CheckerListItem(
					index,
					mChecker.mName,
					mChecker.mDescription,
					mEnabled,
					getResultMessage(),
					isSuccess(),
					mProgress != mTotal ? mContext.getString(R.string.checker_progress, mProgress, mTotal) : ""
			);
		}

		public void check(PrintWriter w, Checker.ProgressListener listener) throws Settings.SettingNotFoundException, IOException, InterruptedException {
			// A disabled checker writes nothing to the report and keeps the empty result left by
			// clearResult.
			if (mEnabled) {
				w.println("【" + getName() + "】");
				final List<Integer> result = mChecker.check(w, listener);
				// An empty list from the checker means no problem was found, and it is stored as
				// the single no-error entry.
				if (result.isEmpty()) {
					mResult = new LinkedList<>();
					mResult.add(R.string.checker_no_error);
				} else {
					mResult = result;
				}
				mResultMessage = resultToResultMessage();
				w.println(mResultMessage);
			}
		}

		public void clearResult() {
			mResult = new LinkedList<>();
			mResultMessage = "";
			mProgress = 0;
			mTotal = 0;
		}

		public String getName() {
			return mChecker.mName;
		}

		public String getResultMessage() {
			return mResultMessage;
		}
	}

	private File getReportFile() throws IOException {
		final File reportDir = new File(mContext.getFilesDir(), "check_report");
		FileUtil.mkDirOrThrow(reportDir);
		final String fileName = DateFormat.format("yyyyMMddHHmmss", new Date()).toString();
		return new File(reportDir, fileName + ".txt");
	}

	private void onChange() {
		publish(Listener::onChange);
	}

	private void publish(Consumer<Listener> op) {
		// Does nothing when no listener is registered or it has been collected.
		final Listener listener = mListener.get();
		if (listener != null)
			op.accept(listener);
	}

	public void stop() {
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
			onChange();
		}
	}

	private void reportError(Throwable e) {
		ErrorReportWorker.sendSingle(mContext, "CheckReport", null, e);
	}

	public List<CheckerListItem> getCheckerList() {
		// The index is captured before sorting, so each item keeps its position in mCheckerList
		// even after being reordered for display.
		final List<CheckerListItem> out = new ArrayList<>(mCheckerList.size());
		for (int i = 0; i < mCheckerList.size(); i++)
			out.add(mCheckerList.get(i).asCheckerListItem(i));
		Collections.sort(out);
		return out;
	}

	public boolean hasTask() {
		return mTask != null;
	}

	public void check() {
		// A second call while a run is active is ignored.
		if (mRunning)
			return;
		mRunning = true;

		for (CheckerInfo info : mCheckerList)
			info.clearResult();
		onChange();
		final File reportFile;
		try {
			reportFile = getReportFile();
		} catch (IOException e) {
			ErrorReportWorker.sendSingle(mContext, "CheckReport", null, e);
			mRunning = false;
			onChange();
			return;
		}
		mTask = ObservableTask.run(checker -> {
					try (final PrintWriter w = new PrintWriter(new BufferedWriter(new FileWriter(reportFile)))) {
						for (int i = 0; i < mCheckerList.size(); i++) {
							// Cancellation is checked before each checker and again on every
							// progress step, so stop() takes effect between steps.
							checker.interruptIfCancelled();
							final CheckerInfo info = mCheckerList.get(i);
							info.check(w, (progress, total) -> {
								info.mProgress = progress;
								info.mTotal = total;
								checker.interruptIfCancelled();
								publish(Listener::onChangeItem);
							});
							publish(Listener::onChangeItem);
							w.println();
						}
					}
				})
				.onError(this::reportError)
				.onFinally(() -> {
					// Zeroing both counters makes asCheckerListItem show no progress text for
					// every row.
					for (CheckerInfo info : mCheckerList) {
						info.mProgress = 0;
						info.mTotal = 0;
					}
					mTask = null;
					// Sends the report file written by the run, then clears mRunning before the
					// final full refresh.
					ErrorReportWorker.sendSingle(mContext, "CheckReport", reportFile);
					mRunning = false;
					onChange();
				})
				.subscribe();
	}

	public void setListener(Listener listener) {
		mListener = new WeakReference<>(listener);
	}

	public void removeListener(Listener listener) {
		// Clears only if the given listener is the current one, so a stale caller cannot detach a
		// newer listener.
		publish(l -> {
			if (l == listener) {
				mListener = new WeakReference<>(null);
			}
		});
	}

	public void finish() {
		publish(Listener::finish);
	}

	public void toggleEnabled(int index) {
		final boolean enabled = CheckerInfo.isEnabled(mCheckerList.get(index));
		CheckerInfo.setEnabled(mCheckerList.get(index), !enabled);
		publish(Listener::onChangeItem);
	}

	public interface Listener {
		void onChange();
		void onChangeItem();
		void finish();
	}
}
