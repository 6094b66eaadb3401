package com.zenlalin.calendario.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import android.support.v4.view.ViewPager;

/**
 * ViewPager whose swiping and key paging can be switched off.
 */
public final class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return pagingEnabled && super.executeKeyEvent(event);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When paging is off, super is never called, so the pager tracks no drag and child
            // views get every touch.
            return pagingEnabled && super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            // The pager may throw on malformed touch sequences; fall back to the paging state
            return pagingEnabled;
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled this returns false, leaving the touch unconsumed so it passes back up to
        // the parent.
        return pagingEnabled && super.onTouchEvent(event);
    }
    
    /**
     * Gates only touch and key paging; setCurrentItem still changes pages.
     */
    public final void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
