package keypad;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * The keypad's 1 key. The second constructor argument is the action code of the listener the keypad shares; the keypad only uses 0.
 */
public final class DigitClickListener implements View.OnClickListener {
    private final NumericKeyboard keyboard;

    public DigitClickListener(NumericKeyboard keyboard, int action) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        NumericKeyboard.pressOne(this.keyboard);
    }
}
