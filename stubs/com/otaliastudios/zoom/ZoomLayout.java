// Stand-in for ZoomLayout of the ZoomLayout library: the served build lacks setZoom, setRf and
// RefreshFilter, which the code uses. A layout that pinch-zooms and two-finger pans its children
// while zoom is on; one finger goes through to the children (the brush draws with it). The
// RefreshFilter hears of every change of zoom.
package com.otaliastudios.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {

    public interface RefreshFilter {
        void resfreshFilter();
    }

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private boolean zoomEnabled = true;
    private RefreshFilter refreshFilter;
    private float zoom = 1f;
    private float panX;
    private float panY;
    /** Span and focus of the two fingers at the last pinch event; span 0 when no pinch is on. */
    private float lastSpan;
    private float lastFocusX;
    private float lastFocusY;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoom(boolean enabled) {
        zoomEnabled = enabled;
        lastSpan = 0;
    }

    public void setRf(RefreshFilter refreshFilter) {
        this.refreshFilter = refreshFilter;
    }

    /** Sets the zoom (the current one if null) with the content centred. */
    public void moveToCenter(Float zoom, boolean animate) {
        float newZoom = zoom == null ? this.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        panX = 0;
        panY = 0;
        applyTransform(newZoom, animate);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return zoomEnabled && ev.getPointerCount() >= 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zoomEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() < 2) {
                    break;
                }
                float dx = ev.getX(1) - ev.getX(0);
                float dy = ev.getY(1) - ev.getY(0);
                float span = (float) Math.hypot(dx, dy);
                float focusX = (ev.getX(0) + ev.getX(1)) / 2;
                float focusY = (ev.getY(0) + ev.getY(1)) / 2;
                if (lastSpan > 0 && span > 0) {
                    panX += focusX - lastFocusX;
                    panY += focusY - lastFocusY;
                    applyTransform(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * span / lastSpan)), false);
                }
                lastSpan = span;
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastSpan = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /** Scales the children about their centres and moves them, the content kept over the frame. */
    private void applyTransform(float newZoom, boolean animate) {
        boolean zoomChanged = newZoom != zoom;
        zoom = newZoom;
        float maxPanX = getWidth() * (zoom - 1) / 2;
        float maxPanY = getHeight() * (zoom - 1) / 2;
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (animate) {
                child.animate().scaleX(zoom).scaleY(zoom).translationX(panX).translationY(panY);
            } else {
                child.setScaleX(zoom);
                child.setScaleY(zoom);
                child.setTranslationX(panX);
                child.setTranslationY(panY);
            }
        }
        if (zoomChanged && refreshFilter != null) {
            refreshFilter.resfreshFilter();
        }
    }
}
