/*
 * A LinearLayout that passes any touch event its children did not consume on to a chosen default
 * view. Before passing the event on, it shifts the event coordinates into that view's space. When
 * no default view is set, it behaves as a plain LinearLayout.
 */
package com.cydevel.androidlocks.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutWithDefaultTouchRecepient extends LinearLayout {
    private View defaultTouchRecipient;
    private final Rect hitRect = new Rect();

    public LinearLayoutWithDefaultTouchRecepient(Context context) {
        super(context);
    }

    public LinearLayoutWithDefaultTouchRecepient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(this.defaultTouchRecipient == null) {
            return super.dispatchTouchEvent(ev);
        }
        if(!super.dispatchTouchEvent(ev)) {
            // Starting from an empty rectangle, offsetRectIntoDescendantCoords leaves left and top
            // holding the shift from this layout to the recipient. For example, a recipient at y
            // 200 gives top -200, so a touch at y 250 becomes y 50.
            hitRect.set(0, 0, 0, 0);
            this.offsetRectIntoDescendantCoords(this.defaultTouchRecipient, this.hitRect);
            // The event is moved in place, so the caller sees the shifted coordinates after this
            // returns.
            ev.setLocation(ev.getX() + hitRect.left, ev.getY() + hitRect.top);
            return this.defaultTouchRecipient.dispatchTouchEvent(ev);
        } else {
            return true;
        }
        
    }
    
    public void setDefaultTouchRecepient(View v) {
        this.defaultTouchRecipient = v;
    }

}
