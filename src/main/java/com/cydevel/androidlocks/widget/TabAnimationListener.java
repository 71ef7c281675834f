/*
 * Starts the next tab animation when one ends. With slide false it resets the layout's tabs and
 * plays a 250 ms fade from half to full opacity. With slide true it calls stopAnimating and holds
 * both tabs at the fixed offset (targetX, targetY) for 1000 ms. In both cases the new animation
 * carries the layout's animationListener.
 */
package com.cydevel.androidlocks.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TabAnimationListener implements Animation.AnimationListener {
    final SlidingTabBase layout;
    private final boolean slide;
    private final int targetX;
    private final int targetY;

    TabAnimationListener(SlidingTabBase layout, boolean slide, int tx, int ty) {
        this.layout = layout;
        this.slide = slide;
        this.targetX = tx;
        this.targetY = ty;
    }

    @Override
	public final void onAnimationEnd(Animation animation) {
        Animation anim;
        if (!slide) {
            anim = new AlphaAnimation(0.5f, 1.0f);
            anim.setDuration(250);
            layout.resetTabs();
        } else {
            // Start and end offsets are equal, so the tabs stay at the offset instead of moving.
            anim = new TranslateAnimation(targetX, targetX, targetY, targetY);
            anim.setDuration(1000);
            layout.stopAnimating();
        }

        anim.setAnimationListener(layout.animationListener);
        // One Animation instance drives the icon and label of both tabs, so all four run in step.
        layout.leftTab.startAnimations(anim, anim);
        layout.rightTab.startAnimations(anim, anim);
    }

    @Override
	public final void onAnimationRepeat(Animation animation) {
    }

    @Override
	public final void onAnimationStart(Animation animation) {
    }
}
