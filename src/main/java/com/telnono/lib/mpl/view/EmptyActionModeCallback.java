/*
 * Action mode callback whose onCreateActionMode returns false, which under the ActionMode.Callback
 * contract cancels the mode, so a view using it gets no text-selection action bar. The other
 * methods do nothing and report no handled items.
 */
package com.telnono.lib.mpl.view;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class EmptyActionModeCallback implements ActionMode.Callback {
    private CardToCardDialog dialog;

    EmptyActionModeCallback( CardToCardDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onCreateActionMode( ActionMode mode, Menu menu ) {
        return false;
    }

    @Override
    public final boolean onPrepareActionMode( ActionMode mode, Menu menu ) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked( ActionMode mode, MenuItem item ) {
        return false;
    }

    @Override
    public final void onDestroyActionMode( ActionMode mode ) {
    }
}
