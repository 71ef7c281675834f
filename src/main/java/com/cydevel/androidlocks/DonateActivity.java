package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cydevel.androidlocks.libs.inapp.BillingHelper;
import com.cydevel.androidlocks.libs.inapp.ConsumeFinishedListener;
import com.cydevel.androidlocks.libs.inapp.PurchaseFinishedListener;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;
import com.cydevel.androidlocks.libs.inapp.QueryInventoryFinishedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the fixed donation products and starts a billing purchase for the one the user taps.
 */
public class DonateActivity extends Activity {
	private static final String TAG = DonateActivity.class.getSimpleName();
	
	/**
	 * Request code handed to the billing flow; onActivityResult lets BillingHelper claim results
	 * with it first.
	 */
	private static final int PURCHASE_REQUEST_CODE = 10001;
	
	private static final String SKU_1000_WON = "com.cydevel.androidlocks.donate.1000won";
	private static final String SKU_3000_WON = "com.cydevel.androidlocks.donate.3000won";
	private static final String SKU_5000_WON = "com.cydevel.androidlocks.donate.5000won";
	private static final String SKU_10000_WON = "com.cydevel.androidlocks.donate.10000won";
	private static final String SKU_30000_WON = "com.cydevel.androidlocks.donate.30000won";
	private static final String SKU_50000_WON = "com.cydevel.androidlocks.donate.50000won";
	private static final String SKU_100000_WON = "com.cydevel.androidlocks.donate.100000won";
	
	private static final String KEY_TITLE = "donate_title";
	private static final String KEY_PRICE = "donate_price";
	private static final String KEY_SKU = "donate_sku";
	
	static {
		// The native methods below need this library loaded before any instance calls them.
		System.loadLibrary("cydevel_lib");
	}
	
	private native String generateBase64DeveloperPayload(String seed);
	private static native String getPublicKey();
	final native boolean verifyDeveloperPayload(String devPayload, String signature);
	
	/**
	 * Never throws: any failure in native payload generation leaves the raw seed as the payload.
	 */
	String buildDeveloperPayload(String seed) {
		// Falls back to the seed itself when the payload cannot be generated
		String payload = seed;
		try {
			payload = generateBase64DeveloperPayload(seed);
		} catch (Exception e) {
		}
		return payload;
	}
	
	BillingHelper billingHelper;
	
	private ProgressBar progressBar;
	private ViewGroup donateLayout;
	private ListView donateListView;
	
	/**
	 * Shows either the progress bar or the donation layout, never both.
	 */
	void setLoading(boolean loading) {
		progressBar.setVisibility((loading) ? View.VISIBLE : View.GONE);
		donateLayout.setVisibility((loading) ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Delegates the check of the purchase's payload and signature entirely to the native verifier.
	 */
	boolean verifyPurchase(PurchaseResult purchase) {
		String payload = purchase.developerPayload;
		String signature = purchase.signature;
		return verifyDeveloperPayload(payload, signature);
	}
	
	QueryInventoryFinishedListener billingListener = new DonateInventoryListener(this);
	
	PurchaseFinishedListener purchaseListener = new DonatePurchaseListener(this);
	
	ConsumeFinishedListener consumeListener = new ConsumeListener(this);
	
	/**
	 * Each entry is a map holding KEY_TITLE, KEY_PRICE and KEY_SKU; the adapter only displays
	 * title and price.
	 */
	List items = new ArrayList();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results BillingHelper does not recognise go to the default handling.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate);
		
		progressBar = (ProgressBar) findViewById(R.id.waitProgressBar);
		donateLayout = (ViewGroup) findViewById(R.id.donateLayout);
		donateListView = (ListView) findViewById(R.id.donateListView);
		
		billingHelper = new BillingHelper(this, getPublicKey());
		// Keeps the list hidden until the setup listener reports back.
		setLoading(true);
		billingHelper.startSetup(new SetupListener(this));
		
		// Items are added in ascending price order, and that order is the list's display order.
		Map item1000won = new HashMap();
		item1000won.put(KEY_TITLE, getString(R.string.donate_1000_won_title));
		item1000won.put(KEY_PRICE, getString(R.string.donate_1000_won_price));
		item1000won.put(KEY_SKU, SKU_1000_WON);
		items.add(item1000won);
		
		Map item3000won = new HashMap();
		item3000won.put(KEY_TITLE, getString(R.string.donate_3000_won_title));
		item3000won.put(KEY_PRICE, getString(R.string.donate_3000_won_price));
		item3000won.put(KEY_SKU, SKU_3000_WON);
		items.add(item3000won);
		
		Map item5000won = new HashMap();
		item5000won.put(KEY_TITLE, getString(R.string.donate_5000_won_title));
		item5000won.put(KEY_PRICE, getString(R.string.donate_5000_won_price));
		item5000won.put(KEY_SKU, SKU_5000_WON);
		items.add(item5000won);
		
		Map item10000won = new HashMap();
		item10000won.put(KEY_TITLE, getString(R.string.donate_10000_won_title));
		item10000won.put(KEY_PRICE, getString(R.string.donate_10000_won_price));
		item10000won.put(KEY_SKU, SKU_10000_WON);
		items.add(item10000won);
		
		Map item30000won = new HashMap();
		item30000won.put(KEY_TITLE, getString(R.string.donate_30000_won_title));
		item30000won.put(KEY_PRICE, getString(R.string.donate_30000_won_price));
		item30000won.put(KEY_SKU, SKU_30000_WON);
		items.add(item30000won);
		
		Map item50000won = new HashMap();
		item50000won.put(KEY_TITLE, getString(R.string.donate_50000_won_title));
		item50000won.put(KEY_PRICE, getString(R.string.donate_50000_won_price));
		item50000won.put(KEY_SKU, SKU_50000_WON);
		items.add(item50000won);
		
		Map item100000won = new HashMap();
		item100000won.put(KEY_TITLE, getString(R.string.donate_100000_won_title));
		item100000won.put(KEY_PRICE, getString(R.string.donate_100000_won_price));
		item100000won.put(KEY_SKU, SKU_100000_WON);
		items.add(item100000won);
		
		SkuListAdapter adapter = new SkuListAdapter(this,
				this, 
				items, 
				new String[] {KEY_TITLE, KEY_PRICE}, 
				new int[] {R.id.titleTextView, R.id.priceTextView});
		donateListView.setAdapter(adapter);
		donateListView.setOnItemClickListener(new SkuItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Disposes the helper once and clears the field so it cannot be used after destroy.
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		billingHelper = null;
	}
}
