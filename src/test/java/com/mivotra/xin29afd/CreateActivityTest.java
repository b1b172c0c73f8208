/*
 * Drives the create screen under Robolectric: each test starts it through launch, works its views
 * and dialogs as a user would, and checks the investigator, visible text, toasts or rows in
 * DbUtil.database. Other screens are built by hand from the intent the create screen started, and
 * their results are fed back with receiveResult.
 */
package com.mivotra.xin29afd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import app.core.main.dialog.AbilityDialog;
import app.data.store.db.DbUtil;

import com.csz.pick.core.ui.activity.ImagePickerActivity;
import com.mivotra.xin29afd.util.ProfessionSelectActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {
    private ActivityController<CreateActivity> controller;

    /**
     * Starts CreateActivity with the package's launcher intent and runs it up to resumed; the
     * controller is kept so tests can pause and resume it to make the screen reread preferences.
     */
    private CreateActivity launch() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivotra.xin29afd");
        controller = Robolectric.buildActivity(CreateActivity.class, start).setup();
        return controller.get();
    }

    /**
     * Sets the newest dialog's picker and presses 确定, so onPicked and dismiss run as from a tap;
     * the picker is returned so its bounds can be checked.
     */
    private static NumberPicker pick(int value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.dialog_picker);
        picker.setValue(value);
        dialog.findViewById(R.id.dialog_button_confirm).performClick();
        return picker;
    }

    /**
     * Walks from the content frame by child index; in ImagePickerActivity, path 0, 3, 0 goes root,
     * scroll view, thumbnail column, and 0, 2 reaches the 确定 button.
     */
    private static View child(Window window, int... path) {
        View view = window.findViewById(android.R.id.content);
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    private static long count(String table, String selection) {
        return DatabaseUtils.queryNumEntries(DbUtil.database, table, selection);
    }

    /**
     * A stale pId 2 is written before launch, so the prompt text and pid -1 show that the create
     * screen clears the stored profession on start.
     */
    @Test
    public void startShowsCreateScreenWithProfessionReset() {
        RuntimeEnvironment.getApplication().getSharedPreferences("professionSelect", 0)
                .edit().putInt("pId", 2).putString("pName", "警探").commit();
        CreateActivity activity = launch();
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("请选择职业", activity.professionText.getText().toString());
        assertEquals(-1, activity.investigator.pid);
    }

    @Test
    public void cancelClosesScreen() {
        CreateActivity activity = launch();
        activity.findViewById(R.id.create_actionbar_iv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Child 1 of the gender group is the button labelled 女, so checking it must store that label.
     */
    @Test
    public void nameAndGenderGoIntoInvestigator() {
        CreateActivity activity = launch();
        activity.nameEdit.setText("李明");
        ((RadioButton) activity.radioGroupGender.getChildAt(1)).setChecked(true);
        assertEquals("李明 女", activity.investigator.name + " " + activity.investigator.gender);
    }

    @Test
    public void pickedAgeIsKeptAndShown() {
        CreateActivity activity = launch();
        activity.ageText.performClick();
        pick(30);
        assertEquals("30 30", activity.investigator.age + " " + activity.ageText.getText());
    }

    @Test
    public void ageEffectButtonShowsEffectOfChosenAgeBracket() {
        // Each row is a two-digit age, a space, then text the dialog must contain; with edu 60 the
        // rate reads 40%, and 59 gives index 3, so 外貌减(3-1)×5=10.
        String[] expected = {"19 教育减5", "20 检定1次，每次成功率40%", "39 检定1次", "40 检定2次", "49 减5点",
                "50 减10点", "59 外貌减10", "60 外貌减15", "69 减20点", "70 减40点", "79 外貌减20", "80 外貌减25", "89 减80点"};
        CreateActivity activity = launch();
        activity.investigator.edu = 60;
        for (String row : expected) {
            activity.investigator.age = Integer.parseInt(row.substring(0, 2));
            activity.findViewById(R.id.create_button_ability_check_age_effect).performClick();
            String shown = ((TextView) child(ShadowDialog.getLatestDialog().getWindow(), 0)).getText().toString();
            assertTrue(shown, shown.contains(row.substring(3)));
        }
    }

    /**
     * The size picker's lower bound of 40 marks a two-dice ability; luck is then picked as 70 but
     * the total still reads 55, so luck stays out of the total.
     */
    @Test
    public void pickedAbilitySetsFieldAndTotalWithoutLuck() {
        CreateActivity activity = launch();
        activity.sizText.performClick();
        assertEquals(40, pick(55).getMinValue());
        activity.luckText.performClick();
        pick(70);
        assertEquals("55 55 55", activity.investigator.siz + " " + activity.sizText.getText() + " "
                + activity.totalAbilityText.getText());
    }

    @Test
    public void autoRollsAllAbilitiesAndTotal() {
        CreateActivity activity = launch();
        activity.findViewById(R.id.create_button_ability_auto).performClick();
        // The total must equal the sum of the eight rolled fields, luck not among them.
        int total = 0;
        for (TextView field : new TextView[] {activity.strText, activity.conText, activity.sizText,
                activity.dexText, activity.appText, activity.eduText, activity.intText, activity.powText}) {
            total += Integer.parseInt(field.getText().toString());
        }
        assertEquals(total + "", activity.totalAbilityText.getText().toString());
    }

    /**
     * 300 rounds of both roll kinds: the lowest 3d6 result must fall below 40, which a single roll
     * does with chance 35/216, so missing it in all 300 rounds is practically impossible.
     */
    @Test
    public void rollsStayInTheirRangesInStepsOfFive() {
        AbilityDialog dialog = new AbilityDialog(RuntimeEnvironment.getApplication());
        int lowest = 90;
        for (int i = 0; i < 300; i++) {
            int threeDice = dialog.rollAbility("力量"), twoDice = dialog.rollAbility("教育");
            lowest = Math.min(lowest, threeDice);
            assertTrue(threeDice <= 90 && twoDice >= 40 && twoDice <= 90 && (threeDice + twoDice) % 5 == 0);
        }
        assertTrue(lowest >= 15 && lowest < 40);
    }

    @Test
    public void chosenProfessionIsShownAndKept() {
        CreateActivity activity = launch();
        activity.findViewById(R.id.create_button_profession_select).performClick();
        // Builds the list screen from the intent the create screen started and taps row 3; the
        // pause and resume then make the create screen read pId 3 and show its name.
        ProfessionSelectActivity select = Robolectric.buildActivity(ProfessionSelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((ListView) child(select.getWindow(), 0)).performItemClick(null, 3, 3);
        controller.pause().resume();
        assertEquals("教授 3", activity.professionText.getText() + " " + activity.investigator.pid);
    }

    @Test
    public void pickedPortraitIsKept() throws Exception {
        // Copies one drawable twice into the public pictures folder as a.png and b.png, so the
        // picker lists exactly two thumbnails.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[] {"a.png", "b.png"}) {
            Files.copy(Paths.get("src/main/res/drawable/ic_baseline_portrait_24.png"), new File(pictures, name).toPath());
        }
        CreateActivity activity = launch();
        activity.portraitView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started).setup().get();
        assertEquals(2, ((ViewGroup) child(picker.getWindow(), 0, 3, 0)).getChildCount());
        // Taps the second thumbnail, expected to be b.png, then 确定, whose result carries the
        // chosen path under selectItems.
        child(picker.getWindow(), 0, 3, 0, 1).performClick();
        child(picker.getWindow(), 0, 2).performClick();
        // Returns the picker's result code and intent to the create screen as the answer to the
        // intent it started; the portrait becomes a file URI of b.png.
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("file://" + new File(pictures, "b.png"), activity.investigator.portrait);
    }

    @Test
    public void finishSavesInvestigatorSkillsAndStory() {
        CreateActivity activity = launch();
        activity.nameEdit.setText("李明");
        // pId 0 goes into the screen's own preferences, and the pause and resume make the screen
        // read it, passing the profession check without the list screen.
        activity.prefs.edit().putInt("pId", 0).commit();
        controller.pause().resume();
        activity.findViewById(R.id.create_button_ability_auto).performClick();
        activity.findViewById(R.id.create_button_finish).performClick();
        assertTrue(activity.isFinishing());
        app.core.main.model.bean.Investigator pc = activity.investigator;
        // The derived stats follow from the rolled ones: con 50 and siz 65 give hp 115/10=11, and
        // pow 60 gives mp 12 and sanity 60.
        Cursor row = DbUtil.database.rawQuery("SELECT id, hp, mp, sanity FROM pclist WHERE name = '李明'", null);
        row.moveToFirst();
        assertEquals((pc.con + pc.siz) / 10 + " " + pc.pow / 5 + " " + pc.pow,
                row.getInt(1) + " " + row.getInt(2) + " " + row.getInt(3));
        // Skills link to the new pclist id through playerid; all 50 defaults are expected, with
        // position 25 holding 闪避 at dex/2 and position 47 母语 at edu.
        Cursor skills = DbUtil.database.rawQuery("SELECT name, value FROM skill WHERE playerid = " + row.getInt(0), null);
        assertEquals(50, skills.getCount());
        skills.moveToPosition(25);
        String dodge = skills.getString(0) + skills.getInt(1);
        skills.moveToPosition(47);
        assertEquals("闪避" + pc.dex / 2 + "母语" + pc.edu, dodge + skills.getString(0) + skills.getInt(1));
        assertEquals(1, count("story", "playerid = " + row.getInt(0)));
    }

    @Test
    public void finishRefusesMissingNameOrProfession() {
        CreateActivity activity = launch();
        // With no name the name toast shows first; once a name is set the profession toast shows,
        // and the final count proves neither attempt wrote a row.
        activity.findViewById(R.id.create_button_finish).performClick();
        assertEquals("请输入调查员的姓名！", ShadowToast.getTextOfLatestToast());
        activity.nameEdit.setText("李明");
        activity.findViewById(R.id.create_button_finish).performClick();
        assertEquals("请选择调查员的职业！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("pclist", null) + count("skill", null) + count("story", null));
    }
}
