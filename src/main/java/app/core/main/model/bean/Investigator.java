/*
 * Plain public fields with no logic: listeners write each field directly, and the ints stay 0
 * until set.
 */
package app.core.main.model.bean;

/** An investigator as the create screen fills it in and saves it into pclist. */
public class Investigator {
    public String portrait, name, gender;
    public int fav, age, str, con, siz, dex, app, edu, inte, pow, luck, hp, mp, bodystat, mentalstat, san, pid;
}
