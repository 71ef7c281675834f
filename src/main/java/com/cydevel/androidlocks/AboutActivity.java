package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutActivity extends Activity {
	
	private TextView versionText;
	private ViewGroup donateLayout;
	
	/**
	 * Returns the installed package's version name, or an empty string when the package cannot be
	 * looked up.
	 */
	private String getVersionName() {
		String version = "";
		try
		{
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			version = "";
		}
		
		return version;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		// Both views must exist in activity_about; the casts fail if their types change there.
		versionText = (TextView)findViewById(R.id.versionTextView);
		donateLayout = (ViewGroup)findViewById(R.id.donateLayout);
		
		versionText.setText(getVersionName());
		
		// Tapping anywhere in the donate area triggers the listener, not just a single button.
		donateLayout.setOnClickListener(new AboutDonateListener(this));
	}

}
