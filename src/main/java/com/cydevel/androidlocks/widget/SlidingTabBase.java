/*
 * onInterceptTouchEvent claims a gesture only when it begins on a tab icon (the left one if both
 * are hit), sets it as currentTab and sets the fraction of the bar it must cross. onTouchEvent
 * then drags the tab with moveTab, fires onTrigger once the threshold is crossed and starts the
 * slide-out, while animating lets touches pass until stopAnimating. Grab-state changes reach the
 * OnTriggerListener through setGrabbedState. In vertical orientation the left tab sits at the
 * bottom and the right tab at the top.
 */
package com.cydevel.androidlocks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.cydevel.androidlocks.R;

/**
 * Two tabs at the ends of a bar: a tab dragged past its target triggers (1 for the left tab, 2 for
 * the right one), then slides out and either stays held there or comes back.
 */
public class SlidingTabBase extends ViewGroup {
	static final int LEFT_HANDLE = 1;
	static final int RIGHT_HANDLE = 2;
	private static final int HORIZONTAL = 0;
	// Sides given to SlidingTabButton.layoutTab.
	private static final int SIDE_LEFT = 0;
	private static final int SIDE_RIGHT = 1;
	private static final int SIDE_TOP = 2;
	private static final int SIDE_BOTTOM = 3;
	private static final float TARGET_ZONE = 2.0f / 3.0f;

	final SlidingTabButton leftTab;
	final SlidingTabButton rightTab;
	/** Whether a triggered tab stays slid out instead of coming back. */
	boolean holdOnLeft;
	boolean holdOnRight;
	private final int orientation;
	private OnTriggerListener onTriggerListener;
	private SlidingTabButton currentTab;
	private SlidingTabButton otherTab;
	private float targetZone;
	private boolean tracking;
	private boolean triggered;
	private boolean animating;
	private int grabbedState = OnTriggerListener.STATE_IDLE;
	/**
	 * Reused for both icons; each getHitRect call overwrites it.
	 */
	private final Rect hitRect = new Rect();

	/** Ends the last step of the trigger animation. */
	final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			// Touches are re-enabled only after both tabs are back at rest.
			resetTabs();
			stopAnimating();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	public SlidingTabBase(Context context) {
		this(context, null);
	}

