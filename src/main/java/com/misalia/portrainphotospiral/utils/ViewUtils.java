/*
 * Tracks touch-gesture state for dragging, rotating and zooming a bitmap through an Android
 * Matrix. Callers set mCurrentMode and seed the baselines (mDownX/mDownY for a drag; mOldDistance,
 * mOldRotation and mMidPoint for two fingers), then pass each move event to handleCurrentMode.
 * That method posts incremental changes onto the given matrix and stores the latest deltas in dx,
 * dy and rotate. The helpers read the first two pointers and return zero or an empty point when
 * fewer exist.
 */
package com.misalia.portrainphotospiral.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

public class ViewUtils {
    public final float pointerLimitDis;
    /**
     * Divisor for the zoom ratio, set to 1 by the constructor.
     */
    public float mOldDistance;
    public float mOldRotation;
    public float mDownX;
    public float mDownY;
    public PointF mMidPoint;
    public float oldDis;
    public enum ActionMode {
        NONE,
        DRAG,
        ZOOM_WITH_TWO_FINGER,
        ZOOM_WITH_ICON,
        DELETE,
        FLIP_HORIZONTAL,
        CLICK
    }
    /**
     * Running product of every zoom factor actually applied, compared against min and max.
     */
    public float scaleCurrent = 1f;
    /**
     * dx and dy keep the last non-zero drag step, and rotate keeps the last rotation step in
     * degrees.
     */
    public float dx = 0;
    public float dy = 0;
    public float rotate = 0;

    public ActionMode mCurrentMode = ActionMode.NONE;
    public ViewUtils(){
        pointerLimitDis = 20f;
        mOldDistance = 1f;
        mOldRotation = 0f;
        oldDis = 0f;
    }
    /**
     * Returns 0 unless exactly two pointers are down.
     */
    public float spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }
    public void handleCurrentMode(MotionEvent event, Matrix imgMatrix, Bitmap mBitmap, float min, float max) {
        switch (mCurrentMode) {
            case NONE:
                break;
            case DRAG:
                // Translates by the movement since the previous event. Moving the anchor
                // afterwards keeps the next step incremental: down at x=100, then 130, gives 30,
                // then 135 gives 5.
                imgMatrix.postTranslate(event.getX() - mDownX, event.getY()
                        - mDownY);
                if (event.getX() - mDownX != 0.0)
                    dx = event.getX() - mDownX;
                if (event.getY() - mDownY != 0.0)
                    dy = event.getY() - mDownY;

                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case FLIP_HORIZONTAL:
                break;
            case ZOOM_WITH_TWO_FINGER:
                // mMidPoint must already be set, because it is dereferenced below.
                float newDistance = calculateDistance(event);
                float newRotation = calculateRotation(event);
                // Fingers 200 apart before and 220 now give 1.1.
                float totalScale = newDistance / mOldDistance;
                imgMatrix.postRotate(newRotation - mOldRotation, mMidPoint.x, mMidPoint.y);
                rotate = newRotation - mOldRotation;
                // Scaling is only applied while inside [min, max], or when it moves back towards that range
                if (scaleCurrent > min && scaleCurrent < max) {
                    scaleCurrent = scaleCurrent * totalScale;
                    imgMatrix.postScale(totalScale, totalScale, mMidPoint.x, mMidPoint.y);
                } else if (scaleCurrent > max && totalScale < 1) {
                    scaleCurrent = scaleCurrent * totalScale;
                    imgMatrix.postScale(totalScale, totalScale, mMidPoint.x, mMidPoint.y);
                } else if (scaleCurrent < min && totalScale > 1) {
                    scaleCurrent = scaleCurrent * totalScale;
                    imgMatrix.postScale(totalScale, totalScale, mMidPoint.x, mMidPoint.y);
                }

                // Rebases the distance and angle on this event, so the next ratio and rotation are
                // relative steps.
                mOldDistance = calculateDistance(event);
                mOldRotation = calculateRotation(event);
                break;
            default:
                break;
        }

    }
    public float calculateDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the angle, in degrees, of the line between the first two pointers.
     */
    public float calculateRotation(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        double x = event.getX(0) - event.getX(1);
        // atan2 yields an angle from -180 to 180 degrees.
        double radians = Math.atan2(event.getY(0) - event.getY(1), x);
        return (float) Math.toDegrees(radians);
    }
    public PointF calculateMidPoint(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return new PointF();
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(x, y);
    }

}
