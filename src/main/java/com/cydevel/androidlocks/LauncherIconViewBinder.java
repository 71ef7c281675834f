/*
 * Binds launcher icons in the launcher list by putting each row's Drawable into the ImageView that
 * SimpleAdapter maps it to.
 */
package com.cydevel.androidlocks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

final class LauncherIconViewBinder implements SimpleAdapter.ViewBinder{
	final SelectLauncherActivity activity;
	
	LauncherIconViewBinder(SelectLauncherActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean setViewValue(View view, Object data, String textRepresentation) {
		boolean result = false;
		// Returning false for non-image views lets SimpleAdapter apply its own default binding,
		// such as text.
		if (view instanceof ImageView) {
			((ImageView)view).setImageDrawable((Drawable)data);
			result = true;
		}
		
		return result;
	}
}
