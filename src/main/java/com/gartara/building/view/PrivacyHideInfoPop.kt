/*
 * A full-screen popup that forwards taps on its four text views to one listener. The two clause
 * links report a position, and agree and disagree dismiss the popup before reporting.
 */
package com.gartara.building.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.gartara.building.R

/** The first-start popup: the two clause links, agree and disagree. */
class PrivacyHideInfoPop(context: Context) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.layout_privacy_pop, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {
    interface OnPopClickListener {
        /** 0 user agreement, 1 privacy policy. */
        fun onClause(position: Int)
        fun onAgree()
        fun onDisagree()
    }

    /**
     * Null until setOnPopClickListener is called: clause taps then do nothing, while agree and
     * disagree still dismiss the popup.
     */
    private var listener: OnPopClickListener? = null

    init {
        isOutsideTouchable = false
        (contentView as ViewGroup).apply {
            findViewById<View>(R.id.tv_user_rule).setOnClickListener { listener?.onClause(0) }
            findViewById<View>(R.id.tv_privacy_rule).setOnClickListener { listener?.onClause(1) }
            findViewById<View>(R.id.tv_agree).setOnClickListener {
                // Dismissing first means the popup is gone whatever the listener goes on to do.
                dismiss()
                listener?.onAgree()
            }
            findViewById<View>(R.id.tv_disagree).setOnClickListener {
                dismiss()
                listener?.onDisagree()
            }
        }
    }

    fun setOnPopClickListener(listener: OnPopClickListener) {
        this.listener = listener
    }

    fun show(anchor: View) {
        // Centred in the window that the anchor belongs to; the anchor only supplies that window.
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }
}
