package com.elledor.school.school;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Makes the school home's bottom bar show every label and keep its items in place (no shifting)
 * however many tabs there are.
 */
public class BottomNavigationViewHelper {

    public static void setup(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
