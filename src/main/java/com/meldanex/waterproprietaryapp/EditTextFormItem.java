/*
 * FormItem for text input, with a label, icon and checked flag; FormTextWatcher writes its value.
 */
package com.meldanex.waterproprietaryapp;

import android.graphics.drawable.Drawable;

import com.meldanex.waterproprietaryapp.model.FormItem;

public class EditTextFormItem extends FormItem {
	String label;

	Drawable icon;

	boolean checked;
}
