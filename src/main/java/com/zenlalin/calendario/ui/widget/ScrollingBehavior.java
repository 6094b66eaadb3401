/*
 * Keeps AppBarLayout.Behavior's scroll handling unchanged and overrides only interception, so a
 * drag that starts on the app bar reaches its child views instead of being claimed by the
 * behavior.
 */
package com.zenlalin.calendario.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * AppBarLayout behavior that never intercepts touch events.
 */
public class ScrollingBehavior extends AppBarLayout.Behavior {
  public ScrollingBehavior(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent,
      AppBarLayout child, MotionEvent ev) {
    return false;
  }
}
