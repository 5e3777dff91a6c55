package com.telnono.lib.mpl.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnono.lib.mpl.R;

/**
 * The in-app keypad for the card's secret fields: CVV2, expiry month, expiry year and PIN2 (first
 * to fourth input). Tapping a field makes it current; the keypad's digits go into the current
 * field. The action button asks for a dynamic password (OTP).
 */
public final class KeyboardView extends LinearLayout implements View.OnClickListener {
    public Button actionButton;
    public TextView resendText;
    View keyboardLayout;
    EditText firstInput;
    EditText secondInput;
    EditText thirdInput;
    EditText fourthInput;
    int selectedInput;
    public boolean scrollOnFocus;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.mpl_keyboard_view, this, true);
        actionButton = (Button) findViewById(R.id.mpl_otp_button);
        resendText = (TextView) findViewById(R.id.mpl_otp_timer);
        keyboardLayout = findViewById(R.id.mpl_keypad);
        firstInput = (EditText) findViewById(R.id.mpl_cvv2);
        secondInput = (EditText) findViewById(R.id.mpl_exp_month);
        thirdInput = (EditText) findViewById(R.id.mpl_exp_year);
        fourthInput = (EditText) findViewById(R.id.mpl_pin2);
    }

    /**
     * Installs the fields' tap and focus handlers and the keypad's keys.
     */
    public final void initialize() {
        firstInput.setOnClickListener(new KeyboardFieldClickListener1(this));
        secondInput.setOnClickListener(new KeyboardFieldClickListener2(this));
        thirdInput.setOnClickListener(new KeyboardFieldClickListener3(this));
        fourthInput.setOnClickListener(new KeyboardFieldClickListener4(this));
        firstInput.setOnFocusChangeListener(new KeyboardFieldFocusListener1(this));
        secondInput.setOnFocusChangeListener(new KeyboardFieldFocusListener2(this));
        thirdInput.setOnFocusChangeListener(new KeyboardFieldFocusListener3(this));
        fourthInput.setOnFocusChangeListener(new KeyboardFieldFocusListener4(this));
        ViewGroup rows = (ViewGroup) keyboardLayout;
        for (int row = 0; row < rows.getChildCount(); row++) {
            ViewGroup keys = (ViewGroup) rows.getChildAt(row);
            for (int key = 0; key < keys.getChildCount(); key++) {
                keys.getChildAt(key).setOnClickListener(this);
            }
        }
    }

    /**
     * A keypad key: a digit goes to the end of the current field (up to its length), "del" takes
     * the last one off, "hide" closes the keypad.
     */
    @Override
    public final void onClick(View key) {
        String tag = (String) key.getTag();
        if (tag.equals("hide")) {
            hideKeys();
            return;
        }
        EditText input = currentInput();
        if (input == null) {
            return;
        }
        String text = input.getText().toString();
        if (tag.equals("del")) {
            input.setText(text.isEmpty() ? text : text.substring(0, text.length() - 1));
        } else {
            input.append(tag);
        }
    }

    private EditText currentInput() {
        switch (selectedInput) {
            case 1:
                return firstInput;
            case 2:
                return secondInput;
            case 3:
                return thirdInput;
            case 4:
                return fourthInput;
            default:
                return null;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        firstInput.setEnabled(enabled);
        secondInput.setEnabled(enabled);
        thirdInput.setEnabled(enabled);
        fourthInput.setEnabled(enabled);
        if (!enabled) {
            hideKeys();
        }
    }

    public final String getCvv2() {
        return firstInput.getText().toString();
    }

    public final String getExpMonth() {
        return secondInput.getText().toString();
    }

    public final String getExpYear() {
        return thirdInput.getText().toString();
    }

    public final String getPin2() {
        return fourthInput.getText().toString();
    }

    public final void setMonthF(String month) {
        secondInput.setText(month);
    }

    public final void setYearF(String year) {
        thirdInput.setText(year);
    }

    /**
     * Empties CVV2 and PIN2 and leaves no field current.
     */
    public final void resetInput() {
        firstInput.setText("");
        fourthInput.setText("");
        selectedInput = 0;
    }

    public final void hideKeys() {
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * The card's BIN needs the dynamic password: the button that asks for it shows.
     */
    public final void applySpecialBin() {
        actionButton.setVisibility(View.VISIBLE);
    }
}
