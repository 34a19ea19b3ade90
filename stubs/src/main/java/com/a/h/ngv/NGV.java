// Stand-in for the first-use guide library's NGV (com.a.h.ngv, not served anywhere). show() lays
// the pages' layouts one at a time over the activity's content, each dismissed by a tap, and does
// so at most setShowC(count) times per label; the counts are kept in SharedPreferences.
package com.a.h.ngv;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.h.ngv.model.Page;

import java.util.ArrayList;
import java.util.List;

public class NGV {

    private static final String PREFS = "ngv";

    private final Activity activity;
    private final List<Page> pages = new ArrayList<>();
    private String label;
    private int showCount = 1;

    private NGV(Activity activity) {
        this.activity = activity;
    }

    public static NGV with(Activity activity) {
        return new NGV(activity);
    }

    public NGV setL(String label) {
        this.label = label;
        return this;
    }

    public NGV setShowC(int count) {
        this.showCount = count;
        return this;
    }

    public NGV addPage(Page page) {
        pages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (shown >= showCount || pages.isEmpty()) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        showPage((ViewGroup) activity.findViewById(android.R.id.content), 0);
    }

    private void showPage(final ViewGroup content, final int index) {
        final View guide = LayoutInflater.from(activity).inflate(pages.get(index).getLayoutRes(), content, false);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(guide);
                if (index + 1 < pages.size()) {
                    showPage(content, index + 1);
                }
            }
        });
        content.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
