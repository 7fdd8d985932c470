// Stand-in for PhotoEditorView of the PhotoEditor library: the served build lacks mbrush,
// setPoint and drawImg. The photo (source) with the drawing layer (mbrush) laid exactly over the
// area where the photo shows, both fitted into this view and centred.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoEditorView extends FrameLayout {

    private final ImageView source;
    private final BrushDrawingView mbrush;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_XY);
        mbrush = new BrushDrawingView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mbrush, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public ImageView getSource() {
        return source;
    }

    public BrushDrawingView getMbrush() {
        return mbrush;
    }

    /** Shows or hides the brush-size circle, which must be hidden before the layer is captured. */
    public void setPoint(boolean show) {
        mbrush.setPoint(show);
    }

    /** Gives the drawing layer its starting content. */
    public void drawImg(Bitmap bitmap) {
        mbrush.drawImg(bitmap);
    }

    /** Both children take the largest size of the photo's proportions that fits. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        Drawable photo = source.getDrawable();
        if (photo != null && photo.getIntrinsicWidth() > 0 && photo.getIntrinsicHeight() > 0) {
            float scale = Math.min((float) width / photo.getIntrinsicWidth(),
                    (float) height / photo.getIntrinsicHeight());
            width = Math.round(photo.getIntrinsicWidth() * scale);
            height = Math.round(photo.getIntrinsicHeight() * scale);
        }
        int w = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        source.measure(w, h);
        mbrush.measure(w, h);
    }
}
