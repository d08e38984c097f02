/*
 * A horizontal row, built in code, with a 16dp check-circle icon followed by a 14sp dark text
 * label. The label comes from the first MembershipDesView attribute, and a missing value shows as
 * empty text. The two-argument constructor delegates with defStyleAttr 0, so XML inflation reaches
 * the same init.
 */
package ig.ins.saver.video.downloader.app.membership

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import app.utils.DensityUtil

import ins.freevideodownload.pro.R

class MembershipDesView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MembershipDesView, defStyleAttr, 0)
        val text = a.getString(0)
        a.recycle()
        orientation = LinearLayoutCompat.HORIZONTAL
        // Clears any existing children before the icon and label are added, so this view holds
        // exactly those two.
        removeAllViews()
        val iv = AppCompatImageView(context, null)
        iv.layoutParams = ViewGroup.LayoutParams(DensityUtil.dpToPx(16f), DensityUtil.dpToPx(16f))
        iv.setImageResource(R.drawable.ic_common_vip_selectcircle)
        addView(iv)
        val tv = AppCompatTextView(context, null)
        tv.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv.setTextColor(Color.parseColor("#FF1D212C"))
        tv.includeFontPadding = false
        // A missing attribute comes back as null and becomes an empty label.
        tv.text = text ?: ""
        addView(tv)
        // addView replaced the plain ViewGroup.LayoutParams with LinearLayoutCompat params, so
        // this cast only works after addView. The 14dp marginStart sets the gap between the icon
        // and the label.
        val params = tv.layoutParams as LinearLayoutCompat.LayoutParams
        params.marginStart = DensityUtil.dpToPx(14f)
        tv.layoutParams = params
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
