/*
 * Extends ViewPager to turn pages on a timer and to decide, at the first and last page, whether a
 * parent view may take over a horizontal swipe. The timer is message 0 on scrollHandler:
 * startAutoScroll and resumeAutoScroll queue it after the interval, and pauseAutoScroll removes
 * it. scrollToNext works out the next page from the direction and the cycle flag. A touch pauses
 * the timer and lifting the finger resumes it. At construction the pager's internal scroller is
 * swapped by reflection so that setScrollDurationFactor can change how long a page animation
 * takes.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.duowan.android.base.util.DebugLog;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds. startAutoScroll sets it and resumeAutoScroll reuses it.
     */
    long interval = 1500;
    private Handler scrollHandler;
    /**
     * 0 moves backwards and any other value moves forwards. getDirection reports every nonzero
     * value as 1.
     */
    private int direction = 1;
    /**
     * When true, scrollToNext wraps from the last page to the first, or from the first page to the
     * last when moving backwards.
     */
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    /**
     * 0 turns border handling off in onTouchEvent. 1 jumps to the mirrored page when a swipe goes
     * past an end. 2 lets the parent intercept at the ends.
     */
    private int slideBorderMode = 0;

    private boolean borderAnimation = true;

    /**
     * True while the timer is meant to run. pauseAutoScroll clears it and both start methods set
     * it.
     */
    private boolean autoScrolling = false;

    /**
     * Set only when a touch paused a running timer, so that only that touch's ACTION_UP resumes
     * it.
     */
    private boolean pausedByTouch = false;

    /**
     * touchX is the latest x and downX is the x at ACTION_DOWN. Comparing them gives the swipe
     * direction at the border pages.
     */
    private float touchX = 0.0f;

    private float downX = 0.0f;
    /**
     * Stays null if replaceScroller fails.
     */
    private FixedSpeedScroller scroller = null;

    public AutoScrollViewPager(Context context)
    {
        super(context);
        initHandler();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initHandler();
    }

    /**
     * Removing any queued message first keeps at most one pending scroll message, so repeated
     * calls restart the delay instead of stacking timers.
     */
    private void sendScrollMessage(long delayTimeInMills)
    {
        this.scrollHandler.removeMessages(0);
        this.scrollHandler.sendEmptyMessageDelayed(0, delayTimeInMills);
        DebugLog.log("sendScrollMessage", getVisibility(), delayTimeInMills);
    }

    private void initHandler()
    {
        this.scrollHandler = new ScrollHandler(this);
        replaceScroller();
    }

    // 通过反射用FixedSpeedScroller替换ViewPager内部的Scroller
    private void replaceScroller() {
        try {
            // The private field names must match ViewPager's own. Any reflection failure is caught
            // and printed, and the default scroller stays in place.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // get(null) reads sInterpolator as a static field, so it must stay static on ViewPager.
            this.scroller = new FixedSpeedScroller(getContext(), (Interpolator)interpolatorField.get(null));
            scrollerField.set(this, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks scrolling active and schedules the first message after the given delay.
     */
    public void startAutoScroll(long intervalInMills)
    {
        this.autoScrolling = true;
        this.interval = intervalInMills;
        sendScrollMessage(intervalInMills);
    }

    public int getDirection()
    {
        return (this.direction == 0) ? 0 : 1;
    }

    public long getInterval()
    {
        return this.interval;
    }

    public int getSlideBorderMode()
    {
        return this.slideBorderMode;
    }

    public boolean isAutoScrolling()
    {
        return this.autoScrolling;
    }

    public void resumeAutoScroll()
    {
        this.autoScrolling = true;
        // Uses the last interval stored, either the default 1500 or a value from setInterval or
        // startAutoScroll.
        startAutoScroll(this.interval);
    }

    public void pauseAutoScroll()
    {
        if (this.autoScrolling) {
            this.scrollHandler.removeMessages(0);
        }
        this.autoScrolling = false;
    }

    /**
     * Nothing happens with no adapter or fewer than two pages. Example, forwards with count 4 at
     * page 3: newPosition 4 equals count, so the pager goes to page 0 if cycle is on and otherwise
     * stays put. Backwards at page 0: newPosition -1 leads to page 3. Moves within the range are
     * always animated, while a wrap uses borderAnimation.
     */
    public void scrollToNext()
    {
        PagerAdapter adapter = getAdapter();
        int oldPosition = getCurrentItem();
        if (adapter != null) {
            int count = adapter.getCount();
            if (count > 1) {
                int newPosition = 0;

                if (this.direction == 0) {
                    newPosition = oldPosition - 1;

                    if (newPosition < 0) {
                        if (this.cycle) {
                            setCurrentItem(count - 1, this.borderAnimation);
                        }
                    }
                    else
                    {
                        setCurrentItem(newPosition, true);
                    }
                }
                else
                {
                    newPosition = oldPosition + 1;

                    if (newPosition == count) {
                        if (this.cycle) {
                            setCurrentItem(0, this.borderAnimation);
                        }
                    }
                    else
                    {
                        setCurrentItem(newPosition, true);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (this.stopScrollWhenTouch) {
            // pausedByTouch is only set when scrolling was running, so lifting the finger doesn't
            // start a timer that was off.
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && (this.autoScrolling)) {
                this.pausedByTouch = true;
                pauseAutoScroll();
            }
            else if ((event.getAction() == MotionEvent.ACTION_UP) && (this.pausedByTouch)) {
                this.pausedByTouch = false;
                resumeAutoScroll();
            }
        }
        // Example with mode 1 and count 3: a rightward drag on page 0 (downX <= touchX) jumps to
        // page 3-0-1 = 2, and a leftward drag on page 2 jumps to 3-2-1 = 0. In mode 2 the parent
        // is allowed to intercept instead, so an outer view can take the swipe.
        if ((this.slideBorderMode == 2) || (this.slideBorderMode == 1)) {
            this.touchX = event.getX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = this.touchX;
            }
            int currentItem = getCurrentItem();
            int count = 0;
            PagerAdapter adapter = getAdapter();
            // With no adapter count is 0. The last-page test then compares with -1 and never
            // matches, so only the first-page test can apply.
            if (adapter == null)
                count = 0;
            else {
                count = adapter.getCount();
            }
            if (((currentItem == 0) && (this.downX <= this.touchX)) || ((currentItem == count - 1) && (this.downX >= this.touchX)))
            {
                if (this.slideBorderMode == 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    if (count > 1) {
                        setCurrentItem(count - currentItem - 1, this.borderAnimation);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.onTouchEvent(event);
            }
        }

        // Outside the border cases the parent is kept from intercepting, so this pager keeps
        // horizontal drags.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public void setBorderAnimation(boolean borderAnimation)
    {
        this.borderAnimation = borderAnimation;
    }

    public void setCycle(boolean cycle)
    {
        this.cycle = cycle;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public void setInterval(long intervalTimeInMills)
    {
        this.interval = intervalTimeInMills;
    }

    /**
     * Passes the factor to the FixedSpeedScroller set up by replaceScroller.
     */
    public void setScrollDurationFactor(double scrollDurationFactor)
    {
        this.scroller.setScrollDurationFactor(scrollDurationFactor);
    }

    public void setSlideBorderMode(int slideBorderMode)
    {
        this.slideBorderMode = slideBorderMode;
    }

    public void setStopScrollWhenTouch(boolean isStopWhenTouch)
    {
        this.stopScrollWhenTouch = isStopWhenTouch;
    }
}
