package com.meldanex.waterproprietaryapp.coverflow;

/**
 * One service of the home screen's cover flow: its picture, its title and whether the service is
 * open to the user (value).
 */
public class DataItem {

    public final int imageResId;
    public final int titleResId;
    public boolean value;

    public DataItem(int imageResId, int titleResId, boolean value) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.value = value;
    }
}
