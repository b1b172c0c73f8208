/*
 * Mirrors the name field into activity.investigator.name: the two earlier callbacks do nothing,
 * and afterTextChanged copies the whole text after every edit, so a cleared field leaves an empty
 * string rather than the last name.
 */
package app.core.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.mivotra.xin29afd.CreateActivity;

/** Copies the name field's text into the investigator as it changes. */
public class NameTextWatcher implements TextWatcher {
    private final CreateActivity activity;

    public NameTextWatcher(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.investigator.name = s.toString();
    }
}
