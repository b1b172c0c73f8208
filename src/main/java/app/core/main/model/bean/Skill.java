/*
 * Holds one skill row and builds a new investigator's default skills from a string resource of
 * "name,base" entries, one Skill per entry.
 */
package app.core.main.model.bean;

import android.content.Context;

import com.mivotra.xin29afd.R;

import java.util.ArrayList;
import java.util.List;

/** One skill of an investigator, as a row of the skill table. */
public class Skill {
    public int playerId, value;
    public String name;

    /** The skills of R.array.skills, in order, each with its base value and the given player id. */
    public List<Skill> loadList(Context context, int pcId) {
        ArrayList<Skill> list = new ArrayList<>();
        for (String entry : context.getResources().getStringArray(R.array.skills)) {
            // Each entry needs a comma and an integer after it: "x,20" gives name x and value 20,
            // while a missing comma or a non-integer base throws.
            String[] parts = entry.split(",");
            Skill skill = new Skill();
            skill.playerId = pcId;
            skill.name = parts[0];
            skill.value = Integer.parseInt(parts[1]);
            list.add(skill);
        }
        return list;
    }
}
