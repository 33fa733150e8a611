/* Stand-in for ImagePreview 4.1.0 (cc.shinichi.library), not served on Maven Central: only the members this app calls. */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Full-screen image viewer: set the context, the image URLs and the first index, then start()
 * opens ImagePreviewActivity on them. The settings are cleared once it has started.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private int errorPlaceHolder;
    private boolean isEnableDragClose;
    private boolean isEnableUpDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList == null ? new ArrayList<String>() : imageList);
        return this;
    }

    /** The drawable shown where an image fails to load. */
    public ImagePreview setErrorPlaceHolder(int errorPlaceHolderResId) {
        this.errorPlaceHolder = errorPlaceHolderResId;
        return this;
    }

    /** Swiping an image down closes the viewer. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.isEnableDragClose = enableDragClose;
        return this;
    }

    /** Swiping an image up closes the viewer too. */
    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.isEnableUpDragClose = enableUpDragClose;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        intent.putExtra(ImagePreviewActivity.EXTRA_ERROR_PLACEHOLDER, errorPlaceHolder);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, isEnableDragClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, isEnableUpDragClose);
        Context starter = context;
        reset();
        starter.startActivity(intent);
    }

    private void reset() {
        context = null;
        imageList = new ArrayList<>();
        index = 0;
        errorPlaceHolder = 0;
        isEnableDragClose = false;
        isEnableUpDragClose = false;
    }
}
