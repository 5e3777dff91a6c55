/*
 * Adds a blank, non-selectable row that puts vertical space between drawer entries; it has nothing
 * to bind.
 */
package com.meldanex.waterproprietaryapp.sample.drawer;

import android.view.View;
import android.view.ViewGroup;

/** An empty gap in the drawer's list, spaceDp tall; it cannot be selected. */
public class SpaceItem extends DrawerItem {

    private final int spaceDp;

    public SpaceItem(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public boolean isSelectable() {
        // Makes DrawerAdapter.setSelected ignore taps on this row.
        return false;
    }

    @Override
    View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        // The height is spaceDp in pixels, truncated, so 8dp at density 1.5 gives 12 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (spaceDp * parent.getResources().getDisplayMetrics().density)));
        return view;
    }

    @Override
    void bindView(View view) {
    }
}
