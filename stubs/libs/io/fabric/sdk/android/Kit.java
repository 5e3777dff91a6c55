/*
 * Stand-in for io.fabric.sdk.android.Kit (the Fabric crash-report SDK, which no registry here
 * serves): the type of the services handed to Fabric.with.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
