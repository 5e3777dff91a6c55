package com.meldanex.waterproprietaryapp.model;

import android.graphics.drawable.Drawable;

/**
 * One labelled value of the branch information screen.
 */
public class InfoItem {
    public String title;
    public String mainText;
    public Drawable icon;
}
