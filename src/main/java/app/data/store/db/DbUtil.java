/*
 * Holds the one shared database handle in a static field, null until App.onCreate sets it, and
 * writes skill rows through it.
 */
package app.data.store.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.main.model.bean.Skill;

/** The app's database, opened by com.mivotra.xin29afd.App when the app starts. */
public class DbUtil {
    public static SQLiteDatabase database;

    /**
     * One call adds one row to skill, with playerId going into the playerid column.
     */
    public static void insertSkill(Skill skill) {
        ContentValues values = new ContentValues();
        values.put("playerid", skill.playerId);
        values.put("name", skill.name);
        values.put("value", skill.value);
        database.insert("skill", null, values);
    }
}
