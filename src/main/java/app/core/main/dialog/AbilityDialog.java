/*
 * Ability picker on PickerDialog plus a dice roller: initViews reads abilityType for the lower
 * bound, so set abilityType first; confirmed values go straight to listener.
 */
package app.core.main.dialog;

import android.content.Context;

import java.util.Random;

/** Picks or rolls the value of one ability, named by its Chinese label in abilityType. */
public class AbilityDialog extends PickerDialog {
    public String abilityType;
    public OnValueSelectedListener listener;
    private final Random random = new Random();

    public interface OnValueSelectedListener {
        void onValueSelected(int value);
    }

    public AbilityDialog(Context context) {
        super(context);
    }

    public void initViews() {
        // The bounds match the rolls: two-dice abilities span (2+6)×5=40 to (12+6)×5=90, the
        // others 3×5=15 to 18×5=90.
        initPicker(isTwoDice(abilityType) ? 40 : 15, 90);
    }

    @Override
    void onPicked(int value) {
        listener.onValueSelected(value);
    }

    /** 体型, 智力 and 教育 roll (2d6+6)×5; the others 3d6×5. */
    public int rollAbility(String label) {
        // Starting at 6 adds the +6 before the dice, so rolls of 3 and 5 give (6+3+5)×5=70.
        int dice = isTwoDice(label) ? 6 : 0;
        for (int i = isTwoDice(label) ? 2 : 3; i > 0; i--) {
            dice += random.nextInt(6) + 1;
        }
        return dice * 5;
    }

    private static boolean isTwoDice(String label) {
        return label.equals("体型") || label.equals("智力") || label.equals("教育");
    }
}
