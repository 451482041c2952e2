// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which can't run on this
// machine: the image a recognizer reads, from a file or content address or from a Bitmap. It hands
// the recognizer a java.awt image of the same pixels (getBufferedImage), which Tesseract reads.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class InputImage {
    private final BufferedImage image;
    private final int rotationDegrees;

    private InputImage(BufferedImage image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    /** Reads the image at a file or content address; throws IOException when it can't be read. */
    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            if (in == null) throw new IOException("Cannot open " + imageUri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        }
        // ImageIO decodes only the formats Java knows, such as PNG, JPEG, GIF and BMP, so files
        // that Android can decode but Java can't fail here with IOException.
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(bytes));
        if (decoded == null) throw new IOException("Not an image this reader knows: " + imageUri);
        return new InputImage(decoded, 0);
    }

    /** The bitmap's pixels, turned upright by rotationDegrees (0, 90, 180 or 270). */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // Any multiple of 90 passes, even a negative one or one past 360, and is folded into 0 to
        // 270 below (-90 becomes 270), where ML Kit accepts only 0, 90, 180 and 270.
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported.");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage decoded = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        decoded.setRGB(0, 0, width, height, pixels, 0, width);
        return new InputImage(decoded, ((rotationDegrees % 360) + 360) % 360);
    }

    public int getWidth() {
        return rotationDegrees % 180 == 0 ? image.getWidth() : image.getHeight();
    }

    public int getHeight() {
        return rotationDegrees % 180 == 0 ? image.getHeight() : image.getWidth();
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The upright image, for the recognizer. */
    public BufferedImage getBufferedImage() {
        if (rotationDegrees == 0) return image;
        int w = image.getWidth();
        int h = image.getHeight();
        boolean quarter = rotationDegrees % 180 != 0;
        BufferedImage upright = new BufferedImage(quarter ? h : w, quarter ? w : h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                switch (rotationDegrees) {
                    case 90: upright.setRGB(h - 1 - y, x, rgb); break;
                    case 180: upright.setRGB(w - 1 - x, h - 1 - y, rgb); break;
                    default: upright.setRGB(y, w - 1 - x, rgb); break;
                }
            }
        }
        return upright;
    }
}
