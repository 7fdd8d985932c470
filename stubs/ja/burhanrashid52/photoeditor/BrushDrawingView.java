// Stand-in for BrushDrawingView of the PhotoEditor library: the served build has no such class
// and no CallBackRefresh. The drawing layer over the photo: it starts from the image given to
// drawImg and takes finger strokes in the brush colour, or, as eraser, strokes that clear. The
// strokes are written into the layer's pixels (discs of the brush size along the finger's path),
// so the layer drawn or captured is the mask itself. Strokes can be undone and redone.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrushDrawingView extends View {

    /** Told on the main thread when a stroke starts (actionDown) and when it ends (refresh). */
    public interface CallBackRefresh {
        void refresh();

        void actionDown();
    }

    /** A stroke in coordinates relative to the layer's size, so it survives a resize. */
    private static final class Stroke {
        final float size;
        final int color;
        float[] points = new float[16];
        int count;

        Stroke(float size, int color) {
            this.size = size;
            this.color = color;
        }

        void add(float x, float y) {
            if (count + 2 > points.length) {
                points = Arrays.copyOf(points, points.length * 2);
            }
            points[count++] = x;
            points[count++] = y;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke current;
    private Bitmap startImage;
    private Bitmap layer;
    private int[] layerPixels;
    private int brushColor = Color.BLACK;
    private float brushSize = 25;
    private boolean eraser;
    private boolean showPoint;
    private float pointX = -1;
    private float pointY = -1;
    private CallBackRefresh callBack;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(2);
        pointPaint.setColor(Color.WHITE);
    }

    public void setCB(CallBackRefresh callBack) {
        this.callBack = callBack;
    }

    void setBrushColor(int color) {
        brushColor = color;
    }

    void setBrushSize(float size) {
        brushSize = size;
        invalidate();
    }

    void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /** Shows or hides the circle that previews the brush size. */
    void setPoint(boolean show) {
        showPoint = show;
        invalidate();
    }

    /** Starts the layer anew from the image, stretched to the layer's size; strokes are dropped. */
    void drawImg(Bitmap bitmap) {
        startImage = bitmap;
        strokes.clear();
        undone.clear();
        current = null;
        rebuild();
    }

    int getStrokeCount() {
        return strokes.size();
    }

    boolean canUndo() {
        return !strokes.isEmpty();
    }

    boolean canRedo() {
        return !undone.isEmpty();
    }

    boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        undone.add(strokes.remove(strokes.size() - 1));
        rebuild();
        return true;
    }

    boolean redo() {
        if (undone.isEmpty()) {
            return false;
        }
        strokes.add(undone.remove(undone.size() - 1));
        rebuild();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layer == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brushSize / getWidth(), eraser ? Color.TRANSPARENT : brushColor);
                current.add(x / getWidth(), y / getHeight());
                paint(current, 0);
                moveAndShow(x, y);
                if (callBack != null) {
                    callBack.actionDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.add(x / getWidth(), y / getHeight());
                    paint(current, current.count - 4);
                    moveAndShow(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    if (callBack != null) {
                        callBack.refresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A stroke cut short (e.g. by a pinch in the zoom layout) is dropped.
                current = null;
                rebuild();
                return true;
            default:
                return false;
        }
    }

    private void moveAndShow(float x, float y) {
        pointX = x;
        pointY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        if (showPoint) {
            float cx = pointX < 0 ? getWidth() / 2f : pointX;
            float cy = pointY < 0 ? getHeight() / 2f : pointY;
            canvas.drawCircle(cx, cy, Math.max(1, brushSize / 2), pointPaint);
        }
    }

    /** Redraws the whole layer: the start image, then every stroke still done. */
    private void rebuild() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            layer = null;
            layerPixels = null;
            return;
        }
        layerPixels = new int[w * h];
        if (startImage != null) {
            Bitmap.createScaledBitmap(startImage, w, h, true).getPixels(layerPixels, 0, w, 0, 0, w, h);
        }
        if (layer == null || layer.getWidth() != w || layer.getHeight() != h) {
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        for (Stroke stroke : strokes) {
            stamp(stroke, 0, w, h);
        }
        layer.setPixels(layerPixels, 0, w, 0, 0, w, h);
        invalidate();
    }

    /** Writes the stroke from point index {@code from} on into the layer and shows the change. */
    private void paint(Stroke stroke, int from) {
        int w = layer.getWidth();
        int h = layer.getHeight();
        int[] box = stamp(stroke, Math.max(0, from), w, h);
        if (box[0] <= box[2] && box[1] <= box[3]) {
            layer.setPixels(layerPixels, box[1] * w + box[0], w, box[0], box[1],
                    box[2] - box[0] + 1, box[3] - box[1] + 1);
        }
        invalidate();
    }

    /**
     * Writes discs of the stroke's size along its path from point index {@code from} into the
     * pixel array; returns the bounds touched as {left, top, right, bottom}.
     */
    private int[] stamp(Stroke stroke, int from, int w, int h) {
        int[] box = {w, h, -1, -1};
        float radius = Math.max(0.5f, stroke.size * w / 2);
        float spacing = Math.max(1, radius / 4);
        float prevX = stroke.points[from] * w;
        float prevY = stroke.points[from + 1] * h;
        disc(prevX, prevY, radius, stroke.color, w, h, box);
        for (int i = from + 2; i < stroke.count; i += 2) {
            float x = stroke.points[i] * w;
            float y = stroke.points[i + 1] * h;
            int steps = (int) Math.ceil(Math.hypot(x - prevX, y - prevY) / spacing);
            for (int s = 1; s <= steps; s++) {
                float t = (float) s / steps;
                disc(prevX + (x - prevX) * t, prevY + (y - prevY) * t, radius, stroke.color, w, h, box);
            }
            prevX = x;
            prevY = y;
        }
        return box;
    }

    private void disc(float cx, float cy, float radius, int color, int w, int h, int[] box) {
        int top = Math.max(0, (int) Math.floor(cy - radius));
        int bottom = Math.min(h - 1, (int) Math.ceil(cy + radius));
        for (int y = top; y <= bottom; y++) {
            float dy = y + 0.5f - cy;
            float half = radius * radius - dy * dy;
            if (half < 0) {
                continue;
            }
            float dx = (float) Math.sqrt(half);
            int left = Math.max(0, (int) Math.ceil(cx - dx - 0.5f));
            int right = Math.min(w - 1, (int) Math.floor(cx + dx - 0.5f));
            if (left > right) {
                continue;
            }
            Arrays.fill(layerPixels, y * w + left, y * w + right + 1, color);
            box[0] = Math.min(box[0], left);
            box[1] = Math.min(box[1], y);
            box[2] = Math.max(box[2], right);
            box[3] = Math.max(box[3], y);
        }
    }
}
