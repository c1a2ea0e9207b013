/*
 * Makes a four-character image captcha. create picks the code; getBitmap draws it once on a light
 * grey background with tilted, coloured characters and crossing lines; getCode gives the text to
 * compare with what the user types. One shared Random serves every instance.
 */
package captcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * A local image captcha: four random letters or digits drawn on a noisy bitmap. The code is
 * checked on the device, before an SMS code is requested.
 */
public class CaptchaGenerator {
    /**
     * Leaves out 0, 1, I, O, i, l and o; each of the four characters is drawn uniformly from the
     * rest.
     */
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int WIDTH = 200, HEIGHT = 80;
    private static final Random RANDOM = new Random();
    private final String code;
    private Bitmap bitmap;

    private CaptchaGenerator(String code) {
        this.code = code;
    }

    public static CaptchaGenerator create() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return new CaptchaGenerator(code.toString());
    }

    public String getCode() {
        return code;
    }

    public Bitmap getBitmap() {
        // Drawn on the first call and cached, so every later call returns the same picture for
        // this code.
        if (bitmap != null) return bitmap;
        bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // For the 80 px height this gives a 48 px text size; the baseline below sits at 56 px.
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            canvas.save();
            // The tilt is -15 to 14 degrees about a point near each glyph, and save/restore keep
            // it to that one character. Slots step by 45 px, so x is 15, 60, 105 and 150, all
            // inside the 200 px width.
            canvas.rotate(RANDOM.nextInt(30) - 15, 20 + i * 45, HEIGHT / 2f);
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * 45, HEIGHT * 0.7f, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private static int randomColor() {
        // Each channel stays under 160, so every colour is darker than the 238 grey background.
        return Color.rgb(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160));
    }
}
