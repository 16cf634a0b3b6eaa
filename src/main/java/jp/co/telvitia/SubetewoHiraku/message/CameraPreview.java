/*
 * A SurfaceView that owns the legacy Camera while its surface exists. surfaceCreated opens the
 * front camera when the device reports more than one camera (otherwise the default camera) and
 * applies 480p preview settings. startCamera then sets the largest supported sizes and the
 * rotation, attaches the holder and starts the preview; surfaceDestroyed releases the camera.
 * mNowCameraId records which camera is open and feeds both the rotation math and switchCamera.
 * CameraPhotograph and CameraRecorder drive the same camera through getCamera, start, stop and
 * reset, so those calls need mCamera non-null, between surfaceCreated and surfaceDestroyed.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    private Camera mCamera;
    private int mNowCameraId = -1;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Converts the display rotation to degrees and combines it with the sensor orientation.
     * Example: a back camera with orientation 90 and display 0 gives (90 - 0 + 360) % 360 = 90; a
     * front camera with orientation 270 and display 90 gives (270 + 90) % 360 = 0, then (360 - 0)
     * % 360 = 0.
     */
    private int getDisplayRotation() {
        int rotation;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rotation = getContext().getDisplay().getRotation();
        } else {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            rotation = display.getRotation();
        }
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        int orientation = 0;

        Camera.CameraInfo info = new Camera.CameraInfo();
        // Reads the camera named by mNowCameraId, so that field must be set before startCamera
        // runs.
        Camera.getCameraInfo(mNowCameraId, info);
        facing = info.facing;
        orientation = info.orientation;

        int rt;

        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rt = orientation + degrees;
            rt %= 360;
            // The front preview is mirrored, so the summed angle is negated.
            rt = (360 - rt) % 360;
        } else {
            rt = orientation - degrees + 360;
            rt %= 360;
        }

        return rt;
    }

    /**
     * Replaces the pick only with a size larger in both width and height, so a size larger in just
     * one dimension is skipped and the result can depend on list order. Example: [640x480,
     * 1280x720, 1920x1080] gives 1920x1080. Returns null for a null or empty list.
     */
    private Camera.Size getMaxSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }

        Camera.Size re = sizes.get(0);
        for (Camera.Size ns : sizes) {
            if (re.height < ns.height && re.width < ns.width) {
                re = ns;
            }
        }
        return re;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (canSwitchCamera()) {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            mNowCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            mCamera = Camera.open();
            mNowCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        // startCamera later replaces this preview size with the largest supported one.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
        parameters.setVideoStabilization(true);
        mCamera.setParameters(parameters);

        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mCamera.release();
        mCamera = null;
    }

    private void startCamera() {
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size previewSize = getMaxSize(parameters.getSupportedPreviewSizes());
            Camera.Size pictureSize = getMaxSize(parameters.getSupportedPictureSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            int displayRotation = getDisplayRotation();
            Log.d("CameraPreview", "preview size:" + previewSize.width + "," + previewSize.height
                + " / picture size:" + pictureSize.width + "," + pictureSize.height + " / rotation:" + displayRotation);
            // setRotation sets the rotation of saved pictures; for non-back cameras
            // getRecordRotation swaps 90 and 270.
            parameters.setRotation(getRecordRotation());
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.setDisplayOrientation(getDisplayRotation());
            start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * カメラの切り替え.
     * 現在カメラの稼働中に呼び出すこと.
     */
    public void switchCamera() {
        // The current camera is stopped and released before the other one is opened.
        mCamera.stopPreview();
        mCamera.release();
        if (mNowCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mNowCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            mNowCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        mCamera = Camera.open(mNowCameraId);
        startCamera();
    }

    public boolean canSwitchCamera() {
        // True when the device reports two or more cameras.
        return 1 < Camera.getNumberOfCameras();
    }

    public void start() {
        mCamera.startPreview();
    }

    public void stop() {
        mCamera.stopPreview();
    }

    public void reset() {
        mCamera.stopPreview();
        // Unlocking lets MediaRecorder take the camera; CameraRecorder.startRec calls this before
        // setCamera.
        mCamera.unlock();
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * For cameras other than the back one, 90 and 270 are swapped (a display rotation of 90 gives
     * 270); 0 and 180 are returned unchanged.
     */
    public int getRecordRotation() {
        int r = getDisplayRotation();
        if (mNowCameraId != Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (r == 90) {
                r = 270;
            } else if (r == 270) {
                r = 90;
            }
        }
        return r;
    }

    public Surface getSurface() {
        return mHolder.getSurface();
    }

}
