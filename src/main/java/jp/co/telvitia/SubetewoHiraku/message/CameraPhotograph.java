/*
 * Takes a still photo and stores it as a message. takePhoto starts autofocus, and the focus
 * callback takes the picture and tells the listener. The picture callback then writes the JPEG
 * bytes, appends the ACamera trailer, registers the file and restarts the preview. Failures reach
 * the listener as a string resource id, and the preview is restarted on each error path as well.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import android.content.Context;
import android.hardware.Camera;

import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class CameraPhotograph extends ACamera {

    public interface CameraPhotographListener {
        void onTakePhoto();

        void onTakePhotoError(int message);
    }

    private final CameraPhotographListener mCallback;
    private final Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // This timestamp drives both the file's date and the value that save writes into the
            // trailer.
            mTimestamp = System.currentTimeMillis();
            mSaveFilePath = getSavePath("写真", mTimestamp);
            if (mSaveFilePath == null) {
                mCallback.onTakePhotoError(R.string.message_camera_rec_error_dir);
                restartPreview();
                return;
            }

            try (FileOutputStream fos = new FileOutputStream(mSaveFilePath)) {
                fos.write(data);
                // The stream is closed before save reopens the file in append mode, so the trailer
                // follows every image byte.
                fos.close();
                save(mSaveFilePath);
            } catch (IOException e) {
                ErrorReportWorker.sendSingle(mContext, "CameraPhotograph", null, e);
                mCallback.onTakePhotoError(R.string.message_camera_rec_error_save_problem);
                restartPreview();
                return;
            }

            noticeAddedMessage(mSaveFilePath.getAbsolutePath());
            restartPreview();
        }
    };
    private final Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // success is not checked, so a picture is taken even when focusing failed.
            camera.takePicture(null, null, mPictureCallback);
            mCallback.onTakePhoto();
        }
    };

    public CameraPhotograph(Context context, CameraPreview cp, CameraPhotographListener callback) {
        mContext = context;
        mCameraPreview = cp;
        mCallback = callback;
        // Type 2 makes getSavePath produce ".img" names.
        init(2);
    }

    public void takePhoto() {
        mCameraPreview.getCamera().autoFocus(mAutoFocusCallback);
    }

}
