/*
 * Collects every finger stroke into one Path, which onDraw paints on each frame and save renders
 * onto a white bitmap written out as a PNG. Strokes pile up until clear empties the path and
 * lowers the touched flag. Callers can check getTouched before save to learn whether anything was
 * actually drawn.
 */
package com.altalia.contractor.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad: the finger draws black lines on white, and save writes them as a PNG.
 */
public class LinePathView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set only by a move event, so a tap without dragging leaves it false even though the path got
     * a moveTo.
     */
    private boolean touched = false;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN opens a new sub-path at the finger, so separate strokes are not joined by a
        // line. ACTION_UP and every other action change nothing but still trigger a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the following move events keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public void save(String path) throws IOException {
        // Width and height are raised to at least 1 because a bitmap of zero size cannot be
        // created, as happens before the view is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // this.path is the stroke field; the parameter of the same name is the output file path.
        canvas.drawPath(this.path, paint);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
