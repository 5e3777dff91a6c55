/*
 * Stand-in for mehdi.sakout.fancybuttons.FancyButton (com.github.medyo:fancybuttons, which no
 * registry here serves). A clickable LinearLayout that shows an icon (android:drawableStart or
 * android:drawableLeft) and a text (android:text); a disabled button shows its text greyed.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {

    // sorted ascending, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.drawableLeft, android.R.attr.drawableStart};

    private final ImageView iconView;
    private final TextView textView;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{Color.LTGRAY, Color.WHITE}));
        // Only these platform attributes are read; the library's own fb_ attributes, such as its
        // text, colour and icon ones, are ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        textView.setText(a.getText(0));
        Drawable icon = a.getDrawable(2) != null ? a.getDrawable(2) : a.getDrawable(1);
        a.recycle();
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        iconView.setPadding(0, 0, 8, 0);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        textView.setEnabled(enabled);
    }
}
