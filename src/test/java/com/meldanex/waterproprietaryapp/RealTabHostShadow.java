package com.meldanex.waterproprietaryapp;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list and never puts their indicators into
 * the TabWidget, so the app's screens find no tab views to style. Registered in
 * robolectric.properties, this shadow and the one for TabSpec below take its place and implement
 * nothing: TabHost runs its real code, as on a phone.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
