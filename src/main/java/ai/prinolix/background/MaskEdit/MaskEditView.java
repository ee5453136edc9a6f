/*
 * Lets the user erase or repaint parts of a bitmap with a finger-driven brush, and pan or zoom it
 * with two fingers. onTouchEvent turns touches into paths in bitmap coordinates, using imageMatrix
 * to undo the pan and zoom. onDraw both shows the bitmap through that matrix and burns the current
 * paths into sourceBitmap, with clearPaint making pixels transparent and strokePaint painting
 * them. On finger lift a delayed task records the result in the history held by fileCleaner, which
 * undo and redo step through. The paints and maskCanvas are static, so all instances share them
 * and the latest constructor sets them up.
 */
package ai.prinolix.background.MaskEdit;

import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask;
import ai.prinolix.background.R;
import ai.prinolix.background.activities.EraserActivity;
import ai.prinolix.background.models.UndoRedoModel;
import ai.prinolix.background.utilities.FileCleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;

public final class MaskEditView extends View implements View.OnTouchListener {
    public final ImageView imageView;
    public final Paint bitmapPaint;
    public final Context context;
    /**
     * Maps bitmap coordinates to view coordinates; onTouchEvent removes its translation and scale
     * to go back, and the ImageView is kept on the same matrix.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken at touch-down and second-finger-down; each pinch move rebuilds
     * imageMatrix from it so offsets don't compound.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Position of the first finger when the second went down; pan offsets are measured from it.
     */
    public final PointF lastTouch = new PointF();
    public final float[] matrixValues = new float[9];
    /**
     * View-sized, filled opaque white at construction, and read only as the DST_IN mask in
     * createMaskedBitmap.
     */
    public final Bitmap maskBitmap;
    public final FileCleaner fileCleaner;
    /**
     * Where the brush pointer is drawn, in view coordinates; starts at the view's middle and
     * follows the finger in modes 0 and 1.
     */
    public final PointF center;
    public boolean hasMoved = false;
    /**
     * 0 erases into primaryPath; any other value paints into secondaryPath.
     */
    public int mode;
    public float scale = 1.0f;
    /**
     * 0 idle, 1 drawing a stroke, 2 panning and zooming with two fingers; onDraw touches the brush
     * and paths only when it is not 2.
     */
    public int touchState = 0;
    /**
     * Both paths hold the stroke in progress in bitmap coordinates and are emptied at each
     * touch-down.
     */
    public Path primaryPath;
    public Path secondaryPath;
    /**
     * Last point added to the path, in bitmap coordinates; the next point must be at least the
     * touch tolerance away from it.
     */
    public float lastX;
    public float lastY;
    public ScaleGestureDetector scaleDetector;
    public Bitmap sourceBitmap;
    public Bitmap pointerBitmap;
    /**
     * Brush size that onDraw divides by the zoom when zoomed in; setStrokeSize makes it twice the
     * paint width it sets.
     */
    public int strokeWidth = 100;
    /**
     * Zoom factor applied on pinch moves; reset to 1 when a second finger goes down.
     */
    public float pinchScale = 1.0f;
    public boolean visualizeDistance = false;
    public Bitmap circleBitmap;
    /**
     * Static, so every instance shares these and each new view replaces them.
     */
    public static Paint clearPaint;
    public static Paint strokePaint;
    public static Canvas maskCanvas;
    /**
     * Vertical gap in pixels between the finger and the pointer, keeping the pointer visible above
     * the finger.
     */
    public static int pointerMargin;
    public int degreeRadius = 10;

