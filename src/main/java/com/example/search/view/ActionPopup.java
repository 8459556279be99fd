/*
 * Builds and places a popup of action rows next to an anchor rectangle. Callers add rows with
 * addItem and then call show, which measures the inflated content and picks a position above,
 * below or centred on the anchor. It then inserts a triangular arrow aimed at the anchor's centre
 * and opens the PopupWindow at absolute coordinates. Tapping a row, pressing back or touching
 * outside the content schedules a delayed dismissal, and a tapped row's action id goes to the
 * ItemClickListener.
 */
package com.example.search.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.search.R;

/**
 * Acts as its own click, key and touch listener: rows send clicks here, and the content view sends
 * its key and touch events here.
 */
public final class ActionPopup implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {


    /**
     * Pixel insets that keep the arrow away from the side edges. They are read from dimension
     * resources in the constructor.
     */
    private int horizontalMargin = 0;
    private int verticalMargin = 0;

    private LinearLayout itemContainer;
    /**
     * Wraps contentView; it is created once in the constructor and reused by every show.
     */
    PopupWindow popupWindow;
    protected ViewGroup contentView;

    private final Context context;
    private final LayoutInflater inflater;
    private View anchorView;
    private View arrowView;

    /**
     * Anchor bounds; show uses their centre and edges directly as popup window coordinates.
     */
    private Rect anchorRect;
    /**
     * Display size in pixels, read once at construction; show clamps the popup and chooses its
     * placement against it.
     */
    private int screenWidth;
    private int screenHeight;

    private ItemClickListener listener;

    public ActionPopup(Context context, Rect anchorRect, View anchorView, ItemClickListener listener) {
        this.listener = listener;
        this.anchorRect = anchorRect;
        this.context = context;
        this.anchorView = anchorView;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout attributes are ignored; show sets
        // WRAP_CONTENT params itself before measuring.
        contentView = (ViewGroup)inflater.inflate(R.layout.action_popup, null);
        contentView.setOnKeyListener(this);
        contentView.setOnTouchListener(this);

        popupWindow = new PopupWindow(contentView);

        itemContainer = contentView.findViewById(R.id.action_popup_items);

        Resources resources = context.getResources();
        // Elevation goes on the row container, so the shadow follows the rows and not the arrow
        // view.
        ViewCompat.setElevation(itemContainer, resources.getDimension(R.dimen.action_popup_elevation));
        horizontalMargin = resources.getDimensionPixelOffset(R.dimen.action_popup_margin_horizontal);
        verticalMargin = resources.getDimensionPixelOffset(R.dimen.action_popup_margin_vertical);
    }

