/*
 * Runs a capture flow in three steps: the option bar takes a photo, the result bar then offers
 * retake or keep, and keeping it decodes, rotates, crops and writes the JPEG before finishing with
 * RESULT_OK. The raw JPEG bytes wait in pictureData between the shutter callback and the keep
 * click. A failed decode or write, or a device without cameras, ends with RESULT_CANCELED and no
 * data.
 */
package com.io.excavating.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.widgets.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照: camera preview, take a photo, keep or retake it. The kept photo is saved as a JPEG in the
 * app's files dir and its path returned (read with getImagePath). For ID-card sides (type 1, 2) only
 * the part inside the frame is kept; other types keep the whole photo.
 */
public class CameraActivity extends BaseActivity {

    /** Callers read the result under this request code. */
    public static final int REQUEST_CODE = 19;
    /**
     * A missing type reads as 0 in initEvents and hides the frame, so the whole photo is kept.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_IMAGE_PATH = "imagePath";

    @BindView(R.id.cp_surface)
    CameraPreview cpSurface;
    @BindView(R.id.iv_crop)
    ImageView ivCrop;
    @BindView(R.id.ll_crop_container)
    LinearLayout llCropContainer;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    /**
     * Null until the shutter callback fills it and again after a retake; savePicture ignores a
     * keep click while it is null.
     */
    private byte[] pictureData;

    /**
     * @param type 1 ID-card front, 2 back, 3 hand-held, 4/5 company papers
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void openCamera(Activity activity, int type) {
        start(activity, type);
    }

    public static String getImagePath(Intent data) {
        // A cancelled result carries no Intent, so this returns null rather than throwing.
        return data == null ? null : data.getStringExtra(EXTRA_IMAGE_PATH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initEvents() {
        // With no camera the activity ends at once, before any view state is set.
        if (Camera.getNumberOfCameras() == 0) {
            cancel();
            return;
        }
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        llCropContainer.setVisibility(type == 1 || type == 2 ? View.VISIBLE : View.GONE);
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick({R.id.cp_surface, R.id.iv_flash, R.id.iv_close, R.id.iv_take, R.id.iv_result_cancel, R.id.iv_result_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cp_surface:
                cpSurface.focus();
                break;
            case R.id.iv_flash:
                ivFlash.setSelected(cpSurface.switchFlashLight());
                break;
            case R.id.iv_close:
                cancel();
                break;
            case R.id.iv_take:
                // Hiding the option bar at once blocks a second shutter press while the photo is
                // taken; the result bar shows only when the data arrives.
                llOption.setVisibility(View.GONE);
                cpSurface.takePhoto(new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        pictureData = data;
                        llResult.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.iv_result_cancel:
                pictureData = null;
                cpSurface.startPreview();
                llResult.setVisibility(View.GONE);
                llOption.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_result_ok:
                savePicture();
                break;
        }
    }

    /**
     * Saves the taken photo (turned upright, cut to the frame when the frame shows) and returns its
     * path to the caller.
     */
    private void savePicture() {
        if (pictureData == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
        if (bitmap == null) {
            cancel();
            return;
        }
        // The preview is upright at 90 degrees; a driver that only tags the JPEG leaves it lying.
        if (bitmap.getWidth() > bitmap.getHeight() && cpSurface.getHeight() > cpSurface.getWidth()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // The frame is cut only while it is shown; a non-zero surface size keeps the scale factors
        // below finite.
        if (llCropContainer.getVisibility() == View.VISIBLE && cpSurface.getWidth() > 0 && cpSurface.getHeight() > 0) {
            int[] surfaceAt = new int[2];
            int[] cropAt = new int[2];
            cpSurface.getLocationInWindow(surfaceAt);
            ivCrop.getLocationInWindow(cropAt);
            // Scale maps surface pixels to bitmap pixels per axis; e.g. a 1080x1920 surface and a
            // 2160x3840 bitmap give 2 and 2, so a 960x600 frame at (60, 400) inside the surface
            // becomes left 120, top 800, width min(2040, 1920) = 1920, height min(3040, 1200) =
            // 1200.
            float scaleX = (float) bitmap.getWidth() / cpSurface.getWidth();
            float scaleY = (float) bitmap.getHeight() / cpSurface.getHeight();
            int left = Math.max(0, Math.round((cropAt[0] - surfaceAt[0]) * scaleX));
            int top = Math.max(0, Math.round((cropAt[1] - surfaceAt[1]) * scaleY));
            // Clamping keeps the rectangle inside the bitmap, as createBitmap requires; a frame
            // past the right or bottom edge leaves width or height at or below zero, and the crop
            // is skipped.
            int width = Math.min(bitmap.getWidth() - left, Math.round(ivCrop.getWidth() * scaleX));
            int height = Math.min(bitmap.getHeight() - top, Math.round(ivCrop.getHeight() * scaleY));
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
            }
        }
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // cache fallback.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false, so that is turned into an IOException
            // to share the cancel path; the stream is closed either way.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not write " + file.getName());
            }
        } catch (IOException e) {
            e.printStackTrace();
            cancel();
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
