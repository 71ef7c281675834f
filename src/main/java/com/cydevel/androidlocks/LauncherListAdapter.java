package com.cydevel.androidlocks;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter fixed to the layout_select_launcher_item row layout. Callers pass the data list
 * plus matching from keys and to view ids, and the adapter keeps a reference to the owning
 * SelectLauncherActivity.
 */
final class LauncherListAdapter extends SimpleAdapter{
	final SelectLauncherActivity activity;
	
	LauncherListAdapter(SelectLauncherActivity activity, Context context, List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.layout_select_launcher_item, from, to);
		
		this.activity = activity;
	}
}
