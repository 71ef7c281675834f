/*
 * A full-screen translucent dialog with a dimmed backdrop, built from three regions: title,
 * contents and bottom buttons. Each region is filled from simple text and listener fields, or
 * replaced by a caller-supplied custom view. The setters only record values. onCreate, which runs
 * when the dialog is first shown, inflates the layout and applies them, so every setter must be
 * called before show(). The delete-log and remove-extra flows set a title, a message and the two
 * button listeners, and then call show().
 */
package com.cydevel.androidlocks;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public final class ExtraAlertDialog extends Dialog {
    /**
     * Texts resolved from resource ids by the setters and held until onCreate copies them into the
     * views. A null title or message leaves its text view empty, and a null button text keeps the
     * layout's label.
     */
    private String         title;
    private String         message;
    private String         positiveText;
    private String         negativeText;
    /**
     * Listeners for the two standard buttons; they are applied only when no custom bottom view is
     * set.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    /**
     * Views looked up in onCreate; they stay null until the dialog is created.
     */
    private ViewGroup      titleLayout;
    private ViewGroup      contentsLayout;
    private ViewGroup      bottomLayout;

    private TextView       titleTextView;
    private TextView       contentsTextView;

    private ViewGroup      bottomButtonLayout;
    private Button         removeButton;
    private Button         cancelButton;

    /**
     * Optional replacements for the three regions. When one is set, the matching default view is
     * hidden and this view is appended to its container.
     */
    private View           customTitleView;
    private View           customContentsView;
    private View           customBottomView;

    public ExtraAlertDialog(final Context context) {
        // The translucent no-title theme gives a see-through window with no system title, so the
        // inflated layout draws the whole visible frame.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final void setTitle(final int resId) {
        // Overrides Dialog.setTitle to store the text for the dialog's own title view instead of
        // the window title. The resource id is resolved immediately with the dialog's context.
        this.title = getContext().getString(resId);
    }

    public final void setMessage(final int resId) {
        this.message = getContext().getString(resId);
    }

    /**
     * Sets both the listener and the label, whereas setPositiveListener alone keeps the layout's
     * default label.
     */
    public final void setPositiveButton(final int resId, final View.OnClickListener listener) {
        this.positiveListener = listener;
        this.positiveText = getContext().getString(resId);
    }

    public final void setPositiveListener(final View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public final void setNegativeButton(final View.OnClickListener listener) {
        this.negativeListener = listener;
        // The negative label always comes from this fixed string resource; the caller supplies
        // only the listener.
        this.negativeText = getContext().getString(R.string.button_send_message_text);
    }

    public final void setNegativeListener(final View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public final void setCustomTitleView(final View view) {
        this.customTitleView = view;
    }

    public final void setCustomContentsView(final View view) {
        this.customContentsView = view;
    }

    public final void setCustomBottomView(final View view) {
        this.customBottomView = view;
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // make background darker.
        final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.8f;
        getWindow().setAttributes(attributes);

        // The views can be looked up only after setContentView, because findViewById searches the
        // inflated layout.
        this.setContentView(R.layout.dialog_extra_alert);
        this.titleLayout = (ViewGroup) findViewById(R.id.titleLayout);
        this.contentsLayout = (ViewGroup) findViewById(R.id.contentsLayout);
        this.bottomLayout = (ViewGroup) findViewById(R.id.bottomLayout);
        this.titleTextView = (TextView) findViewById(R.id.titleTextView);
        this.contentsTextView = (TextView) findViewById(R.id.contentsTextView);
        this.bottomButtonLayout = (ViewGroup) findViewById(R.id.bottomButtonLayout);
        this.removeButton = (Button) findViewById(R.id.removeButton);
        this.cancelButton = (Button) findViewById(R.id.cancelButton);

        // The default text view is used only when no custom view was given. Otherwise the custom
        // view is added to the same container, and the text view is set to GONE so it takes no
        // space.
        if (this.customTitleView == null) {
            this.titleTextView.setText(this.title);
        } else {
            this.titleLayout.addView(this.customTitleView);
            this.titleTextView.setVisibility(View.GONE);
        }
        if (this.customContentsView == null) {
            this.contentsTextView.setText(this.message);
        } else {
            this.contentsLayout.addView(this.customContentsView);
            this.contentsTextView.setVisibility(View.GONE);
        }
        if (this.customBottomView == null) {
            // Listeners are attached even when null, in which case a button click does nothing.
            // Button texts change only if a setter supplied one.
            this.removeButton.setOnClickListener(this.positiveListener);
            this.cancelButton.setOnClickListener(this.negativeListener);
            if (this.positiveText != null)
                this.removeButton.setText(this.positiveText);
            if (this.negativeText != null)
                this.cancelButton.setText(this.negativeText);
        } else {
            // With a custom bottom view, the two buttons are hidden and never wired, so any
            // positive or negative listener set earlier is ignored.
            this.bottomLayout.addView(this.customBottomView);
            this.bottomButtonLayout.setVisibility(View.GONE);
        }
    }
}
