/*
 * LinearSnapHelper that aligns an item's start edge with the list's padded start, instead of its
 * center. findSnapView picks the first visible item, or the next one when less than half of it is
 * showing. calculateDistanceToFinalSnap then measures how far that item's start is from the padded
 * start on each scrollable axis. When the last item is fully visible, no item is picked, so the
 * list is not pulled back from its end.
 */
package com.misalia.portrainphotospiral.ui.custom

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperHorizotal : LinearSnapHelper() {
    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Returns [x, y] offsets, with 0 on any axis the layout manager cannot scroll.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        out[0] = if (layoutManager.canScrollHorizontally()) {
            distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else {
            0
        }
        out[1] = if (layoutManager.canScrollVertically()) {
            distanceToStart(targetView, getVerticalHelper(layoutManager))
        } else {
            0
        }
        return out
    }

    /**
     * LinearLayoutManager uses the start-edge rule on its scroll axis; other layout managers keep
     * the default center snapping.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                getStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else {
                getStartView(layoutManager, getVerticalHelper(layoutManager))
            }
        } else {
            super.findSnapView(layoutManager)
        }
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // E.g. a child starting at 40 with 16 px of start padding gives 24, a 24 px scroll that
        // brings the child to the padding edge.
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    private fun getStartView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val isLastItem = (layoutManager
                .findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1)
            // No snap view is returned when nothing is visible or the last item is completely
            // shown.
            if (firstPosition == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }
            val child = layoutManager.findViewByPosition(firstPosition)
            // E.g. a 300 px item whose end is at 200 meets 200 >= 150 and is kept; with its end at
            // 100, the next item is chosen.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                && helper.getDecoratedEnd(child) > 0
            ) {
                return child
            } else {
                return if (layoutManager
                        .findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1
                ) {
                    null
                } else {
                    layoutManager.findViewByPosition(firstPosition + 1)
                }
            }
        }
        return super.findSnapView(layoutManager)
    }

    /**
     * Created on first use and then reused, whichever layoutManager later calls pass in.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }

        return mVerticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }
}
