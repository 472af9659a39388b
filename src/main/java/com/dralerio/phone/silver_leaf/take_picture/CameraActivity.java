/*
 * Runs a remote-shutter camera screen. onCreate registers for band control events and opens the
 * android.hardware.Camera once the CAMERA permission is held, asking for it first if not. The
 * preview surface's callbacks start and stop the preview on the opened camera. takePhoto captures
 * a JPEG, and savePhoto writes it to a file and updates the status count. The surface can already
 * exist when the permission arrives, so the grant path opens the camera and starts the preview
 * itself. onDestroy undoes the registration, leaves camera mode on the band and releases the
 * camera.
 */
package com.dralerio.phone.silver_leaf.take_picture;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dralerio.phone.R;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.DeviceControlAppCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The band's camera remote: SilverLeafSettingsActivity opens it once the band is in camera mode.
 * The band's shutter (or the on-screen button) takes a photo, which is kept in the app's pictures
 * folder; the band closing its camera ends the screen, and leaving the screen takes the band out
 * of camera mode.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Request code matched in onRequestPermissionsResult to pick out the reply to the camera
     * permission request.
     */
    private static final int REQUEST_CAMERA = 4512;

    /**
     * Null until openCamera succeeds, null when no camera could be opened, and null again after
     * onDestroy releases it. Each method that uses it checks for null first.
     */
    Camera camera;
    /**
     * True from the takePicture call until its JPEG callback runs; a shutter press in between is
     * dropped.
     */
    boolean capturing;
    TextView status;
    /**
     * Counts photos written successfully during this screen; the count is shown in the status
     * text.
     */
    int photoCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_remote);
        status = findViewById(R.id.camera_status);
        SurfaceView preview = findViewById(R.id.camera_preview);
        preview.getHolder().addCallback(this);
        findViewById(R.id.camera_shutter).setOnClickListener(v -> takePhoto());
        BLEManager.registerDeviceControlAppCallBack(controlCallBack);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void openCamera() {
        try {
            // Camera.open throws when the camera is in use or blocked, and returns null when there
            // is no back-facing camera. Both cases leave camera null and lead to the message
            // below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Timber.e(e);
        }
        if (camera == null) {
            status.setText(R.string.edge_camera_unavailable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
                SurfaceHolder holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
                // If the surface was created before the grant, surfaceCreated already returned
                // early with no camera, so it is called here to attach and start the preview.
                // Otherwise the normal surface callback does it later.
                if (holder.getSurface() != null && holder.getSurface().isValid()) {
                    surfaceCreated(holder);
                }
            } else {
                status.setText(R.string.edge_camera_unavailable);
            }
        }
    }

    void takePhoto() {
        if (camera == null) {
            Toast.makeText(this, R.string.edge_camera_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (capturing) return;
        capturing = true;
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            capturing = false;
            savePhoto(data);
            // The preview stops after a picture; it starts again for the next one.
            try {
                cam.startPreview();
            } catch (RuntimeException e) {
                Timber.e(e);
            }
        });
    }

    private void savePhoto(byte[] data) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available, so photos then go
        // to the app's internal files folder.
        if (dir == null) dir = getFilesDir();
        // The timestamp goes down to milliseconds, so two photos taken within the same second get
        // different file names.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date()) + ".jpg";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
            // Counted only after the write succeeds; an IOException leaves the count and the
            // status text unchanged.
            photoCount++;
            status.setText(getString(R.string.edge_camera_taken, photoCount));
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    private final DeviceControlAppCallBack.ICallBack controlCallBack = new DeviceControlAppCallBack.ICallBack() {
        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType type) {
            // Both the single and multi photo events take one photo through takePhoto, and
            // CLOSE_CAMERA ends the screen. Other event types do nothing here.
            if (type == DeviceControlAppCallBack.DeviceControlEventType.TAKE_ONE_PHOTO
                    || type == DeviceControlAppCallBack.DeviceControlEventType.TAKE_MULTI_PHOTO) {
                takePhoto();
            } else if (type == DeviceControlAppCallBack.DeviceControlEventType.CLOSE_CAMERA) {
                finish();
            }
        }

        @Override
        public void onFindPhone(boolean isStart, long timeOutMillis) {
        }

        @Override
        public void onAntiLostNotice(boolean isStart, long timeOutMillis) {
        }

        @Override
        public void onOneKeySOS(boolean isStart, long timeOutMillis) {
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no camera (permission still pending or the open failed) nothing is attached; the
        // permission grant path calls this method again.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) camera.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops band events from reaching takePhoto or finish on this destroyed
        // screen.
        CallBackManager.getManager().unregister(DeviceControlAppCallBack.ICallBack.class, controlCallBack);
        BLEManager.exitCameraMode();
        if (camera != null) {
            camera.release();
            // Clearing the reference makes the null checks in takePhoto and surfaceDestroyed skip
            // the released camera.
            camera = null;
        }
    }
}
