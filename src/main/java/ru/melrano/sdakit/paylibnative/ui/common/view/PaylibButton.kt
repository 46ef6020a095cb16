/*
 * Provides a rounded, ripple-enabled button whose colors, icon and label come from a ButtonStyle
 * that PaylibButtonStyler resolves. Setting style applies the resolved values at once, while
 * animateStyle fades the icon and label and blends the colors toward them over 500 ms. The private
 * fields backgroundColor, textColor and icon keep the last committed values, so each color
 * animation starts from the color that was last set rather than from any color still
 * mid-animation.
 */
package ru.melrano.sdakit.paylibnative.ui.common.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import ru.melrano.sdakit.paylibnative.ui.R
import ru.melrano.sdakit.paylibnative.ui.databinding.PaylibButtonBinding

/**
 * Button component with configurable background / text / icon color.
 */
internal class PaylibButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val styler = PaylibButtonStyler(context)

    private var backgroundColor = Color.WHITE
    /**
     * Only the backing field is set by the initializer, so the setter first runs from init. The
     * label changes only when the resolved style has text, so a style without text keeps the
     * current label.
     */
    internal var style: ButtonStyle = ButtonStyle.Default()
        set(value) {
            val resolved = styler.resolve(value)
            setCustomBackgroundColor(resolved.backgroundColor)
            setTextColor(resolved.textColor)
            setIcon(resolved.icon)
            resolved.text?.let {
                text = it
            }
            field = value
        }

    internal var enabled: Boolean = true
        set(value) {
            super.setEnabled(value)
            // Disabled buttons are dimmed to 40% opacity, and the alpha goes back to full when
            // they are enabled again.
            super.setAlpha(if (value) 1f else 0.4f)
            field = value
        }

    private var textColor = Color.WHITE
    private var icon = null as Drawable?

    internal var text = null as CharSequence?
        set(value) {
            binding.text.text = value
            field = value
        }

    /**
     * This must be declared before init, because init calls the style and text setters, which
     * write to the inflated views.
     */
    private val binding = PaylibButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PaylibButton,
            0, 0
        ).apply {
            try {
                // A missing paylib_button_style attribute reads as 0, which is Default.
                style = styleFromCode(getInt(R.styleable.PaylibButton_paylib_button_style, 0))
                // Missing text becomes an empty string, which is written to the label.
                text = getString(R.styleable.PaylibButton_android_text) ?: ""
                enabled = getBoolean(R.styleable.PaylibButton_android_enabled, true)
            } finally {
                recycle()
            }
        }
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.paylib_native_button_fixed_height)
        gravity = Gravity.CENTER
        val cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.paylib_native_payment_button_corner_radius)
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // Takes the ripple from the theme's selectableItemBackground and uses it as the
        // foreground, so it draws over the custom background color.
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val width = view?.width ?: 0
                val height = view?.height ?: 0
                // The outline is recomputed from the view's current size, so the rounded corners
                // follow any later resizing.
                outline?.setRoundRect(0, 0, width, height, cornerRadius)
            }
        }
        // Without this, the background and ripple would be drawn with square corners.
        clipToOutline = true
    }

    // Maps the paylib_button_style attribute value to a button style
    private fun styleFromCode(value: Int): ButtonStyle {
        // Any code outside 0 to 4 falls back to Default.
        return when (value) {
            0 -> ButtonStyle.Default()
            1 -> ButtonStyle.Secondary()
            2 -> ButtonStyle.Primary
            3 -> ButtonStyle.Link
            4 -> ButtonStyle.Ghost
            else -> ButtonStyle.Default()
        }
    }

    private fun setCustomBackgroundColor(@ColorInt value: Int) {
        setBackgroundColor(value)
        backgroundColor = value
    }

    private fun setIcon(value: Drawable?) {
        binding.icon.setImageDrawable(value)
        icon = value
        // GONE rather than INVISIBLE, so a null icon takes no space and the label stays centered.
        binding.icon.visibility = if (value != null) View.VISIBLE else View.GONE
    }

    private fun setTextColor(@ColorInt value: Int) {
        binding.text.setTextColor(value)
        textColor = value
    }

    fun animateBackgroundColor(@ColorInt color: Int) {
        val colorAnimation = ValueAnimator().apply {
            setIntValues(backgroundColor, color)
            setEvaluator(ArgbEvaluator())
            duration = 500
            // Each frame calls setBackgroundColor directly and leaves backgroundColor unchanged
            // until onEnd stores the target.
            addUpdateListener { animator ->
                setBackgroundColor(animator.animatedValue as Int)
            }
            addListener(onEnd = {
                setCustomBackgroundColor(color)
            })
        }
        colorAnimation.start()
    }

    fun animateTextColor(@ColorInt color: Int) {
        val colorAnimation = ValueAnimator().apply {
            // Begins from the last committed text color, not from the color currently drawn.
            setIntValues(textColor, color)
            setEvaluator(ArgbEvaluator())
            duration = 500
            addUpdateListener { animator ->
                binding.text.setTextColor(animator.animatedValue as Int)
            }
            addListener(onEnd = {
                setTextColor(color)
            })
        }
        colorAnimation.start()
    }

    fun animateIcon(iconResource: Drawable?) {
        val fadeOut = ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 1f, 0f).apply {
            // The drawable is swapped once the icon is fully transparent, so the change is hidden
            // between the two halves of the 250 + 250 ms sequence.
            addListener(onEnd = {
                setIcon(iconResource)
            })
            duration = 250
        }
        val fadeIn = ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 0f, 1f).apply {
            duration = 250
        }
        AnimatorSet().apply {
            playSequentially(fadeOut, fadeIn)
        }.start()
    }

    private fun animateText(newText: CharSequence) {
        val fadeOut = ObjectAnimator.ofFloat(binding.text, View.ALPHA, 1f, 0f).apply {
            addListener(onEnd = {
                text = newText
            })
            duration = 250
        }
        val fadeIn = ObjectAnimator.ofFloat(binding.text, View.ALPHA, 0f, 1f).apply {
            duration = 250
        }
        AnimatorSet().apply {
            playSequentially(fadeOut, fadeIn)
        }.start()
    }

    fun animateStyle(newStyle: ButtonStyle) {
        val styled = styler.resolve(newStyle)

        // The fades and the color blends each last 500 ms in total and start together, so they
        // finish at the same time. Text animates only when the resolved style supplies it.
        animateIcon(styled.icon)

        styled.text?.let {
            animateText(it)
        }

        animateTextColor(styled.textColor)
        animateBackgroundColor(styled.backgroundColor)
    }

    companion object
}
