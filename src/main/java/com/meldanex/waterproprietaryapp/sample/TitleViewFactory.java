/*
 * Builds the title TextView for a ViewSwitcher from the item_title layout and copies its initial
 * text into the home activity's statusText.
 */
package com.meldanex.waterproprietaryapp.sample;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meldanex.abfa.mazandaran.R;

class TitleViewFactory implements ViewSwitcher.ViewFactory {
    final HomeActivity activity;

    TitleViewFactory(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        // ViewSwitcher calls makeView once for each child it creates, so statusText is written
        // each time with the layout's default text.
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_title, null);
        activity.statusText = view.getText().toString();
        return view;
    }
}
