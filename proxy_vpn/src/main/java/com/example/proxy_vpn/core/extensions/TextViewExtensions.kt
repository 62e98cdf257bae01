package com.example.proxy_vpn.core.extensions

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * color is a colour resource id, not a packed colour value.
 */
fun TextView.setColor(@ColorRes color: Int) =
    setTextColor(ContextCompat.getColor(context, color))

/**
 * Tints the start compound drawable, if there is one.
 */
fun TextView.setDrawableStartColor(@ColorRes color: Int) {
    val drawable = compoundDrawablesRelative[0] ?: compoundDrawables[0] ?: return
    val tinted = DrawableCompat.wrap(drawable).mutate()
    DrawableCompat.setTint(tinted, ContextCompat.getColor(context, color))
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        tinted,
        compoundDrawablesRelative[1],
        compoundDrawablesRelative[2],
        compoundDrawablesRelative[3]
    )
}

/**
 * Shows text with its last part in color: the last line when the text has several, otherwise its
 * last word (the whole text when it is one word).
 */
fun TextView.setMultiColorText(text: String, @ColorInt color: Int) {
    val lineBreak = text.lastIndexOf('\n')
    val start = if (lineBreak >= 0) lineBreak + 1 else text.trimEnd().lastIndexOf(' ') + 1
    val spannable = SpannableString(text)
    if (start < text.length) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannable
}

/**
 * Paints the text with a left-to-right gradient over its measured width.
 */
fun TextView.applyHorizontalGradient(@ColorInt startColor: Int, @ColorInt endColor: Int) {
    val width = paint.measureText(text.toString())
    paint.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    invalidate()
}

/**
 * Shows each non-blank line of text as a bulleted paragraph; leading "•", "-" or "*" marks in the
 * text are dropped in favour of the bullet.
 */
fun TextView.setStyledTextWithBullets(
    text: String,
    @ColorRes bulletColor: Int,
    @ColorRes textColor: Int
) {
    val bullet = ContextCompat.getColor(context, bulletColor)
    val gap = (8 * resources.displayMetrics.density).toInt()
    val lines = text.lines()
        .map { it.trim().trimStart('•', '-', '*').trim() }
        .filter { it.isNotEmpty() }
    val builder = SpannableStringBuilder()
    lines.forEachIndexed { index, line ->
        val start = builder.length
        builder.append(line)
        if (index < lines.lastIndex) builder.append("\n")
        builder.setSpan(BulletSpan(gap, bullet), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    builder.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, textColor)),
        0,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = builder
}

/**
 * Shows text (by default the view's own text) with its "Privacy Policy" and "Terms …" parts as
 * links in linkColors; a tap on either runs its callback.
 */
fun TextView.formatFreeTrialFooter(
    text: String = this.text.toString(),
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    @ColorInt linkColors: Int = currentTextColor,
) {
    val spannable = SpannableString(text)
    fun link(regex: Regex, action: () -> Unit) {
        val match = regex.find(text) ?: return
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColors
                    ds.isUnderlineText = true
                }
            },
            match.range.first,
            match.range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    link(Regex("privacy policy", RegexOption.IGNORE_CASE), onPrivacyClick)
    link(Regex("terms(( of| and| &) (use|service|conditions))?", RegexOption.IGNORE_CASE), onTermsClick)
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
