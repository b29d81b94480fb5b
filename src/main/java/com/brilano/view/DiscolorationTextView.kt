/*
 * A text view that styles up to two substrings of a full text as bold, tinted and clickable. The
 * text and colour come either from XML attributes, which init applies, or from a direct setColor
 * call. A tap on the first substring invokes userClickCallback and a tap on the second invokes
 * privateClickCallback. Each span reads its callback property at click time, so the callbacks can
 * be assigned before or after setColor.
 */
package com.brilano.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.R
import com.brilano.utils.StringUtils

class DiscolorationTextView : AppCompatTextView {
  /**
   * Without attributes this stays 0, which keeps init from styling; with attributes it defaults to
   * white.
   */
  private var mDiscolorationColor = 0
  private var mDiscolorationText1: String? = null
  private var mDiscolorationText2: String? = null
  private var mDiscolorationAllText: String? = null

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscolorationTextView)
      // White is used when no colour is given.
      mDiscolorationColor = typedArray.getColor(R.styleable.DiscolorationTextView_discoloration_color, Color.WHITE)
      mDiscolorationText1 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text1)
      mDiscolorationText2 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text2)
      mDiscolorationAllText = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_all_text)
      typedArray.recycle()
    }
    // Styling from XML needs a non-empty full text, at least one non-empty part and a non-zero
    // colour; a transparent colour (0) skips it.
    if (!TextUtils.isEmpty(mDiscolorationAllText) && (!TextUtils.isEmpty(mDiscolorationText1) || !TextUtils.isEmpty(mDiscolorationText2)) && mDiscolorationColor != 0) {
      setColor(mDiscolorationAllText, mDiscolorationText1, mDiscolorationText2, mDiscolorationColor)
    }
  }

  fun setColor(allText: String?, text1: String?, text2: String?, discolorationColor: Int) {
    val spannableStringBuilder = SpannableStringBuilder(allText)
    if (!StringUtils.isEmpty(text1)) {
      // The part must occur in allText. Only its first occurrence is styled; for "Agree to Terms
      // and Privacy" and "Terms", start is 9 and end is 14.
      val start1 = allText!!.indexOf(text1!!)
      val end1 = start1 + text1.length
      spannableStringBuilder.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) {
              userClickCallback.invoke()
          }

          // Link colour is used, with no underline.
          override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
          }
        },
        allText.indexOf(text1),
        end1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannableStringBuilder.setSpan(
        StyleSpan(Typeface.BOLD),
        allText.indexOf(text1),
        end1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannableStringBuilder.setSpan(
        ForegroundColorSpan(discolorationColor),
        allText.indexOf(text1),
        end1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    if (!StringUtils.isEmpty(text2)) {
      // Same rules as the first part, with privateClickCallback as the click target.
      val start2 = allText!!.indexOf(text2!!)
      val end2 = start2 + text2.length
      spannableStringBuilder.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) {
              privateClickCallback.invoke()
          }

          override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
          }
        },
        allText.indexOf(text2),
        end2,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannableStringBuilder.setSpan(
        StyleSpan(Typeface.BOLD),
        allText.indexOf(text2),
        end2,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannableStringBuilder.setSpan(
        ForegroundColorSpan(discolorationColor),
        allText.indexOf(text2),
        end2,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    // A transparent highlight hides the tap background, and LinkMovementMethod is needed for the
    // ClickableSpans to receive taps.
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableStringBuilder
  }

  /**
   * Invoked when the first styled part is tapped; it does nothing by default.
   */
  var userClickCallback: ()-> Unit = {};

  /**
   * Invoked when the second styled part is tapped; it does nothing by default.
   */
  var privateClickCallback: ()-> Unit = {};


}
