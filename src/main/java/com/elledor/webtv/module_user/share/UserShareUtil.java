/*
 * Turns a text into a QR code bitmap and puts it into an ImageView, all at construction time. The
 * constructor checks the view and text, converts the size from dp to pixels, and picks black or
 * grey. It then calls createQrCode, which encodes with ZXing and copies the bit matrix into an
 * ARGB bitmap. On any failure the view keeps its previous image.
 */
package com.elledor.webtv.module_user.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code of the given text into an ImageView. The used/expired form draws it grey.
 */
public class UserShareUtil {

    /**
     * Colour of the modules of a code that can no longer be used.
     */
    private static final int GRAY = Color.parseColor("#BBBBBB");

    public UserShareUtil(Context context, int size, String content, ImageView target) {
        this(context, size, content, target, false);
    }

    /**
     * @param size edge in dp
     * @param gray true for a code that can no longer be used
     */
    public UserShareUtil(Context context, int size, String content, ImageView target, boolean gray) {
        // With no view or an empty text nothing is drawn and the view keeps what it showed.
        if (target == null || TextUtils.isEmpty(content)) {
            return;
        }
        // Rounds dp to whole pixels: 200 dp at density 2.0 gives 400.5, truncated to 400.
        int px = (int) (size * context.getResources().getDisplayMetrics().density + 0.5f);
        Bitmap bitmap = createQrCode(content, px, gray ? GRAY : Color.BLACK);
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
        }
    }

    public static Bitmap createQrCode(String content, int size, int color) {
        // A zero or negative edge yields no bitmap, so the caller leaves the view unchanged.
        if (size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // ZXing scales the code to fill a size by size matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major copy: pixel (x, y) sits at y * size + x; set modules take the
                    // chosen colour and the rest are white.
                    pixels[y * size + x] = matrix.get(x, y) ? color : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures give null instead of throwing, and the constructor then skips
            // drawing.
            return null;
        }
    }
}
