/*
 * Base of the age and ability pickers: onCreate loads the layout, then a subclass's initPicker
 * call sets the bounds and wires 确定 to onPicked followed by dismiss.
 */
package app.core.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.mivotra.xin29afd.R;

/** A number picker with a 确定 button that hands the picked value to onPicked and closes. */
abstract class PickerDialog extends Dialog {
    PickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
    }

    /**
     * Finds views in the layout set by onCreate, so it must run after the dialog is created, for
     * example after show().
     */
    void initPicker(int min, int max) {
        NumberPicker picker = findViewById(R.id.dialog_picker);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        findViewById(R.id.dialog_button_confirm).setOnClickListener(v -> {
            onPicked(picker.getValue());
            dismiss();
        });
    }

    abstract void onPicked(int value);
}
