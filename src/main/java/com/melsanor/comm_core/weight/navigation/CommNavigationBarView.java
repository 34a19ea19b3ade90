/*
 * A bottom tab bar that builds one inflated tab per title and switches a fragment container above
 * it. The builder setters only store configuration. build() creates the tabs and shows index 0
 * through showTab, which skips the click listener. Tab clicks go through the bounds and veto
 * checks in selectTab. showTab recolors every tab and then swaps fragments in a single transaction
 * that hides the old one and shows or adds the new one. A fragment added once is only hidden
 * afterwards, so its state survives switching.
 */
package com.melsanor.comm_core.weight.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melsanor.kaoyan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏 + 上方的 Fragment 内容区. 用法: titleItems / normalIconItems / selectIconItems / fragmentList /
 * fragmentManager / onTabClickListener 设置后 build(), build 显示第一个 Tab.
 * 点击 Tab 和 selectTab 都先询问 OnTabClickListener, 它返回 true 时不切换.
 * Fragment 在第一次切换到它时才加入, 其余的隐藏.
 */
public class CommNavigationBarView extends LinearLayout {

    /**
     * The unselected title color, with the selected color below it; both are parsed once from ARGB
     * hex.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#FF999999");
    private static final int COLOR_SELECT = Color.parseColor("#FFFF7224");

    /**
     * The defaults are empty, so calling build with no titles creates no tabs.
     */
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private final List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private final LinearLayout tabLayout;
    /**
     * Tracks the fragments already placed in the container, so switching back to one shows it
     * instead of adding it a second time.
     */
    private final List<Fragment> addedFragments = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide and matches no
     * position.
     */
    private int currentPosition = -1;

    public CommNavigationBarView(Context context) {
        this(context, null);
    }

    public CommNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.comm_navigation_bar, this, true);
        tabLayout = findViewById(R.id.comm_navigation_tabs);
    }

    public CommNavigationBarView titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public CommNavigationBarView normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public CommNavigationBarView selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public CommNavigationBarView fragmentList(List<? extends Fragment> fragmentList) {
        // The list is copied, so later changes to the caller's list do not affect the bar.
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        return this;
    }

    public CommNavigationBarView fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CommNavigationBarView onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public CommNavigationBarView build() {
        // Old tabs are removed so build can run again. Fragments that were already added, and
        // currentPosition, are kept.
        tabLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The number of tabs comes only from titleItems; showTab tolerates icon arrays and
        // fragment lists that are shorter.
        for (int i = 0; i < titleItems.length; i++) {
            View tab = inflater.inflate(R.layout.comm_navigation_tab, tabLayout, false);
            ((TextView) tab.findViewById(R.id.comm_navigation_tab_title)).setText(titleItems[i]);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            tabLayout.addView(tab);
        }
        // Index 0 is shown directly without asking the listener, so a veto cannot block the first
        // tab.
        showTab(0);
        return this;
    }

    /**
     * 切换到 position, OnTabClickListener 返回 true 时不切换
     */
    public void selectTab(int position) {
        // Out-of-range positions are ignored before the listener is asked; for example, position 4
        // with 4 tabs returns here.
        if (position < 0 || position >= tabLayout.getChildCount()) {
            return;
        }
        // The listener receives the tab view. A true return stops the switch and leaves both the
        // highlight and the fragment unchanged.
        if (onTabClickListener != null && onTabClickListener.onTabClickEvent(tabLayout.getChildAt(position), position)) {
            return;
        }
        showTab(position);
    }

    private void showTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabLayout.getChildAt(i);
            boolean selected = i == position;
            // Icon arrays shorter than the tab count leave the remaining tabs with the image they
            // already have. For example, 3 selected icons with 4 tabs gives tab 3 no selected
            // image.
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                ((ImageView) tab.findViewById(R.id.comm_navigation_tab_icon)).setImageResource(icons[i]);
            }
            ((TextView) tab.findViewById(R.id.comm_navigation_tab_title)).setTextColor(selected ? COLOR_SELECT : COLOR_NORMAL);
        }
        // The colors are updated even when no fragment switch follows. A position past the
        // fragment list, or a missing manager, only records the position.
        if (position == currentPosition || position >= fragmentList.size() || fragmentManager == null) {
            currentPosition = position;
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The range check skips the hide when nothing has been shown yet (-1) or when the previous
        // position had no fragment.
        if (currentPosition >= 0 && currentPosition < fragmentList.size()) {
            transaction.hide(fragmentList.get(currentPosition));
        }
        Fragment fragment = fragmentList.get(position);
        if (addedFragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.comm_navigation_content, fragment);
            addedFragments.add(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the host has saved its
        // state, at the cost that the switch can be lost when that state is restored.
        transaction.commitAllowingStateLoss();
        // The position is recorded right away even though the commit runs later, so a second
        // showTab right after compares against the new position.
        currentPosition = position;
    }

    public interface OnTabClickListener {

        /**
         * @return true 表示已处理, 不切换到这个 Tab
         */
        boolean onTabClickEvent(View view, int position);
    }
}
