/*
 * Builds a title bar on ConstraintLayout: it inflates its view binding into itself, reads the
 * TitleLayout XML attributes once in init, and applies them to the status-bar spacer, the back
 * button, the centred title and an optional left title. The back button gets a BackButtonListener
 * built from the context. After construction, setRightBtnVisiable only changes the visibility of
 * the menu view.
 */
package com.eldatix.xyxtzc.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.eldatix.xyxtzc.R
import com.eldatix.xyxtzc.databinding.LayoutTitleBinding

class TitleLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Property initialisers and init blocks run in declaration order, so the binding already
     * exists when init uses it.
     */
    val binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 1. 从 XML 获取自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout)
        val backgroundColor =
            ta.getColor(R.styleable.TitleLayout_titleBackgroundColor, ContextCompat.getColor(context, R.color.common_white))
        val backIcon= ta.getResourceId(R.styleable.TitleLayout_backIconRes, R.drawable.ic_back_black)
        val isShowBack = ta.getBoolean(R.styleable.TitleLayout_isShowBack,true)
        val titleColor =
            ta.getColor(
                R.styleable.TitleLayout_titleTextColor,
                ContextCompat.getColor(context, R.color.common_white)
            )
        // The default is 16sp converted to pixels and truncated. For example, a scale factor of
        // 2.0 gives 32px.
        val titleSize = ta.getDimensionPixelSize(
            R.styleable.TitleLayout_titleTextSize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16F, context.resources.displayMetrics
            ).toInt()
        )
        val titleText = ta.getString(R.styleable.TitleLayout_titleText)
        val statusBarColor =
            ta.getColor(R.styleable.TitleLayout_statusBarColor, ContextCompat.getColor(context, R.color.common_white))

        val leftTitle =
            ta.getString(R.styleable.TitleLayout_leftTitleText)
        // A TypedArray must not be read after recycle, so every attribute is fetched before this
        // call.
        ta.recycle()

        // 2. 应用属性
        binding.clTitleBar.setBackgroundColor(backgroundColor)
        binding.vStatusbar.setBackgroundColor(statusBarColor)
        binding.root.setBackgroundColor(backgroundColor)
        binding.ivBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
        if (!isShowBack) {
            val params = binding.tvLeftTitleText.layoutParams as ConstraintLayout.LayoutParams
            // With the back icon gone the left title anchors to the parent's left edge.
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            // A 12dp start margin is converted to whole pixels by truncation, so it stays 12px at
            // density 1.0.
            params.marginStart = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12F, context.resources.displayMetrics
            ).toInt()
            binding.tvLeftTitleText.layoutParams = params
        }
        binding.ivBack.setImageResource(backIcon)
        binding.ivBack.setOnClickListener(BackButtonListener(context))

        binding.tvTitleText.setTextColor(titleColor)
        // titleSize is already in pixels, so the PX unit keeps it from being scaled a second time.
        binding.tvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        binding.tvTitleText.text = titleText
        binding.tvTitleText.isSelected = true
        // The spacer's height comes from the platform dimension named status_bar_height, which is
        // looked up by name.
        binding.vStatusbar.layoutParams.height =
            context.resources.getDimensionPixelSize(context.resources.getIdentifier("status_bar_height", "dimen", "android"))
        // A left title replaces the centred title. Without one, both views keep their visibility
        // from the layout.
        if (leftTitle != null) {
            binding.tvLeftTitleText.visibility = View.VISIBLE
            binding.tvLeftTitleText.text = leftTitle
            binding.tvTitleText.visibility = View.GONE
        }
    }

    /**
     * 设置右侧按钮的可见性
     * @param visiable 可见性，如 View.VISIBLE 或 View.GONE
     */
    fun setRightBtnVisiable(visiable: Int) {
        binding.tvMenu.visibility = visiable
    }
}
