/*
 * Builds and drives one tab of a sliding-tab control: an icon, a text label and a hidden target
 * image, all added to the given parent. layoutTab places the three views for one side of the
 * parent and records that side's coordinate in edge. slideOut, slideIn and reset then move the
 * icon and label relative to edge and the side, so layoutTab must run before them. setState and
 * refreshState switch the pressed and active looks of the backgrounds and label text.
 */
package com.cydevel.androidlocks.widget;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

final class SlidingTabButton {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PRESSED = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_FOCUSED = 3;
    public static final int STATE_DISABLED = 4;
    /**
     * Side codes set by layoutTab; any other value, including the initial 4, takes the bottom
     * branches in every method below.
     */
    private static final int SIDE_LEFT = 0;
    private static final int SIDE_RIGHT = 1;
    private static final int SIDE_TOP = 2;
    /**
     * Parent coordinate of the side this tab sits on, taken from layoutTab's left, right, top or
     * bottom argument; 0 until layoutTab runs.
     */
    int edge;
    private int state;
    int side;
    final ImageView target;
    final ImageView icon;
    final TextView label;

    SlidingTabButton(ViewGroup parent, int iconId, int barId) {
        state = STATE_NORMAL;
        side = 4;
        icon = new ImageView(parent.getContext());
        icon.setBackgroundResource(iconId);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label = new TextView(parent.getContext());
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setBackgroundResource(barId);
        label.setTextAppearance(parent.getContext(), R.style.TextAppearance_SlidingTabNormal);
        target = new ImageView(parent.getContext());
        target.setImageResource(R.drawable.jog_tab_target_gray);
        target.setScaleType(ImageView.ScaleType.CENTER);
        target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        target.setVisibility(View.INVISIBLE);
        // The target is added first, so the icon and label, added after it, draw over it.
        parent.addView(target);
        parent.addView(icon);
        parent.addView(label);
    }

    /**
     * Animates the icon and label until the icon's outer border meets edge: on the left side
     * deltaX = edge - right, so with edge 0 and icon right 80 they move by -80. Fill-after holds
     * them there after the 250 ms run, because the animation does not change their layout.
     */
    private void slideOut() {
        boolean goesHorizontally = side == SIDE_LEFT || side == SIDE_RIGHT;
        int deltaX = 0;
        if (goesHorizontally) {
            if (side == SIDE_LEFT) {
                deltaX = edge - icon.getRight();
            } else {
                deltaX = edge - icon.getLeft();
            }
        }

        int deltaY = 0;
        if (!goesHorizontally) {
            if (side == SIDE_TOP) {
                deltaY = edge - icon.getBottom();
            } else {
                deltaY = edge - icon.getTop();
            }
        }

        TranslateAnimation anim = new TranslateAnimation(0, deltaX, 0, deltaY);
        anim.setDuration(250);
        anim.setFillAfter(true);
        icon.startAnimation(anim);
        label.startAnimation(anim);
        target.setVisibility(View.INVISIBLE);
    }

    /**
     * Plays a 250 ms slide from one icon size out toward the tab's side back to the laid-out
     * position: a 60 px wide left tab runs from x -60 to 0, and right and bottom tabs start from
     * the opposite sign.
     */
    private void slideIn() {
        label.setVisibility(View.VISIBLE);
        icon.setVisibility(View.VISIBLE);
        boolean goesHorizontally = (side == SIDE_LEFT || side == SIDE_RIGHT);
        int xSource = 0;
        if (goesHorizontally) {
            if (side == SIDE_LEFT) {
                xSource = icon.getWidth();
            } else {
                xSource = -icon.getWidth();
            }
        }
        int ySource = 0;
        if (!goesHorizontally) {
            if (side == SIDE_TOP) {
                ySource = icon.getHeight();
            } else {
                ySource = -icon.getHeight();
            }
        }
        TranslateAnimation translatedAnim = new TranslateAnimation(-xSource, 0, -ySource, 0);
        translatedAnim.setDuration(250);
        icon.startAnimation(translatedAnim);
        label.startAnimation(translatedAnim);
    }

