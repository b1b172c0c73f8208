package app.core.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import app.core.main.AgeChangeListener;

import com.mivotra.xin29afd.R;

/** Picks an age from 15 to 89 and hands it to listener on 确定. */
public class AgeDialog extends Dialog {
    public AgeChangeListener listener;

    public AgeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker);
    }

    public void initViews() {
        NumberPicker picker = findViewById(R.id.dialog_picker);
        picker.setMinValue(15);
        picker.setMaxValue(89);
        findViewById(R.id.dialog_button_confirm).setOnClickListener(v -> {
            listener.onAgeChanged(picker.getValue());
            dismiss();
        });
    }
}
