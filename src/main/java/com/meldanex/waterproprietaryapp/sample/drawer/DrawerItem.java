package com.meldanex.waterproprietaryapp.sample.drawer;

import android.view.View;
import android.view.ViewGroup;

/** A row of the drawer's list; a checked row is the selected one. */
public abstract class DrawerItem {

    protected boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Whether a tap on the row selects it. */
    public boolean isSelectable() {
        return true;
    }

    abstract View createView(ViewGroup parent);

    abstract void bindView(View view);
}
