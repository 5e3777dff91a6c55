/*
 * Holds a floating action button's shadow settings and turns them into pixel sizes. Its setters
 * return this, so calls can be chained. The button size comes in dp from the attached
 * FabAttributes and is converted through DensityUtils, so setFabAttributes must be called before
 * getFabSizePx or measureSize. measureSize adds the shadow margin on both sides of that size.
 */
package com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.shadow;

import android.content.Context;

import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.attributes.FabAttributes;
import com.meldanex.waterproprietaryapp.rapidfloatingactionbutton.utils.DensityUtils;

import java.io.Serializable;

public class ShadowConfig implements Serializable {

  private FabAttributes fabAttributes;
  private int shadowColor;
  private int shadowRadius;
  private int offsetX;
  private int offsetY;

  public int getOffsetX() {
    return offsetX;
  }

  public int getOffsetY() {
    return offsetY;
  }

  public float getShadowRadius() {
    return shadowRadius;
  }

  public int getShadowColor() {
    return shadowColor;
  }

  public ShadowConfig setFabAttributes(FabAttributes configuration) {
    this.fabAttributes = configuration;
    return this;
  }

  public int getFabSizePx(Context context) {
    return DensityUtils.dpToPx(context, fabAttributes.getSizeDp());
  }

  /**
   * With a radius of 4 and offsets 2 and 3 the margin is 4 + 3 = 7. A radius of zero or less means
   * no shadow, so the margin is 0 whatever the offsets are.
   */
  public int getShadowMargin() {
    if(shadowRadius <= 0) return 0;

    return shadowRadius + Math.max(offsetX, offsetY);
  }

  /**
   * Example: a 112 px button with a margin of 7 measures 112 + 14 = 126 px per side.
   */
  public int measureSize(Context context) {
    return getFabSizePx(context) + getShadowMargin() * 2;
  }

  public ShadowConfig setShadowColor(int shadowColor) {
    this.shadowColor = shadowColor;
    return this;
  }

  public ShadowConfig setShadowRadius(int shadowRadius) {
    this.shadowRadius = shadowRadius;
    return this;
  }

  public ShadowConfig setOffsetX(int offsetX) {
    this.offsetX = offsetX;
    return this;
  }

  public ShadowConfig setOffsetY(int offsetY) {
    this.offsetY = offsetY;
    return this;
  }

}
