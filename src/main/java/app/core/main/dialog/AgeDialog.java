/*
 * Age picker on PickerDialog: initViews bounds it to 15–89, the same range AgeEffectDialog
 * accepts, and listener must be set before 确定 is pressed.
 */
package app.core.main.dialog;

import android.content.Context;

import app.core.main.AgeChangeListener;

/** Picks an age from 15 to 89 and hands it to listener on 确定. */
public class AgeDialog extends PickerDialog {
    public AgeChangeListener listener;

    public AgeDialog(Context context) {
        super(context);
    }

    public void initViews() {
        initPicker(15, 89);
    }

    @Override
    void onPicked(int value) {
        listener.onAgeChanged(value);
    }
}
