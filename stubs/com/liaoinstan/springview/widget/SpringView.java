// Stand-in for liaoinstan SpringView's com.liaoinstan.springview.widget.SpringView (the library
// isn't served by the Maven registry). A pull-to-refresh container around one content view: a drag
// down at the top past the header's height calls OnFreshListener.onRefresh, a drag up at the
// bottom past the footer's height calls onLoadmore, and onFinishFreshAndLoad puts it back.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    /** OVERLAP: the header and footer stay put behind the content; FOLLOW: they move with it. */
    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** What a header or footer implements. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** Called when a refresh or load starts. */
        void onStartAnim();

        /** Called when onFinishFreshAndLoad ends it. */
        void onFinishAnim();
    }

    private final int touchSlop;
    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private DragHander header;
    private DragHander footer;
    private View headerView;
    private View footerView;
    private float downY;
    private float lastY;
    private boolean dragging;
    private float offset;
    private boolean refreshing;
    private boolean loading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
        applyOffset();
    }

    public OnFreshListener getListener() {
        return listener;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public DragHander getHeader() {
        return header;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public DragHander getFooter() {
        return footer;
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Ends a running refresh or load and moves the content back. */
    public void onFinishFreshAndLoad() {
        if (refreshing && header != null) {
            header.onFinishAnim();
        }
        if (loading && footer != null) {
            footer.onFinishAnim();
        }
        refreshing = false;
        loading = false;
        offset = 0;
        applyOffset();
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!refreshing && !loading && Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canPull(float dy) {
        View content = contentView();
        if (dy > 0) {
            return headerView != null && (content == null || !content.canScrollVertically(-1));
        }
        return footerView != null && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (refreshing || loading || Math.abs(dy) <= touchSlop || !canPull(dy)) {
                        return true;
                    }
                    dragging = true;
                }
                // Half of the finger's travel, as a spring's resistance; a pull never crosses
                // back over the rest position into the other direction.
                float next = offset + (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (offset > 0 && next < 0 || offset < 0 && next > 0) {
                    next = 0;
                }
                offset = next;
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (headerView != null && offset > 0 && offset >= headerView.getHeight()) {
            refreshing = true;
            offset = headerView.getHeight();
            applyOffset();
            header.onStartAnim();
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (footerView != null && offset < 0 && -offset >= footerView.getHeight()) {
            loading = true;
            offset = -footerView.getHeight();
            applyOffset();
            footer.onStartAnim();
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            // The content jumps straight back to rest here, where SpringView scrolls it back with
            // an animation.
            offset = 0;
            applyOffset();
        }
    }

    private void applyOffset() {
        View content = contentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // FOLLOW moves the header and footer with the content; OVERLAP keeps them at the edge,
        // behind the content, where it uncovers them. Either is shown only while pulled its way.
        if (headerView != null) {
            headerView.setTranslationY(type == Type.FOLLOW ? offset : headerView.getHeight());
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerView != null) {
            footerView.setTranslationY(type == Type.FOLLOW ? offset : -footerView.getHeight());
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
