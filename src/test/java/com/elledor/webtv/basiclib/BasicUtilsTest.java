/*
 * Checks StringUtils, DateUtils, SpanUtils, Md5Builder and MPermissionUtils under Robolectric.
 * Each input is chosen to reach one branch, and the test asserts the exact output. Date inputs
 * come from at(), which works relative to the current clock, so the relative-time and expiry
 * answers hold whenever the test runs. The span test builds one text through a chain of appends
 * and checks the range each span covers. The permission test drives a single listener through a
 * run of requests and answers, so its assertions depend on the order of those calls and accumulate
 * in one string.
 */
package com.elledor.webtv.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.Md5Builder;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The branches of the text, date, span and permission helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BasicUtilsTest {

    /**
     * Formats the current time plus offsetMillis in the "yyyy-MM-dd HH:mm:ss" pattern used by the
     * other date inputs; a negative offset gives a past time, so at(-5_000) is five seconds ago.
     */
    private static String at(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void stringChecksAndFormats() {
        assertTrue(StringUtils.isEmpty(null));
        // The literal text "null" also counts as empty, not only a null reference, and a string of
        // spaces is not "not blank".
        assertTrue(StringUtils.isEmpty("null"));
        assertFalse(StringUtils.isNotBlank("   "));
        assertTrue(StringUtils.isNotEmpty("3"));

        // A count below ten thousand comes back as given, 12345 becomes "1.2万" (12345 / 10000 =
        // 1.2345, shown with one decimal), non-numeric text is passed through, and null yields
        // "0".
        assertEquals("9999", StringUtils.formatCount("9999"));
        assertEquals("1.2万", StringUtils.formatCount(12345));
        assertEquals("abc", StringUtils.formatCount("abc"));
        assertEquals("0", StringUtils.formatCount((String) null));

        // An eleven-digit number starting with 1 is accepted and one starting with 2 is not;
        // masking keeps the first three and last four digits, and an input too short to mask is
        // returned unchanged.
        assertTrue(StringUtils.isMobilePhone("13812345678"));
        assertFalse(StringUtils.isMobilePhone("23812345678"));
        assertEquals("138****5678", StringUtils.formatPhoneNum("13812345678"));
        assertEquals("123", StringUtils.formatPhoneNum("123"));

        // With true, splitPrice gives the part before the point; with false, the point and
        // fraction ("12.50" gives ".50"); a price without a point has an empty fraction.
        assertEquals("12", StringUtils.splitPrice("12.50", true));
        assertEquals(".50", StringUtils.splitPrice("12.50", false));
        assertEquals("8", StringUtils.splitPrice("8", true));
        assertEquals("", StringUtils.splitPrice("8", false));

        // Chinese characters, letters, digits and underscore pass, while a space or an angle
        // bracket counts as illegal.
        assertFalse(StringUtils.containsIllegalChars("张三_abc1"));
        assertTrue(StringUtils.containsIllegalChars("a b"));
        assertTrue(StringUtils.containsIllegalChars("x<y"));
        assertTrue(StringUtils.useNewShooter());

        // Sources are collected in document order whatever the tag case, the attribute order or
        // the quote style.
        assertEquals(Arrays.asList("a.png", "b.jpg"),
                StringUtils.getImageUrls("<p><img src=\"a.png\"/><IMG alt='x' src='b.jpg'></p>"));
        assertEquals(Md5Builder.md5("abc"), "900150983cd24fb0d6963f7d28e17f72");
    }

    @Test
    public void dateParsingAndRelativeTime() {
        // An unparseable string gives null, formatDate accepts dash or slash separators, and text
        // it cannot read comes back unchanged.
        assertNull(DateUtils.parse("not a date"));
        assertEquals("2020-05-01", DateUtils.formatDate("2020-05-01 10:20:30"));
        assertEquals("2020-05-01", DateUtils.formatDate("2020/05/01 10:20:30"));
        assertEquals("x", DateUtils.formatDate("x"));

        // Each offset sits one second past its boundary (5 min + 1 s, 3 h + 1 s, 2 days + 1 s) so
        // the unit is clear of the edge; a date years back falls back to the bare date.
        assertEquals("刚刚", DateUtils.formatTime(at(-5_000)));
        assertEquals("5分钟前", DateUtils.formatTime(at(-5 * 60_000 - 1_000)));
        assertEquals("3小时前", DateUtils.formatTime(at(-3 * 3_600_000L - 1_000)));
        assertEquals("2天前", DateUtils.formatTime(at(-2 * 86_400_000L - 1_000)));
        assertEquals("2019-01-02", DateUtils.formatTime("2019-01-02 03:04:05"));

        // One minute ahead is not expired and one minute back is; unreadable text counts as not
        // expired, and the remaining time for an end already passed is 0 rather than negative.
        assertTrue(DateUtils.isNotExpired(at(60_000)));
        assertFalse(DateUtils.isNotExpired(at(-60_000)));
        assertTrue(DateUtils.isNotExpired("?"));
        assertEquals(0, DateUtils.getRemainingTime(at(-60_000)));
        // 19 is the length of a "yyyy-MM-dd HH:mm:ss" string.
        assertEquals(19, DateUtils.getCurrentTime().length());
    }

    @Test
    public void countDownFields() {
        // 1 day, 2 hours, 3 minutes and 4.5 seconds ahead, as a millisecond number (the half
        // second absorbs test time).
        String end = String.valueOf(System.currentTimeMillis() + ((26 * 60 + 3) * 60 + 4) * 1000L + 500);
        // Field 1 is days, 2 hours, 3 minutes and 4 seconds, each padded to two digits: 26 h 3 min
        // 4 s gives 01, 02, 03 and 04.
        assertEquals("01", DateUtils.formatCountDown(end, 1));
        assertEquals("02", DateUtils.formatCountDown(end, 2));
        assertEquals("03", DateUtils.formatCountDown(end, 3));
        assertEquals("04", DateUtils.formatCountDown(end, 4));
        // Here the end is a formatted date, not milliseconds, and since it has passed the hours
        // field is "00".
        assertEquals("00", DateUtils.formatCountDown(at(-1000), 2));
    }

    @Test
    public void spansCoverTheLastPiece() {
        // Each setter styles only the piece appended just before it: the colour covers "¥", both
        // style spans cover "12", and the closing setSpans() with no arguments leaves the counts
        // unchanged.
        SpannableStringBuilder text = new SpanUtils(RuntimeEnvironment.getApplication())
                .append("¥").setForegroundColor(android.R.color.black)
                .append("12").setSpans(new StyleSpan(1), new StyleSpan(2))
                .appendSpace(10)
                .appendImage(android.R.drawable.star_on, 2)
                .setSpans()
                .create();
        // Five characters: "¥", "1", "2", one for the 10-pixel space and one for the image.
        assertEquals(5, text.length());
        ForegroundColorSpan[] colour = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colour.length);
        assertEquals(0, text.getSpanStart(colour[0]));
        assertEquals(1, text.getSpanEnd(colour[0]));
        StyleSpan[] styles = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(2, styles.length);
        assertEquals(1, text.getSpanStart(styles[0]));
        assertEquals(3, text.getSpanEnd(styles[0]));
        // The space is a ReplacementSpan over index 3 whose reported width is the 10 passed to
        // appendSpace.
        ReplacementSpan[] space = text.getSpans(3, 4, ReplacementSpan.class);
        assertEquals(10, space[0].getSize(new android.graphics.Paint(), text, 3, 4, null));
        assertEquals(1, text.getSpans(4, 5, ImageSpan.class).length);
    }

    @Test
    public void permissionAnswersReachTheListener() {
        // A fully set-up activity is needed for the request to be issued.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder calls = new StringBuilder();
        MPermissionUtils.OnPermissionListener listener = new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                calls.append("granted;");
            }

            @Override
            public void onPermissionDenied() {
                calls.append("denied;");
            }
        };
        String[] camera = {Manifest.permission.CAMERA};
        // Robolectric starts with CAMERA not granted, so the first requests go to the system.
        assertFalse(MPermissionUtils.hasPermission(activity, Manifest.permission.CAMERA));

        // Missing: the system is asked, and the answer decides.
        MPermissionUtils.requestPermissions(activity, 7, camera, listener);
        assertEquals("", calls.toString());
        // The listener stays registered under code 7 until an answer arrives, and this denied
        // answer is delivered once.
        MPermissionUtils.requestPermissionsResult(7, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied;", calls.toString());
        // An answer for a code nobody waits for, or a second answer, is ignored.
        MPermissionUtils.requestPermissionsResult(7, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("denied;", calls.toString());
        // A cancelled request (no results) counts as denied.
        MPermissionUtils.requestPermissions(activity, 8, camera, listener);
        MPermissionUtils.requestPermissionsResult(8, camera, new int[0]);
        assertEquals("denied;denied;", calls.toString());
        // A granted result for a pending code reaches onPermissionGranted.
        MPermissionUtils.requestPermissions(activity, 9, camera, listener);
        MPermissionUtils.requestPermissionsResult(9, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("denied;denied;granted;", calls.toString());

        // Already granted: the listener hears at once.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(MPermissionUtils.hasPermission(activity, Manifest.permission.CAMERA));
        // No result step follows here; the listener is called during requestPermissions itself.
        MPermissionUtils.requestPermissions(activity, 10, camera, listener);
        assertEquals("denied;denied;granted;granted;", calls.toString());
    }
}
