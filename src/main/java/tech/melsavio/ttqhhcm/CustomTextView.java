/*
 * TextView whose every constructor replaces its typeface with the fontawesome.ttf font loaded from
 * the app's assets, so the text can render that font's glyphs.
 */
package tech.melsavio.ttqhhcm;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        // The font file is read from assets again for each view created.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fontawesome.ttf");
        setTypeface(typeface);
    }
}
