/*
 * Checks that DoubleClickBackToContentTopListener ignores a single click and runs its callback
 * once on a second click that follows right away.
 */
package com.elledor.webtv.commonlib.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleClickBackToContentTopListenerTest {

    @Test
    public void onlyASecondQuickClickScrollsToTop() {
        // A one-element array lets the lambda count calls.
        int[] scrolls = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new DoubleClickBackToContentTopListener(() -> scrolls[0]++));

        view.performClick();
        assertEquals(0, scrolls[0]);
        view.performClick();
        assertEquals(1, scrolls[0]);
    }
}
