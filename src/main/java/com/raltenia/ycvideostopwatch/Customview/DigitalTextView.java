package com.raltenia.ycvideostopwatch.Customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The digits of the clocks, in a monospace face so they do not jump as they change.
 */
public class DigitalTextView extends TextView {
    public DigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
    }
}
