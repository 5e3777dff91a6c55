package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer above a screen's content that holds a floating action button's expanded content. */
public class RapidFloatingActionLayout extends FrameLayout {

    public RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
