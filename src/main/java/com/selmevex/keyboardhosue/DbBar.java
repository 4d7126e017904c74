package com.selmevex.keyboardhosue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Implements simple dotted bar, where one of the dots can be activated
 */
public class DbBar extends View {

    /**
     * Dots count
     */
    public int dotsCount = 5;

    /**
     * Current view width
     */
    public int width;

    /**
     * Current view height
     */
    public int height;

    /**
     * Dot spacing
     */
    public int dotSpacing = 4;

    /**
     * Dot view handler
     */
    public Handler handler = new Handler();

    /**
     * Index of the active dot
     */
    public int activeDot = 0;

    public int step = 1;


    /**
     * Radius of a single dot
     */
    public float dotRadius;

    /**
     * Painters for active and inactive dots
     */
    public Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Task for animating bar
     */
    public Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            activeDot+=step;
            // Bounces between 0 and dotsCount - 1. With 5 dots the sequence is
            // 0,1,2,3,4,3,2,1,0,1... With a single dot, dotsCount - 2 is negative, so it stays on
            // 0.
            if(activeDot < 0) {
                activeDot = 1;
                step = 1;
            } else if (activeDot > dotsCount - 1) {
                if (dotsCount - 2 >= 0) {
                    activeDot = dotsCount - 2;
                    step = -1;
                } else {
                    activeDot = 0;
                    step = 1;
                }
            }

            invalidate();
            // Reposts itself every 300 ms, so the loop runs until startAnimation or detaching from
            // the window removes the pending task.
            handler.postDelayed(animationTask, 300);
        }
    };

    public DbBar(Context context) {
        super(context);
        init();
    }

    public DbBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DbBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Initializes the view
     */
    public final void init() {
        // Raw pixels, because drawCircle and onMeasure use it unscaled.
        dotRadius = 10;

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x99000000);

        startAnimation();
    }

    public void startAnimation() {
        // With step 1, starting at -1 makes the first run land on dot 0.
        activeDot = -1;
        // Removing any pending task first keeps a single chain running. Otherwise each call would
        // add another chain and speed up the animation.
        handler.removeCallbacks(animationTask);
        handler.post(animationTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationTask);
        super.onDetachedFromWindow();
    }

    /***
     * onDraw event handler
     * @param canvas canvas object to be used for drawing
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculating the first dot's X coordinate: the row's left edge plus one radius
        float x = (width - (dotsCount*dotRadius*2) - (dotsCount-1)*dotSpacing)/2 + dotRadius;
        // With width 200 and the defaults (5 dots, radius 10, spacing 4), x = (200 - 100 - 16) / 2
        // + 10 = 52. height/2 is integer division.
        float y = height/2;

        // Draw the dots
        for(int i=0; i < dotsCount; i++) {
            canvas.drawCircle(x, y, dotRadius, i == activeDot?activePaint:inactivePaint);
            // Advances by one diameter plus spacing, which is 24 px with the defaults.
            x+= dotRadius*2 + dotSpacing;
        }
    }

    /***
     * onMeasure event handler
     * @param widthMeasureSpec width measured spec
     * @param heightMeasureSpec height measured spec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // we need enough height to render the biggest dot
        height = (int)dotRadius*2 + getPaddingBottom() + getPaddingTop();
        // Height is always 2 * radius plus padding, whatever the height spec says. Width takes the
        // spec size in any mode.
        setMeasuredDimension(width, height);
    }


    /**
     * Does not reset activeDot or redraw. An out-of-range dot is pulled back to dotsCount - 2 on
     * the next tick.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }
}
