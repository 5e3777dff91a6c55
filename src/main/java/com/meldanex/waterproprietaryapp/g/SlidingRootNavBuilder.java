package com.meldanex.waterproprietaryapp.g;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a sliding menu behind an activity's content: inject() takes the content view set by
 * setContentView, inflates the menu layout beside it, and returns the SlidingRootNav that slides
 * the content aside to show the menu. Views of the menu layout are then found through the
 * activity's findViewById like those of its content.
 */
public class SlidingRootNavBuilder {

    /** Key of the open state in a saved state Bundle. */
    public static final String EXTRA_IS_OPENED = "extra_is_opened";

    private final Activity activity;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;
    private int menuLayoutRes;
    private SlideGravity gravity = SlideGravity.LEFT;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    /** With false, a touch on the content while the menu is open closes the menu instead. */
    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** A saved state holding EXTRA_IS_OPENED overrides withMenuOpened. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentView.getChildAt(0);
        contentView.removeView(content);
        SlidingRootNav nav = new SlidingRootNav(activity, gravity, contentClickableWhenMenuOpened);
        nav.addView(LayoutInflater.from(activity).inflate(menuLayoutRes, nav, false));
        nav.addView(content);
        contentView.addView(nav);
        nav.setOpened(savedState != null ? savedState.getBoolean(EXTRA_IS_OPENED, menuOpened) : menuOpened, false);
        return nav;
    }
}
