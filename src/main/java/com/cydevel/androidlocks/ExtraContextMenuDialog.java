/*
 * Shows a caller-built view inside a translucent, dimmed dialog. The view is passed to the
 * constructor and added to the layout's main container when onCreate runs on first show.
 */
package com.cydevel.androidlocks;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ExtraContextMenuDialog extends Dialog {
	private View contentView;

	public ExtraContextMenuDialog(final Context context,
			final View contentView) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.contentView = contentView;
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// make background darker.
		final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
		attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		attributes.dimAmount = 0.8f;
		getWindow().setAttributes(attributes);

		this.setContentView(R.layout.dialog_extra_context_menu);
		ViewGroup view = (ViewGroup) findViewById(R.id.main);
		// The content view must not already have a parent, because ViewGroup.addView throws
		// IllegalStateException for a child that is still attached elsewhere.
		view.addView(this.contentView);
	}
}
