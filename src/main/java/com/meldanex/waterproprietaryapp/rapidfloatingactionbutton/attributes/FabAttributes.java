package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.attributes;

/** The size of a floating action button. */
public enum FabAttributes {
    NORMAL(56);

    private final int sizeDp;

    FabAttributes(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    public int getSizeDp() {
        return sizeDp;
    }
}
