// Stand-in for CropImageView of SimpleCropView (not served by the registry). Shows a photo with a
// crop frame: the largest frame of the mode's proportions that fits the image, times the initial
// frame scale, centred. The frame can be dragged, and resized from its corners (keeping its
// proportions except in FREE). The photo is decoded with BitmapFactory on a background thread;
// callbacks arrive on the main thread. The frame is kept relative to the image, so cropAsync cuts
// the same part out of the full-size file that croppedBitmap cuts out of the loaded image.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {

    public enum CropMode { FIT_IMAGE, RATIO_3_4, SQUARE, FREE, CUSTOM }

    /** Longest side of the image shown for cropping; cropAsync works on the full-size file. */
    private static final int MAX_LOADED_SIDE = 2048;
    private static final float TOUCH_SLOP_DP = 24;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "CropImageView");
        thread.setDaemon(true);
        return thread;
    });

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(LoadCallback callback) {
            WORKER.execute(() -> {
                try {
                    Bitmap bitmap = decode(uri, MAX_LOADED_SIDE);
                    mainHandler.post(() -> {
                        setLoaded(bitmap);
                        callback.onSuccess(bitmap);
                    });
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            });
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap loaded;
    /** The frame in image pixels of the loaded bitmap; null until an image is loaded. */
    private RectF frame;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float initialFrameScale = 1f;
    /** Dragging: -1 none, 0 the whole frame, 1..4 the corner left-top, right-top, right-bottom, left-bottom. */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    /** Cuts the frame out of the full-size image read from the uri; may be called from any thread. */
    public void cropAsync(Uri uri, CropCallback callback) {
        WORKER.execute(() -> {
            try {
                RectF relative = relativeFrame();
                if (relative == null) {
                    throw new IllegalStateException("No image loaded");
                }
                Bitmap full = decode(uri, 0);
                Bitmap cropped = cut(full, relative);
                mainHandler.post(() -> callback.onSuccess(cropped));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    /** The frame cut out of the loaded image, or null before an image is loaded. */
    public Bitmap getCroppedBitmap() {
        Bitmap image;
        RectF relative;
        synchronized (this) {
            image = loaded;
            relative = relativeFrame();
        }
        return image == null || relative == null ? null : cut(image, relative);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Scale of the starting frame against the largest one that fits; applies from the next mode set. */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = scale;
    }

    private synchronized void setLoaded(Bitmap bitmap) {
        loaded = bitmap;
        setImageBitmap(bitmap);
        resetFrame();
    }

    private synchronized void resetFrame() {
        if (loaded == null) {
            return;
        }
        float imageW = loaded.getWidth();
        float imageH = loaded.getHeight();
        float ratio = ratioWidthToHeight();
        float w = imageW;
        float h = imageW / ratio;
        if (h > imageH) {
            h = imageH;
            w = imageH * ratio;
        }
        w *= initialFrameScale;
        h *= initialFrameScale;
        frame = new RectF((imageW - w) / 2, (imageH - h) / 2, (imageW + w) / 2, (imageH + h) / 2);
        invalidate();
    }

    private float ratioWidthToHeight() {
        switch (cropMode) {
            case RATIO_3_4:
                return 3f / 4f;
            case SQUARE:
                return 1f;
            case CUSTOM:
                return (float) customRatioX / customRatioY;
            default:
                return (float) loaded.getWidth() / loaded.getHeight();
        }
    }

    /** The frame as fractions of the image's width and height. */
    private synchronized RectF relativeFrame() {
        if (loaded == null || frame == null) {
            return null;
        }
        float w = loaded.getWidth();
        float h = loaded.getHeight();
        return new RectF(frame.left / w, frame.top / h, frame.right / w, frame.bottom / h);
    }

    private static Bitmap cut(Bitmap image, RectF relative) {
        int x = Math.max(0, Math.round(relative.left * image.getWidth()));
        int y = Math.max(0, Math.round(relative.top * image.getHeight()));
        int w = Math.max(1, Math.min(image.getWidth() - x, Math.round(relative.width() * image.getWidth())));
        int h = Math.max(1, Math.min(image.getHeight() - y, Math.round(relative.height() * image.getHeight())));
        return Bitmap.createBitmap(image, x, y, w, h);
    }

    /** Decodes the image; when maxSide is above 0, halves it while it is longer than that. */
    private Bitmap decode(Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            options.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /** Where the loaded image shows in the view (fitted and centred), and its scale. */
    private float imageScale() {
        return Math.min((float) getWidth() / loaded.getWidth(), (float) getHeight() / loaded.getHeight());
    }

    private float imageLeft(float scale) {
        return (getWidth() - loaded.getWidth() * scale) / 2;
    }

    private float imageTop(float scale) {
        return (getHeight() - loaded.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            if (loaded == null || frame == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float scale = imageScale();
            float left = imageLeft(scale);
            float top = imageTop(scale);
            float fl = left + frame.left * scale, ft = top + frame.top * scale;
            float fr = left + frame.right * scale, fb = top + frame.bottom * scale;
            float il = left, it = top;
            float ir = left + loaded.getWidth() * scale, ib = top + loaded.getHeight() * scale;
            canvas.drawRect(il, it, ir, ft, dimPaint);
            canvas.drawRect(il, fb, ir, ib, dimPaint);
            canvas.drawRect(il, ft, fl, fb, dimPaint);
            canvas.drawRect(fr, ft, ir, fb, dimPaint);
            canvas.drawRect(fl, ft, fr, fb, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (this) {
            if (loaded == null || frame == null || getWidth() == 0 || getHeight() == 0) {
                return false;
            }
            float scale = imageScale();
            // Finger position in image pixels.
            float x = (event.getX() - imageLeft(scale)) / scale;
            float y = (event.getY() - imageTop(scale)) / scale;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = touchedPart(x, y, TOUCH_SLOP_DP * getResources().getDisplayMetrics().density / scale);
                    lastX = x;
                    lastY = y;
                    return dragging >= 0;
                case MotionEvent.ACTION_MOVE:
                    if (dragging == 0) {
                        moveFrame(x - lastX, y - lastY);
                    } else if (dragging > 0) {
                        moveCorner(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return dragging >= 0;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean handled = dragging >= 0;
                    dragging = -1;
                    return handled;
                default:
                    return false;
            }
        }
    }

    private int touchedPart(float x, float y, float slop) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                return i + 1;
            }
        }
        return frame.contains(x, y) ? 0 : -1;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(loaded.getWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(loaded.getHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y), the opposite corner staying where it is. */
    private void moveCorner(float x, float y) {
        float minSide = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density / imageScale();
        boolean left = dragging == 1 || dragging == 4;
        boolean top = dragging == 1 || dragging == 2;
        float fixedX = left ? frame.right : frame.left;
        float fixedY = top ? frame.bottom : frame.top;
        float maxW = left ? fixedX : loaded.getWidth() - fixedX;
        float maxH = top ? fixedY : loaded.getHeight() - fixedY;
        float w = Math.max(minSide, Math.min(maxW, Math.abs(x - fixedX)));
        float h = Math.max(minSide, Math.min(maxH, Math.abs(y - fixedY)));
        if (cropMode != CropMode.FREE) {
            float ratio = ratioWidthToHeight();
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        frame.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
