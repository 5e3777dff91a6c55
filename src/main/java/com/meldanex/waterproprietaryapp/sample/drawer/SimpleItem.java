/*
 * Builds a drawer row with an icon and a title. createView lays out a padded, vertically centred
 * LinearLayout with an ImageView and then a TextView. bindView fills those two children by index
 * and picks the selected or normal tints from the checked flag. Tints are set by chaining the
 * with… setters on a new item.
 */
package com.meldanex.waterproprietaryapp.sample.drawer;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A drawer row with an icon and a title, tinted one way when selected and another way when not. */
public class SimpleItem extends DrawerItem {

    private final Drawable icon;
    private final String title;
    /**
     * ARGB colours for the four states; a tint whose setter is never called stays 0.
     */
    private int iconTint, textTint, selectedIconTint, selectedTextTint;

    public SimpleItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public SimpleItem withIconTint(int color) {
        this.iconTint = color;
        return this;
    }

    public SimpleItem withTextTint(int color) {
        this.textTint = color;
        return this;
    }

    public SimpleItem withSelectedIconTint(int color) {
        this.selectedIconTint = color;
        return this;
    }

    public SimpleItem withSelectedTextTint(int color) {
        this.selectedTextTint = color;
        return this;
    }

    @Override
    View createView(ViewGroup parent) {
        // 12dp in pixels, truncated, so 18 at density 1.5. It serves as the row's padding on every
        // side and as the gap to the right of the icon.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iconView = new ImageView(parent.getContext());
        iconView.setPadding(0, 0, pad, 0);
        row.addView(iconView);
        row.addView(new TextView(parent.getContext()));
        return row;
    }

    @Override
    void bindView(View view) {
        // Depends on createView's child order: the icon at index 0 and the title at index 1.
        ImageView iconView = (ImageView) ((ViewGroup) view).getChildAt(0);
        TextView titleView = (TextView) ((ViewGroup) view).getChildAt(1);
        iconView.setImageDrawable(icon);
        // checked is set by DrawerAdapter.setSelected. The new tint only shows once that adapter's
        // notifyItemChanged makes the row bind again.
        iconView.setColorFilter(checked ? selectedIconTint : iconTint);
        titleView.setText(title);
        titleView.setTextColor(checked ? selectedTextTint : textTint);
    }
}
