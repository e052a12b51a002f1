package keypad;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * The keypad's delete key: drops the last digit. The second constructor argument is the action code of the listener the keypad shares; the keypad only uses 0.
 */
public final class KeypadClickListener implements View.OnClickListener {
    private final NumericKeyboard keyboard;

    public KeypadClickListener(NumericKeyboard keyboard, int action) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        NumericKeyboard.deleteDigit(this.keyboard);
    }
}
