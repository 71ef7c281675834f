/*
 * Click handler whose onClick does nothing. Attaching it makes a view clickable, but a click has
 * no effect.
 */
package com.cydevel.androidlocks;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener
{
	final ExtraSettingsActivity activity;
	
	EmptyClickListener(final ExtraSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v)
	{
		
	}
}
