/*
 * Stand-in for smarttop's AddressSelector (jitpack-only, not on Maven Central): a view with one
 * tab per level (province, city, county, street) over a list; picking an entry opens the next
 * level, and the last level (or a level with no entries) reports the chosen address. The library's
 * bundled address database is not available here, so the levels start empty.
 */
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    private static final int LEVELS = 4;

    private final Context context;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final View indicator;
    private final ListView listView;
    private final TextView[] tabViews = new TextView[LEVELS];
    /**
     * Nothing here adds entries to these lists, so every level's list stays empty. No row can be
     * clicked, select never runs, and the address and position listeners never fire. The library
     * fills the levels from its bundled address database.
     */
    private final List<List<Object>> levelData = new ArrayList<>();
    private final int[] positions = {-1, -1, -1, -1};
    private int tabAmount = LEVELS;
    private int currentLevel;
    private int selectedColor = Color.parseColor("#FF0000");
    private int unselectedColor = Color.parseColor("#333333");

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    private onSelectorAreaPositionListener areaPositionListener;

    public AddressSelector(Context context) {
        this.context = context;
        for (int i = 0; i < LEVELS; i++) {
            levelData.add(new ArrayList<>());
        }
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setGravity(Gravity.END);
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        close.setOnClickListener(v -> {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogclose();
            }
        });
        view.addView(close);

        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setPadding(dp(12), dp(8), dp(12), dp(8));
            tab.setOnClickListener(v -> showLevel(level));
            tabViews[i] = tab;
            tabs.addView(tab);
        }
        view.addView(tabs);
        indicator = new View(context);
        indicator.setBackgroundColor(selectedColor);
        view.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));

        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                select(currentLevel, position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        showLevel(0);
    }

    public View getView() {
        return view;
    }

    /** Restores an earlier choice by list positions; codes are kept by the caller. */
    public void getSelectedArea(String provinceCode, int provincePosition, String cityCode, int cityPosition,
                                String countyCode, int countyPosition, String streetCode, int streetPosition) {
        positions[0] = provincePosition;
        positions[1] = cityPosition;
        positions[2] = countyPosition;
        positions[3] = streetPosition;
        showLevel(0);
    }

    public void setTabAmount(int tabAmount) {
        this.tabAmount = Math.max(1, Math.min(LEVELS, tabAmount));
        showLevel(Math.min(currentLevel, this.tabAmount - 1));
    }

    public void setTextSelectedColor(int colorId) {
        selectedColor = context.getResources().getColor(colorId);
        showLevel(currentLevel);
    }

    public void setTextUnSelectedColor(int colorId) {
        unselectedColor = context.getResources().getColor(colorId);
        showLevel(currentLevel);
    }

    public void setIndicatorBackgroundColor(int colorId) {
        indicator.setBackgroundColor(context.getResources().getColor(colorId));
    }

    public void setIndicatorBackgroundColor(String color) {
        indicator.setBackgroundColor(Color.parseColor(color));
    }

    public void setTextSize(float dp) {
        for (TextView tab : tabViews) {
            tab.setTextSize(dp);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.areaPositionListener = listener;
    }

    private void select(int level, int position) {
        positions[level] = position;
        for (int i = level + 1; i < LEVELS; i++) {
            positions[i] = -1;
        }
        int next = level + 1;
        if (next < tabAmount && !levelData.get(next).isEmpty()) {
            showLevel(next);
            return;
        }
        showLevel(level);
        if (areaPositionListener != null) {
            areaPositionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
        if (listener != null) {
            listener.onAddressSelected((Province) chosen(0), (City) chosen(1), (County) chosen(2), (Street) chosen(3));
        }
    }

    private Object chosen(int level) {
        int position = positions[level];
        List<Object> entries = levelData.get(level);
        return position >= 0 && position < entries.size() ? entries.get(position) : null;
    }

    private void showLevel(int level) {
        currentLevel = level;
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabViews[i];
            boolean reachable = i < tabAmount && (i == 0 || positions[i - 1] >= 0);
            tab.setVisibility(reachable ? View.VISIBLE : View.GONE);
            String chosenName = nameOf(chosen(i));
            tab.setText(chosenName != null ? chosenName : "\u8bf7\u9009\u62e9");
            tab.setTextColor(i == level ? selectedColor : unselectedColor);
        }
        List<String> names = new ArrayList<>();
        for (Object entry : levelData.get(level)) {
            names.add(nameOf(entry));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private static String nameOf(Object entry) {
        if (entry instanceof Province) return ((Province) entry).name;
        if (entry instanceof City) return ((City) entry).name;
        if (entry instanceof County) return ((County) entry).name;
        if (entry instanceof Street) return ((Street) entry).name;
        return null;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }
}
