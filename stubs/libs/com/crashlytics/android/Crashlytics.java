/*
 * Stand-in for com.crashlytics.android.Crashlytics (the Fabric crash-report SDK, which no registry
 * here serves). A kit that reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
