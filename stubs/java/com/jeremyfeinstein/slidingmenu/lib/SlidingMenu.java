/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), which no registry
 * serves. Only the members the app uses: a left menu, a right (secondary) menu and the content, stacked in one
 * frame; a menu panel covers the content up to the behind offset, with its shadow strip beside it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout content;
    private final LinearLayout left;
    private final LinearLayout right;
    private final FrameLayout leftFrame;
    private final FrameLayout rightFrame;
    private final View leftShadow;
    private final View rightShadow;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int shadowWidth;
    private float fadeDegree;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        leftFrame = new FrameLayout(context);
        leftShadow = new View(context);
        left = panel(leftFrame, leftShadow, Gravity.LEFT);
        rightFrame = new FrameLayout(context);
        rightShadow = new View(context);
        right = panel(rightFrame, rightShadow, Gravity.RIGHT);
    }

    private LinearLayout panel(FrameLayout frame, View shadow, int gravity) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setBackgroundColor(0xFFFFFFFF);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        LinearLayout.LayoutParams shadowParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        if (gravity == Gravity.LEFT) {
            panel.addView(frame, frameParams);
            panel.addView(shadow, shadowParams);
        } else {
            panel.addView(shadow, shadowParams);
            panel.addView(frame, frameParams);
        }
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
        return panel;
    }

    public void setContent(View view) {
        content.removeAllViews();
        content.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        leftFrame.removeAllViews();
        leftFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSecondaryMenu(int layoutRes) {
        rightFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, rightFrame, true);
    }

    public void setShadowDrawable(int resId) {
        leftShadow.setBackgroundResource(resId);
    }

    public void setSecondaryShadowDrawable(int resId) {
        rightShadow.setBackgroundResource(resId);
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        leftShadow.getLayoutParams().width = shadowWidth;
        rightShadow.getLayoutParams().width = shadowWidth;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        ((LayoutParams) left.getLayoutParams()).rightMargin = behindOffset;
        ((LayoutParams) right.getLayoutParams()).leftMargin = behindOffset;
    }

    /**
     * The degree only dims the content when a menu opens, to an alpha of 1 - degree / 2, for
     * example 0.75 for a degree of 0.5. The library fades the menu as it slides in.
     */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /**
     * Here the touch mode only decides whether a tap beside an open menu closes it, and margin and
     * full-screen modes act alike. The library also lets a swipe open the menu, which this stub
     * never does.
     */
    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == LEFT) {
            right.setVisibility(GONE);
        }
    }

    /**
     * Only the left menu counts here, whereas the library's isMenuShowing also reports the
     * secondary menu. So toggle with the secondary menu open shows the left menu instead of the
     * content.
     */
    public boolean isMenuShowing() {
        return left.getVisibility() == VISIBLE;
    }

    public boolean isSecondaryMenuShowing() {
        return right.getVisibility() == VISIBLE;
    }

    public void toggle(boolean animate) {
        if (isMenuShowing()) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    /**
     * The animate flag is ignored by every show method: panels appear and vanish at once, where
     * the library slides them.
     */
    public void showMenu(boolean animate) {
        right.setVisibility(GONE);
        open(left);
    }

    public void showSecondaryMenu(boolean animate) {
        if (mode == LEFT) {
            return;
        }
        left.setVisibility(GONE);
        open(right);
    }

    private void open(View panel) {
        panel.setVisibility(VISIBLE);
        panel.bringToFront();
        content.setAlpha(1f - fadeDegree / 2f);
        requestLayout();
    }

    public void showContent(boolean animate) {
        left.setVisibility(GONE);
        right.setVisibility(GONE);
        content.setAlpha(1f);
    }

    /** A touch on the content beside an open menu closes it; a full-screen touch mode also covers the margin. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean open = isMenuShowing() || isSecondaryMenuShowing();
        if (open && touchModeAbove != TOUCHMODE_NONE && event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            boolean onContent = isMenuShowing() ? x > getWidth() - behindOffset : x < behindOffset;
            if (onContent) {
                showContent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
