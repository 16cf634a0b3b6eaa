/*
 * Records video with MediaRecorder on the camera shared with CameraPreview. startRec picks a
 * ".recording" path, asks Message.canRecordingMessage whether recording is allowed, unlocks the
 * camera and starts recording; the listener's onFinishRecord fires on recorder errors and when the
 * duration or file-size limit is reached. stopRec stops the recorder, then saveRec appends the
 * trailer, renames the file to ".msg", releases the recorder and registers the message. Calling
 * releaseMediaRecorder without saveRec discards the take, because it deletes every ".recording"
 * file in the folder.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class CameraRecorder extends ACamera implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    public interface CameraRecorderListener {
        public void onFinishRecord();
    }

    private final CameraRecorderListener mCallback;
    private MediaRecorder mRecorder;

    public CameraRecorder(Context context, CameraPreview cp, CameraRecorderListener callback) {
        mContext = context;
        mCameraPreview = cp;
        mCallback = callback;
        // Type 1 makes getSavePath produce ".recording" names.
        init(1);
    }

    /**
     * 一時ファイルとして保存した録画ファイルの中から.recordingの拡張子がついているファイルをすべて削除する.
     * 録画停止時に実行し不要な一時ファイルを削除するためのメソッド.
     */
    private void destroyRec() {
        File dir = getDir();
        if (dir != null) {
            for (final File f : FileUtil.listFilesOrEmpty(dir)) {
                String fName = f.getName();
                // Deletes every ".recording" file in the device folder, not only the current one;
                // a take already renamed to ".msg" is kept.
                if (fName.endsWith(".recording")) FileUtil.delete(f);
            }
        }
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        mCallback.onFinishRecord();
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // Both limits end the recording the same way; other info codes are ignored.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            mCallback.onFinishRecord();
        } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            mCallback.onFinishRecord();
        }
    }

    /**
     * 録画に利用しているメディアレコーダを後処理する.
     * メディアレコーダの停止と、その後に行う必要があるリソースの開放などを行う.
     */
    public void releaseMediaRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            // Nulling the field makes later calls skip the reset and release steps.
            mRecorder = null;
        }

        // .recordingの一時ファイルを消す
        destroyRec();

        restartPreview();
    }

    public String saveRec() {
        try {
            // The trailer is appended while the file still has its ".recording" name.
            save(mSaveFilePath);
        } catch (IOException e) {
            releaseMediaRecorder();
            ErrorReportWorker.sendSingle(mContext, "CameraRecorder", null, e);
            return mContext.getString(R.string.message_camera_rec_error_save_problem);
        }

        // Example: ".../A123/動画-05-12.recording" becomes ".../A123/動画-05-12.msg".
        File f = new File(mSaveFilePath.getPath().replace(".recording", ".msg"));
        boolean renamed = mSaveFilePath.renameTo(f);
        // The recorder is released whether or not the rename worked; if it failed, destroyRec
        // deletes the unrenamed file.
        releaseMediaRecorder();
        if (renamed) {
            noticeAddedMessage(f.getAbsolutePath());
            return mContext.getString(R.string.message_camera_rec_success_save);
        } else {
            return mContext.getString(R.string.message_camera_rec_error_save_problem);
        }
    }

    public String startRec() {
        mTimestamp = System.currentTimeMillis();
        mSaveFilePath = getSavePath("動画", mTimestamp);
        if (mSaveFilePath == null) {
            return mContext.getString(R.string.message_camera_rec_error_dir);
        }

        String e = Message.canRecordingMessage(mContext);
        // A non-empty string is a refusal message and is returned to the caller as is.
        if (!Utility.isNullLenZero(e)) {
            return e;
        }

        try {
            mRecorder = new MediaRecorder();
            // Stops the preview and unlocks the camera, which setCamera needs.
            mCameraPreview.reset();
            mRecorder.setCamera(mCameraPreview.getCamera());
            mRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setProfile(CamcorderProfile.get(mQuality));
            mRecorder.setVideoFrameRate(30);
            mRecorder.setAudioChannels(1);
            mRecorder.setOutputFile(mSaveFilePath.getPath());
            mRecorder.setPreviewDisplay(mCameraPreview.getSurface());
            mRecorder.setVideoSize(720, 480);
            // Example: with 2 GiB free, the limit is about 1.5 GiB; 500 * 1024 * 1024 =
            // 524,288,000 still fits in an int.
            long maxFileSize = Message.getInternalFreeSpace(mContext) - (500 * 1024 * 1024); // 最大限度500MBの空きを残し、それ以上の録画はさせない
            mRecorder.setOnInfoListener(this);
            mRecorder.setOnErrorListener(this);
            mRecorder.setMaxFileSize(maxFileSize);
            mRecorder.setOrientationHint(mCameraPreview.getRecordRotation());
            mRecorder.prepare();
            mRecorder.start();

        } catch (Exception ex) {
            ex.printStackTrace();
            releaseMediaRecorder();
            return mContext.getString(R.string.message_camera_rec_error_problem);
        }
        // A null return means recording started.
        return null;
    }

    public void stopRec() {
        try {
            // stop throws when no valid data has been recorded yet; the exception is ignored so
            // that reset still runs.
            mRecorder.stop();
        } catch (Exception ignored) {
        }
        mRecorder.reset();
        // The preview stays stopped until releaseMediaRecorder restarts it.
        mCameraPreview.stop();
    }

}
