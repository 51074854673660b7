/*
 * Records a video from the back camera with a running stopwatch text over the preview.
 * mMediaRecorder being non-null is the recording state: the button uses it to choose start or
 * stop, and taps on the preview only take photos while it is set. Photo paths gather in a list
 * during a recording. Stopping freezes the time, saves a Common record, and then saves one
 * Vedio_Photo per photo under that record's new id.
 */
package com.raltenia.ycvideostopwatch.Page;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chu.mylibrary.Utils01.TimeUtils;
import com.raltenia.ycvideostopwatch.Enity.Common;
import com.raltenia.ycvideostopwatch.Enity.Vedio_Photo;
import com.raltenia.ycvideostopwatch.Handle.HandleFunction01;
import com.raltenia.ycvideostopwatch.R;
import com.raltenia.ycvideostopwatch.Utils.BaseActivity;
import com.raltenia.ycvideostopwatch.Utils.IdGenerate;
import com.raltenia.ycvideostopwatch.VideoSwatchApplication;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 视频秒表: records a video from the back camera with a stopwatch over it; a tap on the preview
 * while recording takes a photo. Stopping saves the record and its photos.
 */
public class Photo_Stopwatch extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    private SurfaceView mRecordSurfaceView;
    private TextView mTime;
    private ImageView mRecord;
    private Camera mCamera;
    /**
     * Non-null exactly between a successful startRecord and stopRecord. It is released and set
     * back to null on the failure path.
     */
    private MediaRecorder mMediaRecorder;
    private String videoPath;
    /**
     * Base in elapsedRealtime, so wall clock changes do not affect the shown time.
     */
    private long startTime;
    /**
     * Paths of photos written during the current recording. They are cleared after they are saved.
     */
    private final List<String> photos = new ArrayList<>();
    private final Handler mHandler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Repaints the elapsed time every 10 ms until removeCallbacks stops it. The two
            // formatted parts are joined with a dot.
            StringBuilder[] times = HandleFunction01.getTimeFormat(SystemClock.elapsedRealtime() - startTime);
            mTime.setText(times[0] + "." + times[1]);
            mHandler.postDelayed(this, 10);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stopwatch_photo);
        mRecordSurfaceView = findViewById(R.id.record_surfaceView);
        mTime = findViewById(R.id.time);
        mRecord = findViewById(R.id.record);
        mRecordSurfaceView.getHolder().addCallback(this);
        mRecordSurfaceView.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        // Without both permissions, the camera opens only after the request result arrives.
        if (granted()) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    private boolean granted() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and arrays are ignored: both permissions are checked again, and a
        // refusal closes the page.
        if (granted()) {
            openCamera();
        } else {
            ToastUtil.warning("需要相机和录音权限");
            finish();
        }
    }

    private void openCamera() {
        // Camera.open() with no argument opens the first back-facing camera.
        mCamera = Camera.open();
        // A 90 degree rotation shows the landscape sensor upright in a portrait layout.
        mCamera.setDisplayOrientation(90);
        // Binds the preview by hand, because the surface may have been created while permission
        // was pending, when mCamera was still null.
        surfaceCreated(mRecordSurfaceView.getHolder());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can exist before the camera opens, and openCamera binds it later.
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record:
                if (mMediaRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
                break;
            case R.id.record_surfaceView:
                if (mMediaRecorder != null) {
                    takePhoto();
                }
                break;
            default:
                break;
        }
    }

    private void startRecord() {
        // The file is named by a millisecond-based unique id in the app's private files directory.
        videoPath = new File(getFilesDir(), IdGenerate.generateUniqueID() + ".mp4").getPath();
        // The camera must be unlocked before MediaRecorder can use it. It is locked again on
        // failure and on stop.
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setCamera(mCamera);
        // MediaRecorder needs this order: sources, then output format, then encoders and output,
        // then prepare. A different order throws IllegalStateException.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // Tags the video to play rotated 90 degrees, matching the preview rotation.
        mMediaRecorder.setOrientationHint(90);
        mMediaRecorder.setOutputFile(videoPath);
        mMediaRecorder.setPreviewDisplay(mRecordSurfaceView.getHolder().getSurface());
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("录制失败");
            mMediaRecorder.release();
            // Clearing the recorder keeps the idle state, so the next button tap tries to start
            // again.
            mMediaRecorder = null;
            mCamera.lock();
            return;
        }
        mMediaRecorder.start();
        // The clock starts only after recording has begun, so the shown time matches the video.
        startTime = SystemClock.elapsedRealtime();
        mHandler.post(tick);
        mRecord.setImageResource(R.drawable.stop_record);
    }

    private void takePhoto() {
        // Only the JPEG callback is given. It runs later on the camera's callback, and its path is
        // added only after the bytes are written.
        mCamera.takePicture(null, null, (data, camera) -> {
            String path = new File(getFilesDir(), IdGenerate.generateUniqueID() + ".jpg").getPath();
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(data);
                photos.add(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void stopRecord() {
        // The tick stops first, so the text holds the final time that is both drawn into the image
        // and stored as data02.
        mHandler.removeCallbacks(tick);
        mMediaRecorder.stop();
        mMediaRecorder.release();
        mMediaRecorder = null;
        mCamera.lock();
        mRecord.setImageResource(R.drawable.start_record);
        Common common = new Common();
        // The title is the mode name followed by the current time text.
        common.setTitle("视频秒表" + TimeUtils.getCurrentTimeByDate(new Date()));
        common.setImg1(VideoSwatchApplication.getInstance().saveBitmpToAPPFile(
                HandleFunction01.loadBitmapFromView(mTime), "" + IdGenerate.generateUniqueID()));
        // The image was drawn at the screen's width: lay the time view out in its place again.
        mTime.requestLayout();
        common.setData02(mTime.getText().toString());
        common.setData03(videoPath);
        common.setData04("视频秒表");
        common.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        // The insert writes the new row id back into common, through
        // CommonDao.updateKeyAfterInsert, so getId() below is set.
        VideoSwatchApplication.getInstance().insertData(common);
        for (String path : photos) {
            Vedio_Photo photo = new Vedio_Photo();
            photo.setPhotoid(common.getId());
            photo.setImghpath(path);
            VideoSwatchApplication.getInstance().insertData(photo);
        }
        // An empty list keeps the next recording from re-saving these photos.
        photos.clear();
        ToastUtil.success("保存成功！");
    }

    @Override
    protected void onDestroy() {
        // Stops the tick and frees the recorder and camera, so both can be opened again.
        mHandler.removeCallbacks(tick);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
        if (mCamera != null) {
            mCamera.release();
        }
        super.onDestroy();
    }
}
