/*
 * Bottom sheet behaviour whose touch and nested-scroll hooks are all overridden to consume
 * nothing. Because every hook returns false or does nothing, the user can neither drag the sheet
 * nor scroll it through child views. The sheet's state can still be changed from code through the
 * inherited setState.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

  public LockBottomSheetBehavior() {}

  /**
   * CoordinatorLayout needs this constructor to build the behaviour when it is declared in XML
   * through layout_behavior.
   */
  public LockBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    // Never intercepting leaves every touch to the child views instead of the drag logic.
    return false;
  }

  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    return false;
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target,
      int nestedScrollAxes) {
    // Refusing the nested scroll at the start means the pre-scroll, stop and fling hooks below are
    // never reached for that gesture.
    return false;
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
      int[] consumed) {}

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {}

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
      float velocityY) {
    return false;
  }

}
