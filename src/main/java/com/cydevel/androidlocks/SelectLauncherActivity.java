/*
 * Lists every home-screen activity on the device except this app's own, so the user can choose a
 * launcher. onCreate reads the select-and-launch flag, wires the item click listener, binds a
 * LauncherListAdapter over launcherItems and only then fills that list. Each item is a map with
 * icon, label, package name and class name; the adapter displays only the icon and the label.
 */
package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.cydevel.androidlocks.libs.LockUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLauncherActivity extends Activity {

	/**
	 * Intent extra read in onCreate into selectAndLaunch; false when the extra is absent.
	 */
	public static final String selectAndLaunchExtra = "com.cydevel.androidlocks.SelectLauncherActivity.select_and_launch";
	
	private static final String iconKey = "icon";
	private static final String labelKey = "label";
	private static final String packageNameKey = "package_name";
	private static final String classNameKey = "class";
	
	/**
	 * Shared with the adapter, which reads this same list object; loadLaunchers appends to it.
	 */
	List launcherItems = new ArrayList();
	private ListView launcherListView;
	
	boolean selectAndLaunch = false;

	private void bindLauncherAdapter() {
		SimpleAdapter adapter = new LauncherListAdapter(this, 
				this,
				launcherItems, 
				new String[] {iconKey, labelKey},
				new int[] {R.id.iconView, R.id.nameTextView});

		// A custom view binder is needed because the icon value is a Drawable, which
		// SimpleAdapter's default binding does not put into an ImageView.
		adapter.setViewBinder(new LauncherIconViewBinder(this));

		launcherListView.setAdapter(adapter);
	}

	private void loadLaunchers() {
		List<ResolveInfo> list = LockUtils.queryHomeActivities(this);
		
		PackageManager pm = getPackageManager();
		String myPackageName = getPackageName();
		
		for (ResolveInfo resolve : list) {
			// Skips this app's own home activity, so only other launchers are offered.
			if (! resolve.activityInfo.packageName.equals(myPackageName)) {
				Map item = new HashMap();
	
				item.put(iconKey, resolve.loadIcon(pm));
				item.put(labelKey, resolve.loadLabel(pm));
				item.put(packageNameKey, resolve.activityInfo.packageName);
				item.put(classNameKey, resolve.activityInfo.name);
	
				launcherItems.add(item);
			}
		}
	}

	private void setupListView() {
		launcherListView = (ListView) findViewById(R.id.launcherListView);
		launcherListView.setOnItemClickListener(new LauncherItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_launcher);

		selectAndLaunch = getIntent().getBooleanExtra(selectAndLaunchExtra, false);
		
		setupListView();
		bindLauncherAdapter();
		// The adapter is set before the list is filled; since it keeps a reference to
		// launcherItems and the list is laid out after onCreate, the loaded items still appear.
		loadLaunchers();
	}
	
}