    /**
     * Adds a new arrow view to contentView at horizontal offset x. It points down when above is
     * true, meaning the popup sits above the anchor, and up otherwise. It is stored in arrowView
     * so the next show can remove it.
     */
    private void addArrow(boolean above, int x, int screenWidth) {
        View v = new View(context);
        int width = context.getResources().getDimensionPixelSize(R.dimen.action_popup_arrow_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.action_popup_arrow_height);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.action_popup_arrow_margin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        // Zeroes the bottom margin of every row, except the last row when above is true.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (!above || i != itemContainer.getChildCount() - 1) {
                ((LinearLayout.LayoutParams) itemContainer.getChildAt(i).getLayoutParams()).bottomMargin = 0;
            }
        }

        // The triangle's path box is width by width, and its tip points down when above is true.
        ShapeDrawable shapeDrawable = new ShapeDrawable(ArrowShape.createArrow(width, width, above));
        shapeDrawable.getPaint().setColor(0xFF333333);

        v.setBackgroundDrawable(shapeDrawable);
        // keep the arrow centred on x but inside the popup margins
        x = x - width/2;
        // For example, a centre x of 20 with width 24 and horizontalMargin 16 gives 8, which is
        // raised to 16.
        x = Math.max(horizontalMargin, x);
        if(x + width > screenWidth - horizontalMargin) {
            x = screenWidth - horizontalMargin - width;
        }
        params.leftMargin = margin;
        params.leftMargin = x;
        params.width = width;
        params.height = height;

        // With above, the arrow goes after contentView's first child; otherwise it goes before all
        // children.
        contentView.addView(v, above ? 1 : 0, params);
        arrowView = v;
    }

    /**
     * Does nothing while the popup is hidden; otherwise posts a DismissRunnable for this popup to
     * run 50 ms later on the content view.
     */
    private void dismissDelayed() {
        if(popupWindow.isShowing()) {
            contentView.postDelayed(new DismissRunnable(this),50L);
        }
    }

    /**
     * Placement uses the size measured here, so add every row first.
     */
    public final void show() {
        if(popupWindow.isShowing()) {
            dismissDelayed();
        }

        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        // The window takes the measured content size.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // A popup shown again gets a new arrow in place of the last one.
        contentView.removeView(arrowView);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Taking focus lets the content view's key listener receive the back key handled in onKey.
        contentView.setFocusableInTouchMode(true);
        contentView.setFocusable(true);
        contentView.requestFocus();

        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();

        // The popup is centred on the anchor, then pushed left to fit the screen and finally
        // clamped at 0.
        int anchorMidX = anchorRect.centerX();
        int x = anchorMidX - width/2;
        if(width > screenWidth) { x = 0; } // 宽度大于屏幕
        // With screenWidth 1080, width 400 and anchorMidX 1000, x starts at 800; since 200 + 1000
        // > 1080, it moves to 680, so the right edge meets the screen edge.
        if(width/2 + anchorMidX > screenWidth) { x = screenWidth - width; }
        if(x < 0) { x = 0; }

        int y;
        // An anchor taller than 80% of the screen, e.g. 1700 of 1920 px (0.885), gets the popup
        // centred vertically on it with an up-pointing arrow. Otherwise the popup goes above when
        // the space over the anchor exceeds its height, and just below when it does not.
        float ratio = (float) anchorRect.height()/screenHeight;
        boolean showUnder = ratio > 0.8f;

        if(showUnder) {
            y = anchorRect.centerY() - height/2;
            showUnder = false;
        } else {
            if(anchorRect.top > height) {
                showUnder = true;
                y = anchorRect.top - height;
            } else {
                y = anchorRect.bottom;
            }
        }
        // From here, a true showUnder means the popup is above the anchor; this gives a
        // down-pointing arrow and the ActionPopupAbove animation. The arrow offset is the anchor
        // centre measured from the popup's left edge: with the numbers above, 1000 - 680 = 320.
        addArrow(showUnder, anchorMidX - x, width);

        if(showUnder) {
            popupWindow.setAnimationStyle(R.style.ActionPopupAbove);
        } else {
            popupWindow.setAnimationStyle(R.style.ActionPopupBelow);
        }

        // With NO_GRAVITY, x and y are offsets from the top-left of the window that holds
        // anchorView.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Appends one row built from the given string and drawable resources. The action id is stored
     * as the title's tag so onClick can read it back.
     */
    public final void addItem(int actionId, int icon, int title) {
        try {
            // Inflated against itemContainer but not attached, so the row gets LinearLayout
            // params, which addArrow later casts to.
            ViewGroup item = (ViewGroup) inflater.inflate(R.layout.action_popup_item, this.itemContainer, false);
            TextView titleView = item.findViewById(R.id.action_item_title);
            titleView.setTag(actionId);
            titleView.setFocusable(true);
            Drawable drawable = this.context.getResources().getDrawable(icon);
            titleView.setText(title);
            titleView.setOnClickListener(this);
            item.findViewById(R.id.action_item_icon).setBackgroundDrawable(drawable);

            itemContainer.addView(item);

            // A row with action id 102 has its divider hidden.
            if(actionId == 102) {
                item.findViewById(R.id.action_item_divider).setVisibility(View.GONE);
            }
        } catch(OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the delayed dismissal first. It then reports only views whose tag is an Integer, as
     * set by addItem, and only when a listener was given.
     */
    public final void onClick(View view) {
        dismissDelayed();
        Object tag = view.getTag();
        if (tag instanceof Integer && this.listener != null) {
            this.listener.onItemClick((Integer) tag);
        }
    }

    /**
     * Consumes back-key events whose action is not ACTION_DOWN, dismissing the popup if it is
     * showing; every other key is left unhandled.
     */
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if(event.getAction() != KeyEvent.ACTION_DOWN) {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if (this.popupWindow.isShowing()) {
                    dismissDelayed();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An ACTION_UP that falls outside the content view's hit rectangle dismisses the popup and
     * consumes the touch; every other event passes on.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int)event.getX();
            int y = (int)event.getY();

            contentView.getHitRect(hitRect);

            if (this.popupWindow.isShowing() && !hitRect.contains(x, y)) {
                dismissDelayed();
                return true;
            }
        }
        return false;
    }

    /**
     * Reused by onTouch so that no Rect is allocated for each touch event.
     */
    private final Rect hitRect = new Rect();
}
