package com.meldanex.waterproprietaryapp.g;

/** The side of the screen the sliding menu is on. */
public enum SlideGravity {
    LEFT, RIGHT
}
