/*
 * Keeps a page number of at most four digits, built from digit presses on an inflated keypad
 * layout. The static press methods add a digit through appendDigit, and deleteDigit removes one by
 * integer division; all of them change the private number. After every change the number is pushed
 * to the listener, which must be an EnterBookPageActivity because it is cast to one. With no
 * listener set, the number still changes but nobody is told.
 */
package de.selvivo.android.module.bookmatcher.numpad;

import app.ui.binding.KeypadBinding;

import keypad.DigitClickListener;
import keypad.DismissClickListener;
import keypad.KeyClickListener;
import keypad.KeypadClickListener;
import keypad.ViewClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import de.selvivo.android.app.presentation.billing.BillingViewClickListener;
import de.selvivo.android.module.authentication.AuthClickListener;
import de.selvivo.android.module.authentication.AuthSecondaryClickListener;
import de.selvivo.android.module.authentication.NumericKeyboardClickListener;
import de.selvivo.android.module.authentication.DispatchClickListener;
import de.selvivo.android.module.authentication.OpenVerifyEmailClickListener;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;

/**
 * Numeric key-pad for entering a number
 */

public class NumericKeyboard extends GridLayout {

    /**
     * Marker type with no methods; whatever is set here is cast to EnterBookPageActivity before it
     * is called.
     */
    public interface NumericKeyboardListener {
    }

    /**
     * Current number, starting at 0 and staying between 0 and 9999, because appendDigit rejects
     * five-digit results and deleteDigit only divides.
     */
    private int pageNumber = 0;

    NumericKeyboardListener listener;

    public final void setListener(NumericKeyboardListener listener) {
        this.listener = listener;
    }

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The keypad layout is inflated without a parent and then added as a child of this grid.
        KeypadBinding binding = KeypadBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRootLayout());

        binding.buttonFirst.setOnClickListener(new BillingViewClickListener(this, 2));
        binding.buttonSecond.setOnClickListener(new DigitClickListener(this, 0));
        binding.buttonThird.setOnClickListener(new NumericKeyboardClickListener(this, 1));
        binding.buttonFourth.setOnClickListener(new DispatchClickListener(this, 1));
        binding.buttonFifth.setOnClickListener(new OpenVerifyEmailClickListener(this, 1));
        binding.buttonSixth.setOnClickListener(new KeyClickListener(this, 0));
        binding.buttonSeventh.setOnClickListener(new AuthClickListener(this, 1));
        binding.buttonEighth.setOnClickListener(new AuthSecondaryClickListener(this, 1));
        binding.buttonNinth.setOnClickListener(new DismissClickListener(this, 0));
        binding.buttonTenth.setOnClickListener(new ViewClickListener(this));
        binding.buttonLayout.setOnClickListener(new KeypadClickListener(this, 0));
    }

    public static void pressSix(NumericKeyboard keyboard) {
        keyboard.appendDigit(6);
    }

    public static void pressOne(NumericKeyboard keyboard) {
        keyboard.appendDigit(1);
    }

    public static void pressThree(NumericKeyboard keyboard) {
        keyboard.appendDigit(3);
    }

    public static void pressFive(NumericKeyboard keyboard) {
        keyboard.appendDigit(5);
    }

    public static void pressFour(NumericKeyboard keyboard) {
        keyboard.appendDigit(4);
    }

    public static void pressEight(NumericKeyboard keyboard) {
        keyboard.appendDigit(8);
    }

    public static void pressNine(NumericKeyboard keyboard) {
        keyboard.appendDigit(9);
    }

    /**
     * Drops the last digit by integer division, e.g. 123 becomes 12 and 5 becomes 0, and 0 stays
     * 0; the listener is told even when nothing changed.
     */
    public static void deleteDigit(NumericKeyboard keyboard) {
        keyboard.pageNumber = keyboard.pageNumber/10;

        if(keyboard.listener != null){
            ((EnterBookPageActivity)keyboard.listener).setPageNumber(keyboard.pageNumber);
        }
    }

    public static void pressSeven(NumericKeyboard keyboard) {
        keyboard.appendDigit(7);
    }

    public static void pressZero(NumericKeyboard keyboard) {
        keyboard.appendDigit(0);
    }

    public static void pressTwo(NumericKeyboard keyboard) {
        keyboard.appendDigit(2);
    }

    private void appendDigit(int digit) {
        // Shifts the number one decimal place and adds the digit, e.g. 12 then 7 gives 127. A
        // result of 10000 or more is discarded, so 9999 followed by 5 stays 9999, and leading
        // zeros vanish because 0*10+0 is 0.
        int newNumber = pageNumber*10+digit;
        if(newNumber < 10000)
            pageNumber = newNumber;

        // This runs whether or not the digit was accepted, so the activity always receives the
        // current value.
        if(listener != null){
            ((EnterBookPageActivity)listener).setPageNumber(pageNumber);
        }
    }
}
