/*
 * Runs before any activity: opens the app-private investigators database, creates its three tables
 * if absent, and leaves the handle in DbUtil.database for every later read and write.
 */
package com.mivotra.xin29afd;

import android.app.Application;

import app.data.store.db.DbUtil;

/** Opens the database once when the app starts. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DbUtil.database = openOrCreateDatabase("investigators.db", MODE_PRIVATE, null);
        // IF NOT EXISTS leaves existing tables untouched on later starts, so a column added here
        // never reaches a database that already exists.
        DbUtil.database.execSQL("CREATE TABLE IF NOT EXISTS pclist (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " favourite INTEGER, portrait TEXT, name TEXT, age INTEGER, gender TEXT, str INTEGER,"
                + " con INTEGER, siz INTEGER, dex INTEGER, app INTEGER, edu INTEGER, int INTEGER,"
                + " pow INTEGER, luck INTEGER, hp INTEGER, mp INTEGER, bodystat INTEGER,"
                + " mentalstat INTEGER, sanity INTEGER, pid INTEGER)");
        // Has no key or constraint; story rows link to pclist only through playerid matching
        // pclist.id.
        DbUtil.database.execSQL("CREATE TABLE IF NOT EXISTS story (playerid INTEGER, address TEXT,"
                + " family TEXT, inventory TEXT, armor INTEGER, asset TEXT, picture TEXT, faith TEXT,"
                + " vip TEXT, memorialplace TEXT, treasure TEXT, peculiarity TEXT, trauma TEXT,"
                + " fearormania TEXT, extrastory TEXT, note TEXT, cthulhumythos TEXT)");
        DbUtil.database.execSQL("CREATE TABLE IF NOT EXISTS skill (playerid INTEGER, name TEXT, value INTEGER)");
    }
}
