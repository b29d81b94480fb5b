/*
 * Stand-in for the RichText library (com.zzhoujay.richtext.RichText), which no registry
 * here serves: only the members the app calls, written from its callers.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Renders an HTML fragment as styled text into a TextView: {@code RichText.from(html).into(textView)}.
 */
public final class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /** The HTML to render; null renders as empty text. */
    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Sets the styled text (bold, italics, links, line breaks …) on the view; links are clickable. */
    public void into(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
