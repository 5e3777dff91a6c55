/*
 * Confirm button handler for the alias popup. It hides the keyboard, reads the text typed into the
 * popup's field and sends it for the stored position through BranchAdapter.changeAlias. It then
 * closes the popup. The text is sent exactly as typed, including an empty string.
 */
package com.meldanex.waterproprietaryapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.meldanex.abfa.mazandaran.R;

class ConfirmAliasChangeListener implements View.OnClickListener {
    final BranchAdapter adapter;
    final View view;
    final int position;
    final PopupWindow popup;

    ConfirmAliasChangeListener(BranchAdapter adapter, View view, int position, PopupWindow popup) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        BranchAdapter.hideKeyboard((Activity) adapter.context);
        EditText field = view.findViewById(R.id.edittextChangeName);
        String alias = field.getText().toString();
        adapter.changeAlias(alias, position);
        popup.dismiss();
    }
}
