package com.evsavex.gpt.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once started, scrolls itself a little every frame, along whichever axis its
 * layout manager scrolls. With a looping layout manager the rows pass by endlessly.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY_MS = 16;
    private static final int STEP_PX = 2;

    private boolean running;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts scrolling; scrolling stops when the view leaves the window. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        postDelayed(scrollStep, DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
