/*
 * Stand-in for io.fabric.sdk.android.Fabric (the Fabric crash-report SDK, which no registry here
 * serves). No crash reports are sent: with() starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
