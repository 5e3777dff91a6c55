package com.meldanex.waterproprietaryapp;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never adds the indicator views to the
 * TabWidget, so HomeActivity's tab styling finds no tab views. These empty shadows take its place
 * (robolectric.properties), so the framework's TabHost and TabSpec run as on a phone.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
