/*
 * Builds a new investigator from user input and saves it to the database. Every choice lands in
 * the investigator field. Profession choice passes through the "professionSelect"
 * SharedPreferences: onCreate resets it, and onResume copies it back each time the screen returns.
 * The portrait comes back through onActivityResult with request code 1. Ability values come from
 * AbilityDialog, either one at a time through a listener or all at once through rollAbility. The
 * finish button checks the name and profession, then derives hp, mp and sanity. It then writes one
 * pclist row, the skill rows and one empty story row, all keyed by the id the database gives the
 * new pclist row.
 */
package com.mivotra.xin29afd;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.core.main.AgeChangeListener;
import app.core.main.GenderChangeListener;
import app.core.main.NameTextWatcher;
import app.core.main.dialog.AbilityDialog;
import app.core.main.dialog.AgeDialog;
import app.core.main.dialog.AgeEffectDialog;
import app.core.main.model.bean.Investigator;
import app.core.main.model.bean.Skill;
import app.data.store.db.DbUtil;

import c.b.c.j_2;

import com.csz.pick.core.ui.activity.ImagePickerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mivotra.xin29afd.util.ProfessionSelectActivity;

import e.c.a.m.u.c.i_2;
import e.c.a.m.u.c.l_2;
import e.c.a.m.u.c.m;

import java.util.ArrayList;
import java.util.List;

