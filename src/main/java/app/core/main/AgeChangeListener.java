/*
 * Keeps the investigator's age and the on-screen age field in step: onAgeChanged writes the same
 * int to both, the field as decimal text such as "30".
 */
package app.core.main;

import com.mivotra.xin29afd.CreateActivity;

/** Takes the age confirmed in AgeDialog into the investigator and the age field. */
public class AgeChangeListener {
    private final CreateActivity activity;

    public AgeChangeListener(CreateActivity activity) {
        this.activity = activity;
    }

    public void onAgeChanged(int age) {
        activity.investigator.age = age;
        activity.ageText.setText(age + "");
    }
}
