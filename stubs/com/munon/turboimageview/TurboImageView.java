// Stand-in for TurboImageView (not served by the registry; the code also uses many members the
// published one lacks). A view of stacked bitmap layers over a background: the first object (a
// placeholder, or the spiral's back part), the person above it, the spiral's front part on top.
// The person and the spiral can be dragged when allowed. For saving, the view is made larger and
// the ratio setters scale the layers with it. The whole picture is composed on the pixel array and
// drawn as one bitmap, so the view's background bitmap is part of it.
package com.munon.turboimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TurboImageView extends View {

    /** One layer: its bitmap, its size on screen and where its centre sits. */
    public static final class ImageObject {
        final Bitmap bitmap;
        /** Size and centre offset from the view's centre, before the save ratio. */
        final float width;
        final float height;
        float offsetX;
        float offsetY;
        float ratio = 1f;
        private Bitmap scaled;

        ImageObject(Bitmap bitmap, float width, float height) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }

        /** The bitmap fitted into a box of w x h, or at its own size when the box is empty. */
        static ImageObject fitted(Bitmap bitmap, float w, float h) {
            if (w <= 0 || h <= 0) {
                return new ImageObject(bitmap, bitmap.getWidth(), bitmap.getHeight());
            }
            float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
            return new ImageObject(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
        }

        float left(int viewWidth) {
            return viewWidth / 2f + (offsetX - width / 2) * ratio;
        }

        float top(int viewHeight) {
            return viewHeight / 2f + (offsetY - height / 2) * ratio;
        }

        boolean contains(float x, float y, int viewWidth, int viewHeight) {
            float left = left(viewWidth);
            float top = top(viewHeight);
            return x >= left && x <= left + width * ratio && y >= top && y <= top + height * ratio;
        }

        Bitmap scaledBitmap() {
            int w = Math.max(1, Math.round(width * ratio));
            int h = Math.max(1, Math.round(height * ratio));
            if (scaled == null || scaled.getWidth() != w || scaled.getHeight() != h) {
                scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
            return scaled;
        }
    }

    private final Paint selectionPaint = new Paint();
    private ImageObject objectFirst;
    private ImageObject spiralFront;
    private ImageObject person;
    private boolean movePerson;
    private boolean moveSpiral;
    private boolean drawSelection;
    private Bitmap bmBackGround;
    private ImageObject selected;
    private float lastX;
    private float lastY;
    private Bitmap composed;
    private boolean composedStale = true;
    private Drawable composedBackground;

    public TurboImageView(Context context) {
        this(context, null);
    }

    public TurboImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurboImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3);
        selectionPaint.setColor(Color.WHITE);
    }

    /** Adds the bitmap fitted into w x h (its own size if 0), centred: the first object, then the person. */
    public synchronized void addObject(Context context, Bitmap bitmap, int w, int h) {
        ImageObject object = ImageObject.fitted(bitmap, w, h);
        if (objectFirst == null && person == null) {
            objectFirst = object;
        } else {
            person = object;
        }
        changed();
    }

    /** Puts the bitmap in the person's place and size; with no bitmap the person is removed. */
    public synchronized void replaceObjectPerson(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            person = null;
        } else if (person == null) {
            person = ImageObject.fitted(bitmap, getWidth(), getHeight());
        } else {
            ImageObject old = person;
            person = ImageObject.fitted(bitmap, old.width, old.height);
            person.offsetX = old.offsetX;
            person.offsetY = old.offsetY;
            person.ratio = old.ratio;
        }
        changed();
    }

    /** Sets the spiral's back part (the first object) and front part, each fitted into w x h. */
    public synchronized void replaceObjectSpiral(Context context, Bitmap back, Bitmap front, int w, int h) {
        ImageObject old = objectFirst != null ? objectFirst : spiralFront;
        objectFirst = back == null ? null : ImageObject.fitted(back, w, h);
        spiralFront = front == null ? null : ImageObject.fitted(front, w, h);
        for (ImageObject part : new ImageObject[]{objectFirst, spiralFront}) {
            if (part != null && old != null) {
                part.offsetX = old.offsetX;
                part.offsetY = old.offsetY;
                part.ratio = old.ratio;
            }
        }
        if (selected != null && selected != person) {
            selected = null;
        }
        changed();
    }

    /**
     * Puts the person back to its starting place: the bitmap (or the current one) fitted into
     * w x h, with its point (cx, cy) at the view's centre.
     */
    public synchronized void resetPosPerson(Context context, Bitmap bitmap, float cx, float cy, int w, int h) {
        Bitmap source = bitmap != null ? bitmap : person != null ? person.bitmap : null;
        if (source == null) {
            return;
        }
        person = ImageObject.fitted(source, w, h);
        float scale = person.width / source.getWidth();
        person.offsetX = (source.getWidth() / 2f - cx) * scale;
        person.offsetY = (source.getHeight() / 2f - cy) * scale;
        changed();
    }

    public synchronized boolean getMovePerson() {
        return movePerson;
    }

    public synchronized void setMovePerson(boolean movePerson) {
        this.movePerson = movePerson;
    }

    public synchronized boolean getMoveSpiral() {
        return moveSpiral;
    }

    public synchronized void setMoveSpiral(boolean moveSpiral) {
        this.moveSpiral = moveSpiral;
    }

    /** Whether the dragged layer is outlined. */
    public synchronized void setDrawFalse(boolean drawSelection) {
        this.drawSelection = drawSelection;
        changed();
    }

    public synchronized ImageObject getObjectFirst() {
        return objectFirst;
    }

    /** Scales the person's size and offset by the ratio (1 is the on-screen size). */
    public synchronized void setRatioPerSon(float ratio) {
        if (person != null) {
            person.ratio = ratio;
        }
        changed();
    }

    /** Scales the first object and the spiral's front part by the ratio. */
    public synchronized void setRatioFirst(float ratio) {
        if (objectFirst != null) {
            objectFirst.ratio = ratio;
        }
        if (spiralFront != null) {
            spiralFront.ratio = ratio;
        }
        changed();
    }

    public synchronized Bitmap getBmBackGround() {
        return bmBackGround;
    }

    /** A bitmap drawn over the whole view under the layers, in place of the view's background. */
    public synchronized void setBmBackGround(Bitmap bmBackGround) {
        this.bmBackGround = bmBackGround;
        changed();
    }

    public synchronized void deselectAll() {
        selected = null;
        changed();
    }

    public synchronized void removeAllObjects() {
        objectFirst = null;
        spiralFront = null;
        person = null;
        selected = null;
        changed();
    }

    private void changed() {
        composedStale = true;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (this) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    selected = null;
                    if (moveSpiral && spiralFront != null && spiralFront.contains(x, y, getWidth(), getHeight())) {
                        selected = spiralFront;
                    } else if (movePerson && person != null && person.contains(x, y, getWidth(), getHeight())) {
                        selected = person;
                    } else if (moveSpiral && objectFirst != null && objectFirst.contains(x, y, getWidth(), getHeight())) {
                        selected = objectFirst;
                    }
                    lastX = x;
                    lastY = y;
                    changed();
                    return selected != null;
                case MotionEvent.ACTION_MOVE:
                    if (selected == null) {
                        return false;
                    }
                    // The spiral's two parts move together.
                    ImageObject[] moving = selected == person ? new ImageObject[]{person}
                            : new ImageObject[]{objectFirst, spiralFront};
                    for (ImageObject object : moving) {
                        if (object != null) {
                            object.offsetX += (x - lastX) / object.ratio;
                            object.offsetY += (y - lastY) / object.ratio;
                        }
                    }
                    lastX = x;
                    lastY = y;
                    changed();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    return selected != null;
                default:
                    return false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        synchronized (this) {
            Drawable background = getBackground();
            if (composedStale || composed == null || composed.getWidth() != w || composed.getHeight() != h
                    || background != composedBackground) {
                compose(w, h, background);
            }
            canvas.drawBitmap(composed, 0, 0, null);
            if (drawSelection && selected != null) {
                float left = selected.left(w);
                float top = selected.top(h);
                canvas.drawRect(left, top, left + selected.width * selected.ratio,
                        top + selected.height * selected.ratio, selectionPaint);
            }
        }
    }

    /** Background stretched to the view, then each layer laid over it (source over). */
    private void compose(int w, int h, Drawable background) {
        composedStale = false;
        composedBackground = background;
        int[] out = new int[w * h];
        Bitmap base = bmBackGround;
        if (base == null && background instanceof BitmapDrawable) {
            base = ((BitmapDrawable) background).getBitmap();
        }
        if (base != null) {
            Bitmap.createScaledBitmap(base, w, h, true).getPixels(out, 0, w, 0, 0, w, h);
        }
        for (ImageObject object : new ImageObject[]{objectFirst, person, spiralFront}) {
            if (object != null) {
                blend(out, w, h, object.scaledBitmap(), Math.round(object.left(w)), Math.round(object.top(h)));
            }
        }
        if (composed == null || composed.getWidth() != w || composed.getHeight() != h) {
            composed = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        composed.setPixels(out, 0, w, 0, 0, w, h);
    }

    private static void blend(int[] out, int w, int h, Bitmap layer, int left, int top) {
        int x0 = Math.max(0, left), y0 = Math.max(0, top);
        int x1 = Math.min(w, left + layer.getWidth()), y1 = Math.min(h, top + layer.getHeight());
        if (x0 >= x1 || y0 >= y1) {
            return;
        }
        int rw = x1 - x0;
        int[] row = new int[rw];
        for (int y = y0; y < y1; y++) {
            layer.getPixels(row, 0, rw, x0 - left, y - top, rw, 1);
            for (int i = 0; i < rw; i++) {
                int src = row[i];
                int sa = src >>> 24;
                if (sa == 0) {
                    continue;
                }
                int index = y * w + x0 + i;
                if (sa == 255) {
                    out[index] = src;
                    continue;
                }
                int dst = out[index];
                int da = (dst >>> 24) * (255 - sa) / 255;
                int a = sa + da;
                int r = (((src >> 16) & 0xFF) * sa + ((dst >> 16) & 0xFF) * da) / a;
                int g = (((src >> 8) & 0xFF) * sa + ((dst >> 8) & 0xFF) * da) / a;
                int b = ((src & 0xFF) * sa + (dst & 0xFF) * da) / a;
                out[index] = a << 24 | r << 16 | g << 8 | b;
            }
        }
    }
}
