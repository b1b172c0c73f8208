/*
 * Handles a new checked button in the gender RadioGroup by finding that button in the group and
 * copying its label into the investigator, so the stored gender is exactly the visible text.
 */
package app.core.main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mivotra.xin29afd.CreateActivity;

/** Puts the checked button's gender (男 or 女) into the investigator. */
public class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final CreateActivity activity;

    public GenderChangeListener(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        activity.investigator.gender = button.getText().toString();
    }
}