public class CreateActivity extends j_2 implements View.OnClickListener{
    /**
     * Read in full when the finish button is pressed. In this class only the nine abilities, pid,
     * portrait, hp, mp and san are assigned; name, age, gender, fav, bodystat and mentalstat are
     * stored with whatever values the object holds at that point.
     */
    public Investigator investigator;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView professionText, totalAbilityText, ageText;
    public EditText nameEdit;
    /**
     * Null until the first portrait pick succeeds. It is passed back into the picker settings on
     * each later launch.
     */
    public ArrayList<String> selectedItems;
    public TextView strText, conText, sizText, dexText, appText, eduText, intText, powText, luckText;
    public RadioGroup radioGroupGender;
    public SimpleDraweeView portraitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);

        investigator = new Investigator();

        //职业选择SharedPreferences
        prefs = getSharedPreferences("professionSelect", MODE_PRIVATE);
        // commit() writes at once, so onResume, which runs right after onCreate, already reads pId
        // -1. A profession picked on an earlier visit does not carry over, and finish stays
        // blocked until one is chosen again.
        prefsEditor = prefs.edit();
        prefsEditor.putInt("pId", -1);
        prefsEditor.putString("pName", "请选择职业");
        prefsEditor.commit();

        //从布局文件获得各组件
        portraitView = findViewById(R.id.create_iv_portrait);
        portraitView.setOnClickListener(this);
        ImageView cancelView = findViewById(R.id.create_actionbar_iv_cancel);
        cancelView.setOnClickListener(this);
         ageText = findViewById(R.id.create_edit_age);
         ageText.setOnClickListener(this);
         radioGroupGender = findViewById(R.id.create_radio_group_gender);
         radioGroupGender.setOnCheckedChangeListener(new GenderChangeListener(this));
         nameEdit = findViewById(R.id.create_edit_name);
         nameEdit.addTextChangedListener(new NameTextWatcher(this));
        strText = findViewById(R.id.create_edit_ability_str);
        conText = findViewById(R.id.create_edit_ability_con);
        sizText = findViewById(R.id.create_edit_ability_siz);
        dexText = findViewById(R.id.create_edit_ability_dex);
        appText = findViewById(R.id.create_edit_ability_app);
        eduText = findViewById(R.id.create_edit_ability_edu);
        intText = findViewById(R.id.create_edit_ability_int);
        powText = findViewById(R.id.create_edit_ability_pow);
        luckText = findViewById(R.id.create_edit_ability_luck);
        // All nine ability fields open the same picker path through onClick, each with its own
        // label.
        for (TextView abilityText : new TextView[] {strText, conText, sizText, dexText, appText,
                eduText, intText, powText, luckText}) {
            abilityText.setOnClickListener(this);
        }
        totalAbilityText = findViewById(R.id.create_hint_tv_total_ability_number);
        professionText = findViewById(R.id.create_tv_selected_profession);
        // Same text as the default stored in the preferences, so the label reads the same before
        // and after the first onResume.
        professionText.setText("请选择职业");
        Button abilityAutoButton = findViewById(R.id.create_button_ability_auto);
        Button abilityCheckAgeEffectButton = findViewById(R.id.create_button_ability_check_age_effect);
        Button professionSelectButton = findViewById(R.id.create_button_profession_select);
        Button finishButton = findViewById(R.id.create_button_finish);
        abilityAutoButton.setOnClickListener(this);
        abilityCheckAgeEffectButton.setOnClickListener(this);
        professionSelectButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the activity returns to the foreground. Whatever
        // pId and pName the preferences hold at that moment replace the shown profession and
        // investigator.pid.
        professionText.setText(prefs.getString("pName", "请选择职业"));
        investigator.pid = prefs.getInt("pId", -1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed when the image picker starts.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    selectedItems = data.getStringArrayListExtra("selectItems");
                    String imagePath = "file://" + selectedItems.get(0);
                    investigator.portrait = imagePath;
                    portraitView.setImageURI(imagePath);
                }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; every view registered in onCreate uses this
        // activity as its click listener.
        switch (view.getId()) {
            case R.id.create_actionbar_iv_cancel:
                finish();
                break;
            case R.id.create_iv_portrait:
                //配置图片选择器
                e.d.a.a.a.a();
                e.d.a.a.e.a.b().b = "选择头像";
                e.d.a.a.e.a.b().c = true;
                e.d.a.a.e.a.b().d = true;
                e.d.a.a.e.a.b().e = false;
                e.d.a.a.e.a.b().f = 1;
                e.d.a.a.e.a.b().g = true;
                e.d.a.a.e.a.b().h = selectedItems;
                e.d.a.a.e.a.b().i = new ImageLoader();
                Intent intent = new Intent(this, ImagePickerActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.create_edit_age:
                AgeDialog ageDialog = new AgeDialog(this);
                ageDialog.show();
                // initViews runs after show, the same order used in showAbilityPicker. The
                // listener is assigned last, so it is in place only after the dialog is already
                // showing.
                ageDialog.initViews();
                ageDialog.listener = new AgeChangeListener(this);
                break;
            case R.id.create_edit_ability_str:
                showAbilityPicker("力量");
                break;
            case R.id.create_edit_ability_con:
                showAbilityPicker("体质");
                break;
            case R.id.create_edit_ability_siz:
                showAbilityPicker("体型");
                break;
            case R.id.create_edit_ability_dex:
                showAbilityPicker("敏捷");
                break;
            case R.id.create_edit_ability_edu:
                showAbilityPicker("教育");
                break;
            case R.id.create_edit_ability_app:
                showAbilityPicker("外貌");
                break;
            case R.id.create_edit_ability_int:
                showAbilityPicker("智力");
                break;
            case R.id.create_edit_ability_pow:
                showAbilityPicker("意志");
                break;
            case R.id.create_edit_ability_luck:
                showAbilityPicker("幸运");
                break;
            case R.id.create_button_ability_auto:
                // Rolls each of the nine abilities by label and writes every result to both the
                // investigator and its text view. Earlier manual picks are overwritten.
                AbilityDialog ability = new AbilityDialog(this);
                int str = ability.rollAbility("力量");
                investigator.str = str;
                strText.setText(str + "");
                int con = ability.rollAbility("体质");
                investigator.con = con;
                conText.setText(con + "");
                int siz = ability.rollAbility("体型");
                investigator.siz = siz;
                sizText.setText(siz + "");
                int dex = ability.rollAbility("敏捷");
                investigator.dex = dex;
                dexText.setText(dex + "");
                int app = ability.rollAbility("外貌");
                investigator.app = app;
                appText.setText(app + "");
                int edu = ability.rollAbility("教育");
                investigator.edu = edu;
                eduText.setText(edu + "");
                int inte = ability.rollAbility("智力");
                investigator.inte = inte;
                intText.setText(inte + "");
                int pow = ability.rollAbility("意志");
                investigator.pow = pow;
                powText.setText(pow + "");
                int luck = ability.rollAbility("幸运");
                investigator.luck = luck;
                luckText.setText(luck + "");
                // Luck is left out of the total. For example, eight rolls of 50 and a luck of 70
                // show 400.
                int total = investigator.str + investigator.con
                        + investigator.siz + investigator.dex
                        + investigator.app + investigator.inte
                        + investigator.pow + investigator.edu;
                totalAbilityText.setText(total + "");
                break;
            case R.id.create_button_ability_check_age_effect:
                AgeEffectDialog effectDialog = new AgeEffectDialog(this);
                // Age and education are copied in before show, so the dialog sees the values as
                // they are at the moment of the click.
                effectDialog.age = investigator.age;
                effectDialog.edu = investigator.edu;
                effectDialog.show();
                Window window = effectDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // After show the window is widened to the display width, pinned to the bottom and
                // given a white background. These attributes are set on the window after it is
                // shown.
                params.width = window.getWindowManager().getDefaultDisplay().getWidth();
                params.gravity = Gravity.BOTTOM;
                window.setBackgroundDrawableResource(android.R.color.white);
                window.setAttributes(params);
                break;
            case R.id.create_button_profession_select:
                Intent professionIntent = new Intent(this, ProfessionSelectActivity.class);
                startActivity(professionIntent);
                break;
            case R.id.create_button_finish:
                // Checked in order: a null name is reported first, and only then a pid of -1 (no
                // profession chosen). Nothing is written to the database unless both checks pass.
                if (investigator.name == null) {
                    Toast.makeText(this, "请输入调查员的姓名！", Toast.LENGTH_SHORT).show();
                } else if (investigator.pid == -1) {
                    Toast.makeText(this, "请选择调查员的职业！", Toast.LENGTH_SHORT).show();
                } else {
                    // Integer division truncates. For example, con 50 and siz 65 give hp 115 / 10
                    // = 11; pow 62 gives mp 12 and sanity 62.
                    investigator.hp = (investigator.con + investigator.siz) / 10;
                    investigator.mp = investigator.pow / 5;
                    investigator.san = investigator.pow;
                    ContentValues values = new ContentValues();
                    values.put("favourite", investigator.fav);
                    values.put("portrait", investigator.portrait);
                    values.put("name", investigator.name);
                    values.put("age", investigator.age);
                    values.put("gender", investigator.gender);
                    values.put("str", investigator.str);
                    values.put("con", investigator.con);
                    values.put("siz", investigator.siz);
                    values.put("dex", investigator.dex);
                    values.put("app", investigator.app);
                    values.put("edu", investigator.edu);
                    values.put("int", investigator.inte);
                    values.put("pow", investigator.pow);
                    values.put("luck", investigator.luck);
                    values.put("hp", investigator.hp);
                    values.put("mp", investigator.mp);
                    values.put("bodystat", investigator.bodystat);
                    values.put("mentalstat", investigator.mentalstat);
                    values.put("sanity", investigator.san);
                    values.put("pid", investigator.pid);
                    // The insert's return value is not used; the new row's id is found by the name
                    // query that follows.
                    DbUtil.database.insert("pclist", null, values);
                    //查询表中刚创建的调查员ID
                    // Looks up the new row's id by name, newest id first, so with duplicate names
                    // the most recently inserted row wins. If no row matches, pcId stays 0 and the
                    // skills and story rows below are written with playerid 0.
                    Cursor cursor = DbUtil.database.query("pclist",
                            new String[] {"id"}, "name=?",
                            new String[] {investigator.name}, null, null,
                            "id desc");
                    int pcId = 0;
                    if (cursor.moveToFirst()) {
                        pcId = cursor.getInt(cursor.getColumnIndex("id"));
                    }
                    cursor.close();
                    //创建调查员技能列表
                    Skill skill = new Skill();
                    List<Skill> list = new ArrayList<>();
                    // If loadList throws, list stays the empty ArrayList and no skills are
                    // written. If an index fails, the loaded list is written unchanged
                    // without the two derived values.
                    try { //装载技能列表材料
                        list = skill.loadList(this, pcId);
                        //第25项技能初值为敏捷的一半，第47项为教育值
                        Skill dexSkill = list.get(25);
                        Skill eduSkill = list.get(47);
                        // Both are integer values. For example, dex 55 sets the skill at index 25
                        // to 27, and edu 70 sets the one at index 47 to 70.
                        dexSkill.value = investigator.dex / 2;
                        eduSkill.value = investigator.edu;
                        list.set(25, dexSkill);
                        list.set(47, eduSkill);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // One insert per skill, in list order. An empty list writes nothing.
                    for (int i = 0; i < list.size(); i++) {
                        DbUtil.insertSkill(list.get(i)); //将技能列表写入数据库
                    }

                    //创建跑团故事表
                    ContentValues storyValues = new ContentValues();
                    storyValues.put("playerid", pcId);
                    storyValues.put("address", "");
                    storyValues.put("family", "");
                    storyValues.put("inventory", "");
                    storyValues.put("armor", 0);
                    storyValues.put("asset", "");
                    storyValues.put("picture", "");
                    storyValues.put("faith", "");
                    storyValues.put("vip", "");
                    storyValues.put("memorialplace", "");
                    storyValues.put("treasure", "");
                    storyValues.put("peculiarity", "");
                    storyValues.put("trauma", "");
                    storyValues.put("fearormania", "");
                    storyValues.put("extrastory", "");
                    storyValues.put("note", "");
                    storyValues.put("cthulhumythos", "");
                    DbUtil.database.insert("story", null, storyValues);
                    // The break sits inside the success branch. When validation fails, control
                    // simply reaches the end of the switch and the activity stays open.
                    finish();
                    break;
                }
        }
    }

    /**
     * The label string does two jobs: the dialog receives it as abilityType, and the callback
     * compares it to choose which field and text view to update. A label matching none of the nine
     * branches changes no field, but the total is still recomputed. The anonymous listener reads
     * abilityType from the enclosing call, so each dialog keeps its own label.
     */
    public void showAbilityPicker(String abilityType) {
        AbilityDialog pickerDialog = new AbilityDialog(this);
        pickerDialog.abilityType = abilityType;
        pickerDialog.show();
        pickerDialog.initViews();
        pickerDialog.listener = new AbilityDialog.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int value) {
                if (abilityType.equals("力量")) {
                    investigator.str = value;
                    strText.setText(value + "");
                } else if (abilityType.equals("体质")) {
                    investigator.con = value;
                    conText.setText(value + "");
                } else if (abilityType.equals("体型")) {
                    investigator.siz = value;
                    sizText.setText(value + "");
                } else if (abilityType.equals("敏捷")) {
                    investigator.dex = value;
                    dexText.setText(value + "");
                } else if (abilityType.equals("外貌")) {
                    investigator.app = value;
                    appText.setText(value + "");
                } else if (abilityType.equals("智力")) {
                    investigator.inte = value;
                    intText.setText(value + "");
                } else if (abilityType.equals("意志")) {
                    investigator.pow = value;
                    powText.setText(value + "");
                } else if (abilityType.equals("教育")) {
                    investigator.edu = value;
                    eduText.setText(value + "");
                } else if (abilityType.equals("幸运")) {
                    investigator.luck = value;
                    luckText.setText(value + "");
                }
                // Same eight-ability sum as in the auto-roll branch, with luck left out, so both
                // paths show the same total for the same values.
                int total = investigator.str + investigator.con
                        + investigator.siz + investigator.dex
                        + investigator.app + investigator.inte
                        + investigator.pow + investigator.edu;
                totalAbilityText.setText(total + "");
            }
        };
    }

    /**
     * Passed to the picker settings in onClick. The two option sets are built once per instance,
     * so each picker launch that creates a new ImageLoader rebuilds them.
     */
    public class ImageLoader implements e.d.a.a.e.b_2 {
        public e.c.a.q.f_2 portraitOptions, thumbnailOptions;

        public ImageLoader() {
            // Both calls on portraitOptions are chained and the result is reassigned each time, so
            // the field ends up holding the fully configured object; the second chain also refers
            // to the drawable ic_baseline_portrait_24.
            portraitOptions = new e.c.a.q.f_2().u(l_2.c, new i_2());
            portraitOptions = portraitOptions.p(m.a_4, e.c.a.m.b_2.PREFER_RGB_565).
                    p(e.c.a.m.u.g.i_2.a, e.c.a.m.b_2.PREFER_RGB_565).j(R.drawable.ic_baseline_portrait_24);
            thumbnailOptions = new e.c.a.q.f_2().s(true);

        }

        @Override
        public void l(ImageView imageView, String path) {
            // Loads the path into the given view through its own context, using portraitOptions.
            e.c.a.b_2.e(imageView.getContext()).m(path).a(portraitOptions).H(imageView);
        }

        @Override
        public void m() {
            // Takes no view, so it uses the application context rather than a view's context.
            e.c.a.b_2.c(getApplicationContext()).b();
        }

        @Override
        public void s(ImageView view, String path) {
            // Same chain as l, but with thumbnailOptions instead of portraitOptions.
            e.c.a.b_2.e(view.getContext()).m(path).a(thumbnailOptions).H(view);
        }
    }

}
