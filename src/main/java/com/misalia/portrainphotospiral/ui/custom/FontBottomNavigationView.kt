/*
 * Bottom navigation bar that, on every layout pass, turns off shifting mode on its menu view by
 * reflection and sets one font on each item's labels. The first child is assumed to be the menu
 * view. Each item's second child is assumed to be a BaselineLayout holding two text views.
 */
package com.misalia.portrainphotospiral.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.misalia.portrainphotospiral.R

class FontBottomNavigationView : BottomNavigationView {
    private var fontFace: Typeface? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val menuView = getChildAt(0) as ViewGroup
        val nbTabs = menuView.childCount
        // Loaded once and reused on later layouts.
        if (fontFace == null) {
            fontFace = ResourcesCompat.getFont(context, R.font.rw_regular)
        }
        try {
            // Reflection on a private field; if the field is missing, the exception is printed and
            // layout goes on.
            val shiftMod = menuView.javaClass.getDeclaredField("mShiftingMode")
            shiftMod.isAccessible = true
            shiftMod.setBoolean(menuView, false)
            shiftMod.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        for (i in 0 until nbTabs) {
            // Each tab has its own try, so a tab with an unexpected structure is skipped without
            // affecting the others.
            try {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                val itemView =
                    (item.getChildAt(1) as BaselineLayout).getChildAt(0) as AppCompatTextView
                itemView.typeface = fontFace
                (item.getChildAt(1) as BaselineLayout).getChildAt(1).let {
                    val itemView = it as AppCompatTextView
                    itemView.typeface = fontFace
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
