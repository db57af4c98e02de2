package com.cloud.im.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-time guide over a screen: it dims everything but one view of the screen (the
 * highlight) and shows a content layout above or below it, with chosen content views centred on
 * the highlight. A tap on the highlight reports to the highlight listener; taps outside it reach
 * the screen beneath unless blocked. One guide shows at a time per screen.
 */
public class IMGuideLayout extends FrameLayout {

    /** Told of the content layout once inflated (to fill it in). */
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View content);
    }

    private final Activity activity;
    private final Paint dim = new Paint();
    private final RectF highlight = new RectF();
    private View anchor;
    private RectF padding;
    private int offsetX;
    private int offsetY;
    private int contentLayout;
    private int gravity = Gravity.TOP;
    private int[] centerAlignViews = new int[0];
    private int[] highLightViews = new int[0];
    private View.OnClickListener highLightViewListener;
    private OnLayoutInflatedListener inflatedListener;
    private Runnable highLightClickListener;
    private Runnable dismissListener;
    private boolean blockOutside = true;
    private View content;
    private boolean dismissed;

    private IMGuideLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        dim.setColor(0xB3000000);
        setWillNotDraw(false);
    }

    public static IMGuideLayout create(Activity activity) {
        return new IMGuideLayout(activity);
    }

    /** Whether a guide shows on the activity. */
    public static boolean isShowing(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof IMGuideLayout) {
                return true;
            }
        }
        return false;
    }

    /** Whether taps outside the highlight are kept from the screen beneath. */
    public void setBlockOutsideHighLight(boolean block) {
        blockOutside = block;
    }

    /**
     * Shows the guide on anchor (once the screen has laid out and the guide is set up): padding
     * widens the highlight (null: none), the offsets move the content.
     */
    public void showAt(View anchor, RectF padding, int offsetX, int offsetY) {
        this.anchor = anchor;
        this.padding = padding;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        anchor.post(this::attach);
    }

    /** The content's layout and where it goes: Gravity.TOP above the highlight, else below. */
    public void setContentLayout(int layoutId, int gravity) {
        this.contentLayout = layoutId;
        this.gravity = gravity;
    }

    /** Content views whose centres line up with the highlight's. */
    public void setCenterAlignViews(int[] ids) {
        centerAlignViews = ids;
    }

    /** Content views that report taps to listener. */
    public void setHighLightViews(int[] ids, View.OnClickListener listener) {
        highLightViews = ids;
        highLightViewListener = listener;
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        inflatedListener = listener;
    }

    public void setOnHighLightClickListener(Runnable listener) {
        highLightClickListener = listener;
    }

    public void setOnDismissListener(Runnable listener) {
        dismissListener = listener;
    }

    /** Takes the guide away (once) and tells the dismiss listener. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.run();
        }
    }

    private void attach() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (dismissed || root == null || activity.isFinishing()) {
            return;
        }
        if (contentLayout != 0) {
            content = LayoutInflater.from(getContext()).inflate(contentLayout, this, false);
            addView(content);
            for (int id : highLightViews) {
                View view = content.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(v -> {
                        if (highLightViewListener != null) highLightViewListener.onClick(v);
                    });
                }
            }
            if (inflatedListener != null) {
                inflatedListener.onLayoutInflated(content);
            }
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Where the anchor is, in this layout's coordinates. */
    private void measureHighlight() {
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        Rect own = new Rect();
        getGlobalVisibleRect(own);
        highlight.set(anchorRect.left - own.left, anchorRect.top - own.top, anchorRect.right - own.left, anchorRect.bottom - own.top);
        if (padding != null) {
            highlight.set(highlight.left - padding.left, highlight.top - padding.top, highlight.right + padding.right, highlight.bottom + padding.bottom);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (anchor == null) {
            return;
        }
        measureHighlight();
        if (content == null) {
            return;
        }
        int x = (int) highlight.centerX() - content.getMeasuredWidth() / 2;
        for (int id : centerAlignViews) {
            View view = content.findViewById(id);
            if (view != null) {
                x = (int) highlight.centerX() - (view.getLeft() + view.getWidth() / 2);
                break;
            }
        }
        int y = gravity == Gravity.TOP ? (int) highlight.top - content.getMeasuredHeight() : (int) highlight.bottom;
        content.layout(x + offsetX, y + offsetY, x + offsetX + content.getMeasuredWidth(), y + offsetY + content.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), highlight.top, dim);
        canvas.drawRect(0, highlight.bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, highlight.top, highlight.left, highlight.bottom, dim);
        canvas.drawRect(highlight.right, highlight.top, getWidth(), highlight.bottom, dim);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (highlight.contains(event.getX(), event.getY())) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && highLightClickListener != null) {
                highLightClickListener.run();
            }
            return true;
        }
        return blockOutside;
    }
}
