// Stand-in for Huawei ML Kit (image segmentation), which the registry does not serve: the on-device analyzer.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Segments from the image itself: the background is the colour of the image border (the mean
 * of its border pixels); a pixel is the subject when it is opaque and one of its channels differs
 * from that colour by more than {@link #THRESHOLD}.
 */
public class MLImageSegmentationAnalyzer {
    static final int THRESHOLD = 48;

    /**
     * The setting is kept but never read, so body and image segmentation give the same mask here,
     * unlike ML Kit, which segments by the analyzer type.
     */
    private final MLImageSegmentationSetting setting;
    private boolean stopped;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(final MLFrame frame) {
        return Task.call(new Callable<MLImageSegmentation>() {
            @Override
            public MLImageSegmentation call() throws Exception {
                if (isStopped()) {
                    throw new IllegalStateException("Analyzer is stopped");
                }
                Bitmap bitmap = frame == null ? null : frame.readBitmap();
                if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                    throw new IllegalArgumentException("No bitmap in the frame");
                }
                return segment(bitmap);
            }
        });
    }

    static MLImageSegmentation segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < height; y++) {
            boolean edgeRow = y == 0 || y == height - 1;
            for (int x = 0; x < width; x += (edgeRow || x == width - 1) ? 1 : width - 1) {
                int c = pixels[y * width + x];
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        byte[] masks = new byte[pixels.length];
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            boolean subject = Color.alpha(c) != 0
                    && (Math.abs(Color.red(c) - br) > THRESHOLD
                    || Math.abs(Color.green(c) - bg) > THRESHOLD
                    || Math.abs(Color.blue(c) - bb) > THRESHOLD);
            masks[i] = (byte) (subject ? 1 : 0);
            out[i] = subject ? c : Color.TRANSPARENT;
        }
        Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foreground.setPixels(out, 0, width, 0, 0, width, height);
        return new MLImageSegmentation(masks, foreground);
    }

    private synchronized boolean isStopped() {
        return stopped;
    }

    public synchronized void stop() throws IOException {
        stopped = true;
    }

    public void destroy() {
        synchronized (this) {
            stopped = true;
        }
    }
}
