/*
 * FormItem subtype with a subtitle, an icon and a checked flag that starts true.
 */
package com.meldanex.waterproprietaryapp;

import android.graphics.drawable.Drawable;

import com.meldanex.waterproprietaryapp.model.FormItem;

public class ButtonFormItem extends FormItem {
	public String subtitle;

	public Drawable icon;

	public boolean checked = true;

}
