/*
 * Checks the dot bar's animation and layout under Robolectric by sampling its public activeDot
 * field while advancing the paused main looper by hand. bounce reads one value per 300 ms step, so
 * each expected list is the index seen at the start of each step. The tests cover the
 * back-and-forth sweep, a freeze while the view is detached and a restart from 0 when it is
 * attached again, and the measured size and circle centres.
 */
package com.selmevex.keyboardhosue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbBarTest {

    private final DbBar bar = new DbBar(RuntimeEnvironment.getApplication());

    private List<Integer> bounce(int ticks) {
        List<Integer> dots = new ArrayList<>();
        // Runs work that is already posted, so the first sample shows the state after startup and
        // not a pending first step.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ticks; i++) {
            dots.add(bar.activeDot);
            // Moves the looper clock forward 300 ms and runs the messages that fall due; the
            // expected lists assume exactly one dot step per 300 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return dots;
    }

    @Test
    public void activeDotBounces() {
        // With the bar's starting setup the index rises 0 to 4 and falls back without repeating an
        // end: 0,1,2,3,4,3,2,1,0,1.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 3, 2, 1, 0, 1), bounce(10));
        bar.setDotsCount(1);
        bar.startAnimation();
        // With one dot there is nowhere to move, so every sample stays 0.
        assertEquals(Arrays.asList(0, 0, 0), bounce(3));
    }

    @Test
    public void stopsWhenDetachedAndRestartsWhenAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(bar);
        bounce(3);
        ViewGroup parent = (ViewGroup) bar.getParent();
        parent.removeView(bar);
        // The first bounce(3) sampled 0,1,2 and then advanced once more to 3; after removal the
        // index stays frozen at 3.
        assertEquals(Arrays.asList(3, 3, 3), bounce(3));
        parent.addView(bar);
        // Attaching again restarts the sweep from 0, not from the frozen 3.
        assertEquals(Arrays.asList(0, 1, 2), bounce(3));
    }

    @Test
    public void measuresAndDrawsCentredDots() {
        bar.setPadding(0, 3, 0, 5);
        bar.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        assertEquals(200, bar.getMeasuredWidth());
        // The expected height is 28 even though the spec is EXACTLY 500, and the padding of 3 and
        // 5 does not move the centre line, which is 14, half of 28.
        assertEquals(28, bar.getMeasuredHeight());

        List<Float> centres = new ArrayList<>();
        bar.onDraw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                centres.add(cx);
                assertEquals(14f, cy, 0f);
            }
        });
        // The centres are 24 apart and symmetric about 100, half the 200 width: 100 - 2*24 = 52 up
        // to 100 + 2*24 = 148.
        assertEquals(Arrays.asList(52f, 76f, 100f, 124f, 148f), centres);
    }
}
