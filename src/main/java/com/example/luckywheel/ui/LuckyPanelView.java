/*
 * Draws a square prize wheel: a white disc with a ring, then one coloured slice for each reward
 * slot, each carrying either curved text or an icon. The slot list comes from the PrizeManager
 * singleton when the view is built, and again on reload. onMeasure must run before drawing,
 * because it sets the diameter, the center and the two arc rectangles that the drawing methods
 * read. Slices start at 270 degrees, the top, since canvas angles run clockwise from three
 * o'clock, and each slice moves the start angle on by its sweep.
 */
package com.example.luckywheel.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * Lucky wheel view
 */
public class LuckyPanelView extends View {

    private Paint slicePaint;
    private RectF arcBounds;
    private int center;
    private int diameter;
    private Context context;

    private Paint circlePaint;
    /**
     * 13dp in pixels. It is the ring's stroke width and the inset of the slices and the text arc
     * from the edge. At density 3 it is 39px.
     */
    private int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, getResources().getDisplayMetrics());
    private Path path;
    private PaintFlagsDrawFilter drawFilter;
    /**
     * Replaced by PrizeManager's list in the constructor and in reload.
     */
    private ArrayList<RewardSlot> slots = new ArrayList<>();

    /**
     * Starting paint size only; drawSliceText sets its own size before drawing.
     */
    private float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    private Paint textPaint;

    private RectF textArcBounds = new RectF();

    public LuckyPanelView(Context context) {
        this(context, null);
    }

    public LuckyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);

        // The manager is refreshed before its items are read, so the first draw uses current
        // slots.
        PrizeManager.getInstance(context).refresh();

        slots = PrizeManager.getInstance(context).getItems();

        initPaints();
    }

    private void drawCircle(Canvas canvas) {
        // The radius is half the width minus half the margin, so a stroke of margin width puts the
        // outer edge at the view edge. For example, a width of 600 and a margin of 39 give radius
        // 281 and an outer edge near 300.5. FILL_AND_STROKE also fills the whole disc white.
        canvas.drawCircle(getMeasuredWidth() >> 1,
                getMeasuredHeight() >> 1, (getMeasuredWidth() >> 1) - (margin >> 1), circlePaint);
    }

    /**
     * Builds a sector: a triangle from the center to the points at startAngle and endAngle, plus
     * the arc between those points. The arc's implicit chord fill covers the part the triangle
     * leaves out. Angles are in degrees and are converted to radians for cos and sin, so 270 gives
     * a point straight above the center.
     */
    private void drawSlice(Canvas canvas, float cx, float cy, float radius, float startAngle, float endAngle) {
        path.reset();
        float xToPos = (float) (cx + radius * Math.cos(startAngle * Math.PI / 180));
        float yToPos = (float) (cy + radius * Math.sin(startAngle * Math.PI / 180));
        float xToPos2 = (float) (cx + radius * Math.cos(endAngle * Math.PI / 180));
        float yToPos2 = (float) (cy + radius * Math.sin(endAngle * Math.PI / 180));
        path.moveTo(cx, cy);
        path.lineTo(xToPos, yToPos);
        path.lineTo(xToPos2, yToPos2);
        path.close();
        path.addArc(arcBounds, startAngle, endAngle - startAngle);
        canvas.drawPath(path, slicePaint);
    }

    // text is drawn only for slots without an icon
    private void drawSliceText(Canvas canvas, float startAngle, float sweep, String text, int color, int realSweep, int iconResId) {
        // The vertical offset pushes the text off the clockwise arc toward the center by a fifth
        // of the inner radius. The inner radius is halved in integer math first: a 600px diameter
        // with a 39px margin gives 522 / 2 = 261, then 52.2. Text is 16sp on screens up to 320 dpi
        // and 18sp above that.
        if (iconResId == 0) {
            Path mPath = new Path();
            mPath.addArc(textArcBounds, startAngle, sweep);
            textPaint.setColor(color);

            float offset = 0;
            int textSize = 12;
            if (iconResId == 0) {
                offset = (diameter - 2 * margin) / 2 / 5.0F;
                if (context.getResources().getDisplayMetrics().densityDpi <= 320) {
                    textSize = 16;
                } else {
                    textSize = 18;
                }
                textPaint.setFakeBoldText(true);
                textPaint.setLinearText(true);
                textPaint.setAntiAlias(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textPaint.setLetterSpacing(0.1F);
                }
            } else {
                offset = (diameter - 2 * margin) / 2.0F / 3.2F;
                textPaint.setFakeBoldText(true);
                textPaint.setLinearText(true);
                textPaint.setAntiAlias(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textPaint.setLetterSpacing(0.2F);
                }
            }

            float realTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
            textPaint.setTextSize(realTextSize);
            float offsetToCenter = textPaint.measureText(text);
            // Half the slot's arc length minus half the text width centers the text along the
            // slice. textArcBounds has radius (diameter - 2 * margin) / 2, the same as in this
            // formula. For example, a 522px inner diameter and a 45-degree sweep give an arc of
            // about 205, so 60px of text starts at about 72.5.
            float charStartPos = (float) ((diameter - 2 * margin) * Math.PI * realSweep / 360.0F / 2.0F - offsetToCenter / 2.0F);
            canvas.drawTextOnPath(text, mPath, charStartPos, offset, textPaint);
        }

    }

    /**
     * index is the slot's list index, not its position, because the icon is looked up in slots
     * directly.
     */
    private void drawSliceIcon(Canvas canvas, float startAngle, int sweep, int index) {

        // A tenth of the inner diameter; 522 gives 52.
        int iconSize = (diameter - 2 * margin) / 10;

        int resId = slots.get(index).getIconResId();

        if (resId != 0) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                if (bitmap != null) {
                    // sweep / 2 is integer division, so a 45-degree sweep puts the icon at
                    // startAngle + 22.
                    float iconAngle = (float) ((startAngle + sweep / 2) * (Math.PI / 180));
                    // The horizontal and vertical radii differ (inner radius / 1.18 and / 1.2,
                    // about 221 and 217 for a 261 radius), so icons sit on a slight ellipse.
                    int x = (int) (center + (diameter - 2 * margin) / 2 / 1.18 * Math.cos(iconAngle));
                    int y = (int) (center + (diameter - 2 * margin) / 2 / 1.2 * Math.sin(iconAngle));
                    Rect iconBounds = new Rect(x - iconSize / 2, y - iconSize / 2, x + iconSize / 2, y
                            + iconSize / 2);
                    canvas.drawBitmap(bitmap, null, iconBounds, null);
                    // The bitmap is decoded again on every draw and recycled right after it is
                    // drawn, so none is kept between frames.
                    bitmap.recycle();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void initPaints() {
        this.slicePaint = new Paint();
        this.slicePaint.setStrokeWidth(5.0F);
        this.slicePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setStrokeWidth(margin);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.path = new Path();

        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    public void reload() {
        // Selection is cleared before the defaults load. The list is then fetched again, because
        // PrizeManager's items may have changed.
        PrizeManager.getInstance(context).clearSelection();
        PrizeManager.getInstance(context).loadDefaults();

        slots = PrizeManager.getInstance(context).getItems();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception ends drawing for this frame, and slices after the failing one are not
        // drawn.
        try {
            canvas.setDrawFilter(this.drawFilter);

            drawCircle(canvas);

            float startAngle = 270.0F;
            // Slices are drawn in getPosition order, 1..size, whatever the list order. A position
            // with no matching slot is skipped without advancing the angle, and for duplicates
            // only the first match is drawn.
            for (int i = 0, size = slots.size(); i < size; i++) {

                for (int j = 0; j < slots.size(); j++) {
                    RewardSlot slot = slots.get(j);
                    if (slot.getPosition() != i + 1) {
                        continue;
                    }

                    float sweep = slot.getSweep();
                    slicePaint.setColor(slot.getColor());
                    // The radius matches arcBounds, so the triangle corners meet the arc added in
                    // drawSlice.
                    drawSlice(canvas, getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                            diameter / 2 - margin, startAngle, startAngle + sweep);
                    // A positive value is shown as "+N"; otherwise the label is used.
                    String text = (slot.getValue() > 0) ? ("+" + slot.getValue()) : slot.getLabel();
                    drawSliceText(canvas, startAngle, sweep, text, slot.getTextColor(), slot.getSweep(), slot.getIconResId());
                    // j, not i, is passed, because drawSliceIcon reads slots by list index.
                    drawSliceIcon(canvas, startAngle, slot.getSweep(), j);
                    startAngle += sweep;
                    break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square using the smaller side. For example, 720 x 900 gives 720, then diameter
        // 720 and center 360 with no padding.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Only horizontal padding is taken off, while center ignores padding. arcBounds is
        // centered on center, and textArcBounds uses the left padding on both axes.
        diameter = size - getPaddingLeft() - getPaddingRight();
        center = size / 2;
        setMeasuredDimension(size, size);

        this.textArcBounds = new RectF(getPaddingLeft() + margin, getPaddingLeft() + margin, diameter
                + getPaddingLeft() - margin, diameter + getPaddingLeft() - margin);

        // With a 720 diameter and a 39px margin the slice radius is 321, so arcBounds spans 39 to
        // 681.
        int radius = diameter / 2 - margin;
        this.arcBounds = new RectF(center - radius, center - radius, center + radius, center +
                radius);
    }

}
