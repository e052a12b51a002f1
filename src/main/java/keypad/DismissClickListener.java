package keypad;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * The keypad's 8 key. The second constructor argument is the action code of the listener the keypad shares; the keypad only uses 0.
 */
public final class DismissClickListener implements View.OnClickListener {
    private final NumericKeyboard keyboard;

    public DismissClickListener(NumericKeyboard keyboard, int action) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        NumericKeyboard.pressEight(this.keyboard);
    }
}
