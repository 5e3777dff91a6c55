/*
 * Text view that applies the IRANSansMobile.ttf typeface from the app's assets in each of its
 * three constructors, so it uses that font whether it is built in code or inflated from XML.
 */
package com.telnono.lib.mpl.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class PersianFontTextView extends android.support.v7.widget.AppCompatTextView {

    public PersianFontTextView(Context context) {
        super( context );
        // createFromAsset throws if the asset is missing, so the font file must ship in assets;
        // each instance loads its own Typeface.
        Typeface tf = Typeface.createFromAsset( context.getAssets(), "IRANSansMobile.ttf" );
        setTypeface( tf );
    }

    public PersianFontTextView(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        Typeface tf = Typeface.createFromAsset( context.getAssets(), "IRANSansMobile.ttf" );
        setTypeface( tf );
    }

    public PersianFontTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super( context, attributeSet, defStyle );
        Typeface tf = Typeface.createFromAsset( context.getAssets(), "IRANSansMobile.ttf" );
        setTypeface( tf );
    }
}
