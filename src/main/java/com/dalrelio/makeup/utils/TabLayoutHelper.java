package com.dalrelio.makeup.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds a TabLayout to a ViewPager. With auto-adjust on, the tabs are fixed when they all fit the
 * layout's width and scrollable when they don't, checked again whenever the layout changes.
 */
public class TabLayoutHelper {
    private final TabLayout tabLayout;
    private boolean autoAdjustTabMode = false;

    public TabLayoutHelper(TabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustTabMode());
    }

    public void setAutoAdjustTabModeEnabled(boolean enabled) {
        autoAdjustTabMode = enabled;
        adjustTabMode();
    }

    private void adjustTabMode() {
        // Before the first layout the width is unknown, so the mode is left as it is.
        if (!autoAdjustTabMode || tabLayout.getWidth() == 0) {
            return;
        }
        int tabsWidth = 0;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = tabLayout.getTabAt(i).view;
            tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            tabsWidth += tabView.getMeasuredWidth();
        }
        int mode = tabsWidth <= tabLayout.getWidth() ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        if (tabLayout.getTabMode() != mode) {
            tabLayout.setTabMode(mode);
        }
    }
}
