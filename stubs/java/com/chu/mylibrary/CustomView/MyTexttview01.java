// Stand-in for the list library com.chu.mylibrary (not served by any registry): a text with tappable parts.
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView whose 【…】 parts are coloured and tappable; a tap hands the part's text to newTextClick.
 */
public class MyTexttview01 extends TextView {
    private static final Pattern PART = Pattern.compile("【[^】]*】");
    private OnclickColorTextListner newclick;

    public interface OnclickColorTextListner {
        void newTextClick(String text);

        void newTextClick02(String text);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNewclick(OnclickColorTextListner newclick) {
        this.newclick = newclick;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = PART.matcher(spannable);
        while (matcher.find()) {
            String part = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (newclick != null) {
                        newclick.newTextClick(part);
                    }
                }
            }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