    public MaskEditView(EraserActivity eraserActivity, Bitmap bitmap, int width, int height, ImageView image) {
        super(eraserActivity);

        this.context = eraserActivity;
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();



        // Draws in software so the BlurMaskFilter on the brush paints takes effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.imageView = image;
        primaryPath = new Path();
        secondaryPath = new Path();

        clearPaint = new Paint();
        // CLEAR turns every pixel the stroke covers transparent, which is how erasing works here.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeWidth((float) this.strokeWidth);
        clearPaint.setMaskFilter(new BlurMaskFilter((float) this.degreeRadius, BlurMaskFilter.Blur.NORMAL));
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(this.strokeWidth);
        // strokePaint draws in a solid colour instead, painting the covered pixels.
        strokePaint.setColor(getResources().getColor(R.color.newred));
        strokePaint.setMaskFilter(new BlurMaskFilter((float) this.degreeRadius, BlurMaskFilter.Blur.NORMAL));
        // Centres the bitmap in the view: for a 1080-wide view and an 800-wide bitmap it shifts
        // right by 140.
        imageMatrix.postTranslate((float) (width - originalWidth) / 2.0f, (float) (height - originalHeight) / 2.0f);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Editing works on this mutable copy, leaving the caller's bitmap untouched.
        sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        // Fills the mask white; runOnUiThread runs this at once when the constructor is on the UI
        // thread, which matters because onDraw later points maskCanvas at sourceBitmap instead.
        eraserActivity.runOnUiThread(new SdkInitTask(0));
        int halfSize = width > height ? height / 2 : width / 2;


        this.center = new PointF((float) width / 2.0f, (float) height / 2.0f);


        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_select);
        // 50 dp in pixels, e.g. 150 at density 3.
        pointerMargin = (int) (50.0f * eraserActivity.getResources().getDisplayMetrics().density);
        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.circle_yellow);


        fileCleaner = new FileCleaner();
        // The first history entry is the starting image, so undo can return to it.
        fileCleaner.addState(new UndoRedoModel(sourceBitmap));

        eraserActivity.runOnUiThread(new BackgroundTask(1, this, eraserActivity));
        ((Activity) this.context).runOnUiThread(new AlphaUpdater(this, 1));
        refreshOnUiThread();
        setContentDescription("This view is used to draw the path yourself to tell the ");
    }

    /**
     * Scales source to exactly newWidth by newHeight, stretching if the aspect ratios differ;
     * 400x200 to width 800, height 100 gives factors 2 and 0.5. Height comes before width in the
     * parameters.
     */
    public static Bitmap scaleBitmap(Bitmap source, int newHeight, int newWidth) {
        float width = (float) source.getWidth();
        float height = (float) source.getHeight();
        Matrix resizeMatrix = new Matrix();
        resizeMatrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(source, 0, 0, (int) width, (int) height, resizeMatrix, false);

    }

    public final void refreshOnUiThread() {
        ((Activity) context).runOnUiThread(new AlphaUpdater(this, 2));
    }

    public final void resetPaths() {
        primaryPath = new Path();
        secondaryPath = new Path();
        primaryPath.reset();
        secondaryPath.reset();

    }

    /**
     * Returns the edited image at width by height with the mask's alpha applied, or null when
     * either size is zero or negative or memory runs out.
     */
    public final Bitmap createMaskedBitmap(int width, int height) {
        Bitmap bitmap;
        if (width <= 0 || height <= 0) {
            bitmap = null;
        } else {
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Canvas canvas = new Canvas(bitmap);
                canvas.save();
                canvas.drawBitmap(scaleBitmap(sourceBitmap, height, width), 0.0f, 0.0f, paint);
                // DST_IN keeps each source pixel scaled by the mask pixel's alpha: where the mask
                // is transparent the result is transparent, where it is opaque the source stays.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(scaleBitmap(maskBitmap, height, width), 0.0f, 0.0f, paint);
            } catch (OutOfMemoryError ignored) {
                return null;
            }
        }
        return bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap newSourceBitmap = this.sourceBitmap;
        Matrix transform = this.imageMatrix;


        // The bitmap is shown before this frame's paths are burnt into it below, so a new stroke
        // segment appears on the next draw.
        canvas.drawBitmap(newSourceBitmap, transform, bitmapPaint);


        Bitmap targetBitmap = this.sourceBitmap;
        transform.getValues(matrixValues);


        if (this.touchState == 0 || this.touchState == 1) {
            // matrixValues[0] is the x scale; above 1, the paint widths and blur are divided by it
            // so the brush keeps its screen size. With strokeWidth 100 at zoom 2 the paint is 50
            // bitmap pixels wide, 100 on screen, and the pointer is scaled to 100 pixels.
            if (Math.abs(matrixValues[0]) > 1.0f) {
                clearPaint.setStrokeWidth((float) this.strokeWidth / matrixValues[0]);
                strokePaint.setStrokeWidth((float) this.strokeWidth / matrixValues[0]);
                this.pointerBitmap = Bitmap.createScaledBitmap(this.pointerBitmap, (int) (clearPaint.getStrokeWidth() * this.matrixValues[0]), (int) (clearPaint.getStrokeWidth() * this.matrixValues[0]), false);
                clearPaint.setMaskFilter(new BlurMaskFilter((float) this.degreeRadius/this.matrixValues[0], BlurMaskFilter.Blur.NORMAL));
                strokePaint.setMaskFilter(new BlurMaskFilter((float) this.degreeRadius/this.matrixValues[0], BlurMaskFilter.Blur.NORMAL));
            }


            Bitmap pointer = this.pointerBitmap;
            canvas.drawBitmap(pointer, this.center.x - ((float) pointer.getWidth()) / 2.0f, this.center.y - ((float) this.pointerBitmap.getHeight()) / 2.0f, this.bitmapPaint);

            // The circle is as wide as the brush on screen and sits pointerMargin above the
            // pointer, left-aligned with it.
            if (this.visualizeDistance) {
                this.circleBitmap = Bitmap.createScaledBitmap(this.circleBitmap, (int) (clearPaint.getStrokeWidth() * this.matrixValues[0]), (int) (clearPaint.getStrokeWidth() * this.matrixValues[0]), false);
                canvas.drawBitmap(this.circleBitmap, this.center.x - ((float) this.pointerBitmap.getWidth()) / 2.0f, (this.center.y - ((float) this.pointerBitmap.getHeight()) / 2.0f) - (float) pointerMargin, this.bitmapPaint);
            }

            // paths are drawn straight into the source bitmap
            maskCanvas = new Canvas(targetBitmap);
            // primaryPath erases and secondaryPath paints, and both are redrawn on every frame
            // until reset; the static maskCanvas now wraps sourceBitmap, not maskBitmap.
            maskCanvas.drawPath(this.primaryPath, clearPaint);
            maskCanvas.drawPath(this.secondaryPath, strokePaint);
        }
        super.onDraw(canvas);

    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Each resize returns to paint mode with empty paths, a 50-pixel paint width and the view
        // at 70% opacity.
        this.mode = 1;
        resetPaths();
        invalidate();
        setStrokeSize(50);
        setAlpha(0.7f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Consumes nothing passed to it as a listener; touches are handled in onTouchEvent.
        return false;
    }
    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        float center_x = motionEvent.getX();
        float center_y = motionEvent.getY();
        // scaleDetector must be assigned before the first touch.
        this.scaleDetector.onTouchEvent(motionEvent);
        if (this.mode == 0 || this.mode == 1) {
            // the pointer is shown above the finger
            center_y -= pointerMargin;
            PointF center = this.center;
            center.x = center_x;
            center.y = center_y;
        }
        float[] matrixValues = new float[9];
        Matrix imageMatrix = this.imageMatrix;
        imageMatrix.getValues(matrixValues);
        float duration = matrixValues[0];
        RectF rectF = new RectF();
        // Mapping an empty rect at the origin yields the matrix's translation; subtracting it and
        // dividing by the x scale gives bitmap coordinates. With translation 140 and scale 2, a
        // touch at x 340 becomes 100. In modes 0 and 1 the y used is the raised pointer position.
        imageMatrix.mapRect(rectF);
        rectF.left = center_x - rectF.left;
        rectF.top = center_y - rectF.top;
        float leading_x = rectF.left / duration;
        float leading_y = rectF.top / duration;

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

            // Ends the stroke; 20 ms later, from a timer thread, the click and the history
            // snapshot are sent back to the UI thread, after the final path has been burnt into
            // the bitmap.
            case MotionEvent.ACTION_UP: {
                super.performClick();
                this.touchState = 0;
                new Timer().schedule(new DelayedClickTask(this), 20L);

                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Starting a new stroke drops the old paths; their pixels already live in
                // sourceBitmap.
                this.savedMatrix.set(imageMatrix);
                this.touchState = 1;
                this.primaryPath.reset();
                this.secondaryPath.reset();
                if (this.mode == 0) {
                    this.primaryPath.moveTo(leading_x, leading_y);
                } else {
                    this.secondaryPath.moveTo(leading_x, leading_y);
                }
                this.lastX = leading_x;
                this.lastY = leading_y;
                invalidate();
                break;
            }
            // No break: falls into ACTION_MOVE, which applies the pan with zero offset at once.
            case MotionEvent.ACTION_POINTER_DOWN: {
                this.touchState = 2;
                this.pinchScale = 1.0f;
                this.savedMatrix.set(imageMatrix);
                this.lastTouch.set(motionEvent.getX(), motionEvent.getY());
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.touchState == 1) {
                    // Moves under the tolerance on both axes are ignored, which thins out points
                    // and skips jitter.
                    if (Math.abs(leading_x - this.lastX) >= this.getTouchTolerance() || Math.abs(leading_y - this.lastY) >= this.getTouchTolerance()) {
                        this.hasMoved = true;
                        int i = this.mode;
                        if (i == 0) {
                            // Curves through the last point to the midpoint of last and new,
                            // smoothing the stroke; from (100,100) to (120,100) the curve ends at
                            // (110,100).
                            this.primaryPath.quadTo(this.lastX, this.lastY, (leading_x + this.lastX) / 2.0f, (leading_y + this.lastY) / 2.0f);
                        } else {
                            this.secondaryPath.quadTo(this.lastX, this.lastY, (leading_x + this.lastX) / 2.0f, (leading_y + this.lastY) / 2.0f);
                        }
                        this.lastX = leading_x;
                        this.lastY = leading_y;
                    }
                } else if (this.touchState == 2) {
                    // Rebuilt from savedMatrix on each move: pan by the first finger's offset
                    // since the second went down, then scale by pinchScale around that finger.
                    imageMatrix.set(this.savedMatrix);
                    imageMatrix.postTranslate(motionEvent.getX() - this.lastTouch.x, motionEvent.getY() - this.lastTouch.y);
                    float pinch = this.pinchScale;
                    imageMatrix.postScale(pinch, pinch, motionEvent.getX(), motionEvent.getY());
                }

                invalidate();
                break;
            }
            // ACTION_POINTER_1_UP has the same value as ACTION_POINTER_UP, so lifting any extra
            // finger ends both pinch and stroke until the next touch-down.
            case MotionEvent.ACTION_POINTER_1_UP: {
                this.touchState = 0;
                break;
            }
        }
        // Keeps the ImageView on the same transform as this view.
        this.imageView.setImageMatrix(imageMatrix);


        // Consumes every event so the whole gesture arrives here.
        return true;
    }



    public void setDegreeRadius(int n) {
        // Divides by 5 with a floor of 5: 100 gives 20, 10 gives 5. The paints pick it up on
        // updateBrush or, when zoomed in, on the next draw.
        this.degreeRadius = Math.max((int) (n / 5), 5);
        invalidate();
    }

    public void setPointerMargin(int n) {
        pointerMargin = (int) ((float) n * this.context.getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setStrokeSize(int n) {
        // Paint width becomes n, strokeWidth 2n and the pointer n+5 pixels, so 50 gives 50, 100
        // and 55; once zoomed past 1, onDraw replaces the paint width with strokeWidth divided by
        // the zoom.
        this.strokeWidth = n * 2;
        clearPaint.setStrokeWidth((float) n);
        strokePaint.setStrokeWidth((float) n);
        // Decoded fresh from the resource, so each resize scales the original pointer image.
        Bitmap newBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_select);
        this.pointerBitmap = Bitmap.createScaledBitmap(newBitmap, n + 5, n + 5, false);
        this.circleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.circle_yellow);
        this.primaryPath.reset();
        // Drops any stroke in progress so it isn't redrawn at the new width.
        this.resetPaths();
        invalidate();
    }

    @SuppressLint("RestrictedApi")
    private float getTouchTolerance() {
        // The tolerance in bitmap pixels shrinks as scale grows: 16 up to 5, 8 up to 10, 4 up to
        // 20, 2 up to 40, then 1; scale 12 gives 4.
        if (this.scale <= 5.0f) {
            return 16.0f;
        }
        if (this.scale > 5.0f && this.scale <= 10.0f) {
            return 8.0f;
        }
        if (this.scale > 10.0f && this.scale <= 20.0f) {
            return 4.0f;
        }
        if (this.scale > 20.0f && this.scale <= 40.0f) {
            return 2.0f;
        }
        return 1.0f;
    }

    /** Steps the erased image back to the previous snapshot. */
    public void undo() {
        restoreState(fileCleaner.undo());
    }

    /** Steps the erased image forward to the snapshot undo left. */
    public void redo() {
        restoreState(fileCleaner.redo());
    }

    private void restoreState(UndoRedoModel state) {
        // Null means there is no snapshot in that direction, so nothing changes.
        if (state == null) {
            return;
        }
        // Copied so later strokes do not alter the stored snapshot.
        sourceBitmap = state.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Clears the paths so onDraw does not burn the last stroke into the restored image.
        resetPaths();
        ((Activity) context).runOnUiThread(new MaskEditUiRunnable(this, 0));
        invalidate();
    }

    /** 0 erases (clears the mask), 1 draws it back; the same value as mode. */
    public int getDrawMode() {
        return mode;
    }

    /**
     * Read at the next touch-down; modes other than 0 and 1 also stop the pointer following the
     * finger.
     */
    public void setDrawMode(int drawMode) {
        this.mode = drawMode;
    }

    /**
     * Sets the brush up for the current mode: unfinished paths are dropped, and both paints take
     * the current softness, so the next touch strokes with the new mode's paint.
     */
    public void updateBrush() {
        clearPaint.setMaskFilter(new BlurMaskFilter((float) this.degreeRadius, BlurMaskFilter.Blur.NORMAL));
        strokePaint.setMaskFilter(new BlurMaskFilter((float) this.degreeRadius, BlurMaskFilter.Blur.NORMAL));
        resetPaths();
    }

    /** The undo history of the erased image, oldest snapshot first. */
    public java.util.ArrayList<UndoRedoModel> getHistory() {
        // Hands out the list held by fileCleaner itself, not a copy.
        return fileCleaner.undoStack;
    }

    public void setVisualizeDistance(boolean z) {
        this.visualizeDistance = z;
    }
}
