// Small working replacement for SwipeBackLayout (me.imid.swipebacklayout): not served here.
// A drag that starts within the edge size of a tracked edge and travels past a third of the view finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;

    private final Activity activity;
    private int edges = EDGE_LEFT;
    private boolean enabled = true;
    private int edgeSize;
    private int trackingEdge;
    private float downX, downY;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        edges = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void scrollToFinishActivity() {
        activity.finish();
    }

    private int edgeAt(float x, float y) {
        if ((edges & EDGE_LEFT) != 0 && x < edgeSize) return EDGE_LEFT;
        if ((edges & EDGE_RIGHT) != 0 && x > getWidth() - edgeSize) return EDGE_RIGHT;
        if ((edges & EDGE_BOTTOM) != 0 && y > getHeight() - edgeSize) return EDGE_BOTTOM;
        return 0;
    }

    private float travel(MotionEvent ev) {
        if (trackingEdge == EDGE_LEFT) return ev.getX() - downX;
        if (trackingEdge == EDGE_RIGHT) return downX - ev.getX();
        return downY - ev.getY();
    }

    /** Follows one gesture; true while a drag from a tracked edge is under way. */
    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                trackingEdge = enabled ? edgeAt(downX, downY) : 0;
                return false;
            case MotionEvent.ACTION_UP:
                int size = trackingEdge == EDGE_BOTTOM ? getHeight() : getWidth();
                boolean finish = trackingEdge != 0 && travel(ev) > size / 3f;
                trackingEdge = 0;
                if (finish) scrollToFinishActivity();
                return finish;
            case MotionEvent.ACTION_CANCEL:
                trackingEdge = 0;
                return false;
            default:
                return trackingEdge != 0 && travel(ev) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int edge = trackingEdge;
        drag(ev);
        return edge != 0 || trackingEdge != 0;
    }
}
