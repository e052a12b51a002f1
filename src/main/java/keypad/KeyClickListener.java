package keypad;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * The keypad's 5 key. The second constructor argument is the action code of the listener the keypad shares; the keypad only uses 0.
 */
public final class KeyClickListener implements View.OnClickListener {
    private final NumericKeyboard keyboard;

    public KeyClickListener(NumericKeyboard keyboard, int action) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        NumericKeyboard.pressFive(this.keyboard);
    }
}