    /**
     * Fades the target from transparent to opaque over 500 ms and makes it visible in the same
     * call.
     */
    private void fadeInTarget() {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        target.startAnimation(anim);
        target.setVisibility(View.VISIBLE);
    }

    private int getIconMeasuredWidth() {
        return icon.getMeasuredWidth();
    }

    private int getIconMeasuredHeight() {
        return icon.getMeasuredHeight();
    }

    /**
     * Returns the tab to rest by moving the icon and label with real layout offsets, so the icon's
     * border facing its side lands on edge (its left border for a left tab), and then drops all
     * animations.
     */
    final void reset() {
        setState(STATE_NORMAL);
        label.setVisibility(View.VISIBLE);
        label.setTextAppearance(label.getContext(), R.style.TextAppearance_SlidingTabNormal);
        icon.setVisibility(View.VISIBLE);
        target.setVisibility(View.INVISIBLE);
        boolean goesHorizontally = side == SIDE_LEFT || side == SIDE_RIGHT;
        int deltaX = 0;
        if (goesHorizontally) {
            if (side == SIDE_LEFT) {
                deltaX = edge - icon.getLeft();
            } else {
                deltaX = edge - icon.getRight();
            }
        }
        int deltaY = 0;
        if (!goesHorizontally) {
            if (side == SIDE_TOP) {
                deltaY = edge - icon.getTop();
            } else {
                deltaY = edge - icon.getBottom();
            }
        }
        if (goesHorizontally) {
            label.offsetLeftAndRight(deltaX);
            icon.offsetLeftAndRight(deltaX);
        } else {
            label.offsetTopAndBottom(deltaY);
            icon.offsetTopAndBottom(deltaY);
        }
        // Clearing removes any fill-after transform that slideOut left, so the offset layout
        // position is what shows.
        label.clearAnimation();
        icon.clearAnimation();
        target.clearAnimation();
    }

    final void setIconResource(int id) {
        icon.setImageResource(id);
    }

