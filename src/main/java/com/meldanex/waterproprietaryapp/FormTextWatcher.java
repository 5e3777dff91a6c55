/*
 * Copies an EditText's text into the EditTextFormItem at a fixed position in
 * ServiceFormAdapter.items after every edit. This lets other code read the typed value from the
 * item list.
 */
package com.meldanex.waterproprietaryapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FormTextWatcher implements TextWatcher {
	final ServiceFormAdapter form;
	final int index;
	final EditText input;

	FormTextWatcher(ServiceFormAdapter form, int index, EditText input) {
		this.form = form;
		this.index = index;
		this.input = input;
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	/**
	 * The full current text is copied on each change instead of applying the edited range. The
	 * item at index must be an EditTextFormItem, or the cast throws.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		((EditTextFormItem) this.form.items.get(this.index)).value = this.input.getText().toString();
	}
}
