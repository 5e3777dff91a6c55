// Stand-in for ExpandableRelativeLayout of the expandable-layout library
// (com.github.aakira:expandable-layout), which no registry serves: a RelativeLayout that
// expand() shows and collapse() hides, without the library's animation.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout implements ExpandableLayout {

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void expand() {
        setVisibility(VISIBLE);
    }

    @Override
    public void collapse() {
        setVisibility(GONE);
    }
}
