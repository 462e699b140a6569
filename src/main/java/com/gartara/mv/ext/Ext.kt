/*
 * Toast and dp helpers; showToast needs GrassMV.init to have run first.
 */
package com.gartara.mv.ext

import android.content.res.Resources
import android.widget.Toast
import com.gartara.mv.app.GrassMV

val String.showToast: Unit
    get() = Toast.makeText(GrassMV.context, this, Toast.LENGTH_SHORT).show()

/**
 * For example, 3 dp at density 1.5 gives 4.5 + 0.5, which truncates to 5.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