	public SlidingTabBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTab);
		orientation = a.getInt(R.styleable.SlidingTab_orientation, HORIZONTAL);
		a.recycle();
		leftTab = new SlidingTabButton(this, R.drawable.jog_tab_left_unlock, R.drawable.jog_tab_bar_left_unlock);
		rightTab = new SlidingTabButton(this, R.drawable.jog_tab_right_sound_off,
				R.drawable.jog_tab_bar_right_sound_off);
	}

	private boolean isHorizontal() {
		return orientation == HORIZONTAL;
	}

	public void setOnTriggerListener(OnTriggerListener listener) {
		onTriggerListener = listener;
	}

	public void setLeftHintText(int resId) {
		// A vertical bar ignores hint texts.
		if (isHorizontal()) {
			leftTab.setLabelText(resId);
		}
	}

	public void setRightHintText(int resId) {
		if (isHorizontal()) {
			rightTab.setLabelText(resId);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		leftTab.measureViews();
		rightTab.measureViews();
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int leftW = leftTab.icon.getMeasuredWidth();
		int rightW = rightTab.icon.getMeasuredWidth();
		int leftH = leftTab.icon.getMeasuredHeight();
		int rightH = rightTab.icon.getMeasuredHeight();
		if (isHorizontal()) {
			// Horizontal: at least wide enough for both icons side by side and as tall as the
			// taller one, with the height spec unused; vertical mirrors this.
			setMeasuredDimension(Math.max(widthSize, leftW + rightW), Math.max(leftH, rightH));
		} else {
			setMeasuredDimension(Math.max(leftW, rightW), Math.max(heightSize, leftH + rightH));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Tabs are placed only when the bounds change, so drag offsets survive a relayout with
		// unchanged bounds.
		if (!changed) {
			return;
		}
		leftTab.layoutTab(l, t, r, b, isHorizontal() ? SIDE_LEFT : SIDE_BOTTOM);
		rightTab.layoutTab(l, t, r, b, isHorizontal() ? SIDE_RIGHT : SIDE_TOP);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (animating) {
			return false;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		leftTab.icon.getHitRect(hitRect);
		boolean leftHit = hitRect.contains(x, y);
		rightTab.icon.getHitRect(hitRect);
		boolean rightHit = hitRect.contains(x, y);
		// Once tracking, every event is intercepted even off the icons, so moves keep reaching
		// onTouchEvent.
		if (!tracking && !leftHit && !rightHit) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			tracking = true;
			triggered = false;
			// The left tab triggers past two thirds of the bar, the right one before one third.
			if (leftHit) {
				currentTab = leftTab;
				otherTab = rightTab;
				targetZone = isHorizontal() ? TARGET_ZONE : 1.0f - TARGET_ZONE;
				setGrabbedState(LEFT_HANDLE);
			} else {
				currentTab = rightTab;
				otherTab = leftTab;
				targetZone = isHorizontal() ? 1.0f - TARGET_ZONE : TARGET_ZONE;
				setGrabbedState(RIGHT_HANDLE);
			}
			currentTab.setState(SlidingTabButton.STATE_PRESSED);
			currentTab.target.setVisibility(View.VISIBLE);
			otherTab.icon.setVisibility(View.INVISIBLE);
			otherTab.label.setVisibility(View.INVISIBLE);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (tracking) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			if (action == MotionEvent.ACTION_MOVE) {
				moveTab(x, y);
				float position = isHorizontal() ? x : y;
				float target = targetZone * (isHorizontal() ? getWidth() : getHeight());
				// Horizontally, with width 300 the left tab fires past x=200 and the right one
				// below x=100. Vertically the bottom (left) tab uses one third and fires when y
				// drops below height/3, and the top (right) tab uses two thirds and fires when y
				// passes 2*height/3.
				boolean reached = isHorizontal() == (currentTab == leftTab) ? position > target
						: position < target;
				if (!triggered && reached) {
					triggered = true;
					// Clearing tracking makes the trigger fire once; later moves and the lift no
					// longer move or reset the tab, leaving that to the animation.
					tracking = false;
					currentTab.setState(SlidingTabButton.STATE_ACTIVE);
					boolean left = currentTab == leftTab;
					if (onTriggerListener != null) {
						onTriggerListener.onTrigger(this, left ? LEFT_HANDLE : RIGHT_HANDLE);
					}
					startAnimating(left ? holdOnLeft : holdOnRight);
					setGrabbedState(OnTriggerListener.STATE_IDLE);
				}
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				// Let go before the target: both tabs go back to rest.
				tracking = false;
				triggered = false;
				resetTabs();
				currentTab = null;
				otherTab = null;
				setGrabbedState(OnTriggerListener.STATE_IDLE);
			}
		}
		// Events are consumed while tracking; otherwise the default handling decides.
		return tracking || super.onTouchEvent(event);
	}

	private void moveTab(float x, float y) {
		View icon = currentTab.icon;
		View label = currentTab.label;
		if (isHorizontal()) {
			// Centres the icon on the finger: with the icon at left 10 and width 60 (centre 40), a
			// finger at x=100 gives dx=60, and the label moves by the same amount.
			int dx = (int) x - icon.getLeft() - icon.getWidth() / 2;
			icon.offsetLeftAndRight(dx);
			label.offsetLeftAndRight(dx);
		} else {
			int dy = (int) y - icon.getTop() - icon.getHeight() / 2;
			icon.offsetTopAndBottom(dy);
			label.offsetTopAndBottom(dy);
		}
		invalidate();
	}

	/** Slides the triggered tab out; TabAnimationListener then holds it or brings both back. */
	private void startAnimating(boolean holdAfter) {
		animating = true;
		View icon = currentTab.icon;
		int dx = 0;
		int dy = 0;
		if (isHorizontal()) {
			int viewWidth = getWidth();
			// With width 300 and a left-tab icon at left 200, 60 wide, dx is 300-200+300-60 = 340
			// without hold and 400 with hold, so holding makes the slide one icon longer.
			int holdOffset = holdAfter ? 0 : icon.getWidth();
			dx = currentTab == rightTab ? -(icon.getRight() + viewWidth - holdOffset)
					: viewWidth - icon.getLeft() + viewWidth - holdOffset;
		} else {
			int viewHeight = getHeight();
			int holdOffset = holdAfter ? 0 : icon.getHeight();
			// The top (right) tab slides down by a positive dy, the bottom (left) tab up by a
			// negative one.
			dy = currentTab == rightTab ? icon.getTop() + viewHeight - holdOffset
					: -(viewHeight - icon.getBottom() + viewHeight - holdOffset);
		}
		Animation slide = new TranslateAnimation(0, dx, 0, dy);
		slide.setDuration(250);
		slide.setInterpolator(new LinearInterpolator());
		// Fill-after keeps the tab drawn at the end position once the slide finishes, instead of
		// snapping back.
		slide.setFillAfter(true);
		slide.setAnimationListener(new TabAnimationListener(this, holdAfter, dx, dy));
		currentTab.hideTarget();
		currentTab.startAnimations(slide, slide);
	}

	/** Brings both tabs back to rest. */
	void resetTabs() {
		leftTab.reset();
		rightTab.reset();
	}

	/** The tabs take touches again. */
	void stopAnimating() {
		animating = false;
	}

	private void setGrabbedState(int state) {
		// The listener hears only real changes, so a request for the current state is silent.
		if (state != grabbedState) {
			grabbedState = state;
			if (onTriggerListener != null) {
				onTriggerListener.onGrabStateChanged(this, state);
			}
		}
	}
}
