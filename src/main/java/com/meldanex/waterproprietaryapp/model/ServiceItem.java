package com.meldanex.waterproprietaryapp.model;

import android.graphics.drawable.Drawable;

/**
 * One entry of the home screen's service lists.
 */
public class ServiceItem {
    public String name;
    public Drawable icon;
    public boolean enabled;
}
