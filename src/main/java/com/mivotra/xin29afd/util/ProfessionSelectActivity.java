/*
 * Lists profession names from a string array and, on a tap, writes the choice to the
 * professionSelect preferences and closes; the starting screen learns the choice only by rereading
 * those preferences when it resumes.
 */
package com.mivotra.xin29afd.util;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import c.b.c.j_2;

import com.mivotra.xin29afd.R;

/** Lists the professions; the tapped one goes into "professionSelect" as pId (its index) and pName. */
public class ProfessionSelectActivity extends j_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] professions = getResources().getStringArray(R.array.professions);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, professions));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // commit writes synchronously before finish, so the resumed caller reads the new
            // values.
            getSharedPreferences("professionSelect", MODE_PRIVATE).edit()
                    .putInt("pId", position).putString("pName", professions[position]).commit();
            finish();
        });
        setContentView(list);
    }
}
