/*
 * Builds one TextView in onCreate from age and edu, so both must be set before the dialog is
 * created; effect picks the text by age bracket.
 */
package app.core.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/** Shows what the investigator's age does to its abilities; age and edu are read when shown. */
public class AgeEffectDialog extends Dialog {
    public int age, edu;

    public AgeEffectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        text.setText(effect());
        setContentView(text);
    }

    private String effect() {
        // An unset age of 0 also gets this prompt.
        if (age < 15 || age > 89) {
            return "请先选择年龄";
        }
        if (age < 20) {
            return "力量和体型合计减5点\n教育减5\n幸运掷两次取较高值";
        }
        // Maps the 20s to 80s onto index 0–6 of both tables; age 59 gives 3, so 3 checks, 10
        // points and 外貌减(3-1)×5=10.
        int decade = age / 10 - 2;
        // The success chance is 100 minus edu, so edu 60 shows 40%.
        String text = "教育增强检定" + new int[] {1, 1, 2, 3, 4, 4, 4}[decade] + "次，每次成功率" + (100 - edu)
                + "%（1D100大于教育时教育加1D10）";
        if (age >= 40) {
            text += "\n力量、体质、敏捷合计减" + new int[] {0, 0, 5, 10, 20, 40, 80}[decade]
                    + "点\n外貌减" + (decade - 1) * 5;
        }
        return text;
    }
}