    /**
     * Places the views in parent-relative coordinates from the intrinsic sizes of the icon
     * background and the target drawable, so both must be set first. For a 400 px wide parent, 80
     * px icon and 60 px target: leftOffset = 266 - 60 + 40 = 246 and rightOffset = 133 - 40 = 93.
     * A left tab's target then spans x 246 to 306, and a right tab's spans x 93 to 153.
     */
    final void layoutTab(int left, int top, int right, int bottom, int side) {

        this.side = side;
        Drawable background = icon.getBackground();
        int iconWidth = background.getIntrinsicWidth();
        int iconHeight = background.getIntrinsicHeight();
        Drawable drawable = target.getDrawable();
        int targetWidth = drawable.getIntrinsicWidth();
        int targetHeight = drawable.getIntrinsicHeight();
        int parentWidth = right - left;
        int parentHeight = bottom - top;

        int leftOffset = (int) (parentWidth * 0.6666667f) - targetWidth + (iconWidth / 2);
        int rightOffset = (int) (parentWidth * 0.3333333f) - (iconWidth / 2);

        int xOrigin = (parentWidth - iconWidth) / 2;
        int saveMaxLeft = xOrigin + iconWidth;
        // Left and right tabs centre the icon and target vertically; the label lies one full
        // parent width beyond the icon's outer side, at x -width to 0 on the left and width to
        // 2*width on the right.
        if (side == SIDE_LEFT || side == SIDE_RIGHT) {
            int yOrigin = (parentHeight - targetHeight) / 2;
            int maxTop = yOrigin + targetHeight;
            int topY1 = (parentHeight - iconHeight) / 2;
            int bottomY1 = (parentHeight + iconHeight) / 2;
            if (side == SIDE_LEFT) {
                label.setGravity(Gravity.BOTTOM);
                icon.layout(0, topY1, iconWidth, bottomY1);
                label.layout(0 - parentWidth, topY1, 0, bottomY1);
                label.setGravity(Gravity.RIGHT);
                target.layout(leftOffset, yOrigin, leftOffset + targetWidth, maxTop);
                edge = left;
            } else {
                icon.layout(parentWidth - iconWidth, topY1, parentWidth, bottomY1);
                label.layout(parentWidth, topY1, parentWidth + parentWidth, bottomY1);
                target.layout(rightOffset, yOrigin, rightOffset + targetWidth, maxTop);
                label.setGravity(Gravity.TOP);
                edge = right;
            }
        } else {
            // Top and bottom tabs centre the icon and target horizontally. For a 400 px tall
            // parent, 80 px icon and 60 px target, bottomY2 = 266 + 40 - 60 = 246 places a top
            // tab's target, and topY2 = 133 - 40 = 93 places a bottom tab's.
            int leftX2 = (parentWidth - targetWidth) / 2;
            int rightX2 = (parentWidth + targetWidth) / 2;
            int bottomY2 = (int) (parentHeight * 0.6666667f) + (iconHeight / 2) - targetHeight;
            int topY2 = (int) (parentHeight * 0.3333333f) - (iconHeight / 2);
            if (side == SIDE_TOP) {
                icon.layout(xOrigin, 0, saveMaxLeft, iconHeight);
                label.layout(xOrigin, (0 - parentHeight), saveMaxLeft, 0);
                target.layout(leftX2, bottomY2, rightX2, bottomY2 + targetHeight);
                edge = top;
            } else {
                icon.layout(xOrigin, parentHeight - iconHeight, saveMaxLeft, parentHeight);
                label.layout(xOrigin, parentHeight, saveMaxLeft, parentHeight + parentHeight);
                target.layout(leftX2, topY2, rightX2, topY2 + targetHeight);
                edge = bottom;
            }
        }
    }

    /**
     * The icon and label may get different animations or one shared instance.
     */
    public final void startAnimations(Animation iconAnimation, Animation labelAnimation) {
        icon.startAnimation(iconAnimation);
        label.startAnimation(labelAnimation);
    }

    /**
     * Reapplies the stored state to whatever backgrounds are current, such as after
     * setIconBackground or setLabelBackground swaps in a new drawable.
     */
    public final void refreshState() {
        setState(state);
    }

    final void setIconBackground(int barId) {
        icon.setBackgroundResource(barId);
    }

    /**
     * UNSPECIFIED specs let the icon and label report their natural sizes, which the
     * getIconMeasured helpers read back.
     */
    public final void measureViews() {
        icon.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        label.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    final void setLabelBackground(int barId) {
        label.setBackgroundResource(barId);
    }

    /**
     * Clearing first stops any running fade-in before the target is hidden.
     */
    public final void hideTarget() {
        target.clearAnimation();
        target.setVisibility(View.INVISIBLE);
    }

    final void setLabelText(int textId) {
        label.setText(textId);
    }

    /**
     * The pressed look follows only STATE_PRESSED. The active drawable state goes only into
     * stateful backgrounds, and every other state just restores the normal text style. The state
     * is stored last so refreshState can apply it again.
     */
    final void setState(int state) {
        label.setPressed(state == STATE_PRESSED);
        icon.setPressed(state == STATE_PRESSED);
        if (state == STATE_ACTIVE) {
            int[] data = new int[1];
            data[0] = android.R.attr.state_active;
            if (label.getBackground().isStateful()) {
                label.getBackground().setState(data);
            }
            if (icon.getBackground().isStateful()) {
                icon.getBackground().setState(data);
            }
            label.setTextAppearance(label.getContext(), R.style.TextAppearance_SlidingTabActive);
        } else {
            label.setTextAppearance(label.getContext(), R.style.TextAppearance_SlidingTabNormal);
        }
        this.state = state;
    }

    final void setTargetResource(int id) {
        target.setImageResource(id);
    }
}
