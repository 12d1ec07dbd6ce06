/*
 * Builds each basiclib dialog on a bare set-up Activity under Robolectric and checks what it
 * shows: text colours, window gravity and width. It also checks what each button or item does,
 * which may be closing the dialog, running the caller's listener, or both. Listeners append to the
 * calls list, so its size and contents show which ones ran. The texts and find helpers walk the
 * dialog window's decor view to reach a view by its shown text.
 */
package com.elledor.webtv.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.basiclib.utils.dialog.InputDialog;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.basiclib.utils.dialog.SingleChoiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** What each dialog shows and what its buttons and items do. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BasicDialogTest {
    private Activity activity;
    /**
     * Each test runs on a new instance, so the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Collects TextViews depth first, hidden ones included. An EditText counts because it is a
     * TextView.
     */
    private static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Compares with contentEquals, so styled text with the same characters matches; the first in
     * tree order wins, and a missing text fails the test.
     */
    private static TextView find(Dialog dialog, String text) {
        for (TextView tv : texts(dialog.getWindow().getDecorView())) {
            if (text.contentEquals(tv.getText())) {
                return tv;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void commonDialogButtonsCloseThenRun() {
        CommonDialog dialog = new CommonDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否删除？", android.R.color.holo_red_dark)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> calls.add("ok"))
                .show();
        assertTrue(dialog.isShowing());
        // The message colour is passed as a resource id and must reach the view as the resolved
        // colour.
        assertEquals(activity.getColor(android.R.color.holo_red_dark), find(dialog, "是否删除？").getCurrentTextColor());
        // A negative button with a null listener only closes the dialog: it is gone and nothing
        // was recorded.
        find(dialog, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());

        // A second dialog shows that positive both closes and runs its listener, exactly once.
        CommonDialog second = new CommonDialog.Builder(activity).setMessage("m").setPositiveButton("确定", v -> calls.add("ok")).show();
        find(second, "确定").performClick();
        assertFalse(second.isShowing());
        assertEquals(1, calls.size());
    }

    @Test
    public void loadingBuilderIsTheScreensHandle() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity).setMessage("提交中...").setShowMessage(true);
        builder.dismiss(); // nothing shown yet: no effect
        LoadingDialog shown = builder.show();
        assertTrue(shown.isShowing());
        assertEquals("提交中...", shown.getMessage());
        // Calling show() again returns the dialog already built rather than a second one.
        assertSame(shown, builder.show());
        builder.dismiss();
        assertFalse(shown.isShowing());

        // Without setShowMessage(true), the builder's message is not applied, so getMessage reads
        // empty until set directly.
        LoadingDialog quiet = new LoadingDialog.Builder(activity).setMessage("hidden").create();
        assertEquals("", quiet.getMessage());
        quiet.setMessage("now");
        assertEquals("now", quiet.getMessage());
    }

    @Test
    public void inputDialogHandsTheTypedTextToPositive() {
        final List<Object> tags = new ArrayList<>();
        InputDialog.Builder builder = new InputDialog.Builder(activity)
                .setTitle("学校名称")
                .setNegativeButton("取消", v -> calls.add("cancel"))
                .setPositiveButton("确定", v -> tags.add(v.getTag()));
        InputDialog dialog = builder.show();
        EditText edit = null;
        // The last EditText found in the tree is taken as the input field.
        for (TextView tv : texts(dialog.getWindow().getDecorView())) {
            if (tv instanceof EditText) {
                edit = (EditText) tv;
            }
        }
        assertNotNull(edit);
        edit.setText("  一中 ");
        find(dialog, "确定").performClick();
        // The typed text reaches positive as the clicked view's tag, trimmed: "  一中 " arrives as
        // "一中".
        assertEquals("一中", tags.get(0));
        assertTrue(dialog.isShowing()); // the caller decides when to close
        find(dialog, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertEquals("cancel", calls.get(0));
    }

    @Test
    public void singleChoiceReportsTextAndPosition() {
        SingleChoiceDialog dialog = new SingleChoiceDialog.Builder(activity)
                .setTitle("提示", android.R.color.darker_gray)
                .setItems(new String[]{"拍摄", "本地视频"})
                .setItemTextColor(android.R.color.holo_blue_dark)
                .setOnItemClickListener((item, position) -> calls.add(item + position))
                .show();
        // The single-choice dialog's window gets bottom gravity even though the builder was not
        // told so.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), find(dialog, "拍摄").getCurrentTextColor());
        find(dialog, "本地视频").performClick();
        // The listener gets the item text and its zero-based position, joined here, so the second
        // item gives its text followed by 1; the dialog then closes.
        assertEquals("本地视频1", calls.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherDialogFillsAndWiresTheCallersLayout() {
        final List<String> inputs = new ArrayList<>();
        // simple_list_item_2 supplies the text1 and text2 views that the builder fills and wires.
        OtherDialog.Builder builder = new OtherDialog.Builder(activity)
                .setContentView(android.R.layout.simple_list_item_2)
                .setWidthRatio(0.8f)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setText(android.R.id.text1, "标题")
                .setButton(android.R.id.text2, "去领券", v -> calls.add("coupon"));
        OtherDialog dialog = builder.show();
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // Width is the display width times the ratio, truncated to int; for example, 1080 px × 0.8
        // gives 864.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                dialog.getWindow().getAttributes().width);
        assertEquals("标题", ((TextView) dialog.findViewById(android.R.id.text1)).getText().toString());
        // setCancelable(false) reaches the dialog, read through Robolectric's shadow.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        dialog.findViewById(android.R.id.text2).performClick();
        assertEquals("coupon", calls.get(0));
        // A setButton view runs its listener and closes the dialog.
        assertFalse(dialog.isShowing());

        // A cancel view only closes; an input view with no field reports "" and stays open.
        OtherDialog.Builder second = new OtherDialog.Builder(activity)
                .setContentView(android.R.layout.simple_list_item_2)
                .setCancelButton(android.R.id.text1)
                .setInputListener(android.R.id.edit, android.R.id.text2, (view, input) -> inputs.add(input));
        OtherDialog d2 = second.show();
        d2.findViewById(android.R.id.text2).performClick();
        assertEquals("", inputs.get(0));
        assertTrue(d2.isShowing());
        // Builder.dismiss closes the dialog it showed, and a later show returns that same dialog.
        second.dismiss();
        assertFalse(d2.isShowing());
        assertSame(d2, second.show());
        d2.findViewById(android.R.id.text1).performClick();
        assertFalse(d2.isShowing());
        // calls still holds only the coupon entry: the cancel view ran no listener, and the input
        // listener writes to inputs.
        assertEquals(1, calls.size());
    }
}
