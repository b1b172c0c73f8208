/*
 * Reads the shared settings on construction, seeds the selection from h, and stacks title, large
 * view, 确定 and a scrolling thumbnail column in that order; each tap moves a path to the end and
 * drops the oldest beyond f.
 */
package com.csz.pick.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the image picker's screen: lists the image files of the pictures folder as
 * thumbnails, shows the tapped one large, and on 确定 returns the chosen paths as "selectItems".
 */
public class ImagePickerActivity extends Activity {
    private final e.d.a.a.e.a settings = e.d.a.a.e.a.b();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (settings.h != null) {
            selected.addAll(settings.h);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(settings.b);
        root.addView(title);
        ImageView large = new ImageView(this);
        root.addView(large);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", selected));
            finish();
        });
        root.addView(confirm);
        LinearLayout thumbnails = new LinearLayout(this);
        thumbnails.setOrientation(LinearLayout.VERTICAL);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles(file -> file.getName().matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)"));
        for (File file : files == null ? new File[0] : files) {
            String path = file.getPath();
            ImageView thumbnail = new ImageView(this);
            settings.i.s(thumbnail, path);
            thumbnail.setOnClickListener(v -> {
                selected.remove(path);
                selected.add(path);
                while (selected.size() > settings.f) {
                    selected.remove(0);
                }
                settings.i.l(large, path);
            });
            thumbnails.addView(thumbnail, new LinearLayout.LayoutParams(200, 200));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(thumbnails);
        root.addView(scroll);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        settings.i.m();
    }
}
