/*
 * Click listener that forwards every click to the static NumericKeyboard.pressNine with the
 * keyboard it was built with; the clicked view is ignored.
 */
package keypad;

import android.view.View;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

/**
 * The keypad's 9 key.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final NumericKeyboard keyboard;

    public ViewClickListener(NumericKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View view) {
        NumericKeyboard.pressNine(this.keyboard);
    }
}
