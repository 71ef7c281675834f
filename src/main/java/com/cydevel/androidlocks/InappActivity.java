package com.cydevel.androidlocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;
import com.cydevel.androidlocks.libs.inapp.BillingHelper;
import com.cydevel.androidlocks.libs.inapp.PurchaseFinishedListener;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;
import com.cydevel.androidlocks.libs.inapp.QueryInventoryFinishedListener;

/**
 * Sells the unlock product; once it is purchased and a password is set, locking is enabled.
 */
public class InappActivity extends Activity {
	private static final String TAG = InappActivity.class.getSimpleName();
	
	private static final int PURCHASE_REQUEST_CODE = 10001;
	static final String PAYMENT_PRODUCT_ID = "com.cydevel.androidlocks.private.inapp_payment";
	/**
	 * Declared but not read anywhere in this class.
	 */
	private static final String PASSWORD_KEY_PREF = "preferenct_setting_password_key_key";
	
	static {
		System.loadLibrary("cydevel_lib");
	}
	
	private native String generateBase64DeveloperPayload(String seed);
	private static native String getPublicKey();
	final native boolean verifyDeveloperPayload(String devPayload, String signature);
	
	/**
	 * Never throws: any failure in native payload generation leaves the raw seed as the payload.
	 */
	final String buildDeveloperPayload(String seed) {
		// Falls back to the seed itself when the payload cannot be generated
		String payload = seed;
		try {
			payload = generateBase64DeveloperPayload(seed);
		} catch (Exception e) {
		}
		return payload;
	}
	
	BillingHelper billingHelper;
	
	PurchaseResult purchase;
	
	private ProgressBar progressBar;
	private ViewGroup inappLayout;
	
	private Button buyButton;
	private Button cancelButton;
	private Button nextButton;
	private TextView paymentTextView;
	private ViewGroup passwordLayout;
	
	boolean purchased;
	
	/**
	 * Button and text only change once loading is done; the next button always follows purchased.
	 */
	void updateView(boolean loading) {
		progressBar.setVisibility((loading) ? View.VISIBLE : View.GONE);
		inappLayout.setVisibility((loading) ? View.GONE : View.VISIBLE);
		
		if (loading == false) {
			// A non-null purchase counts as owned, which disables buying and shows the password
			// section.
			if (purchase != null) {
				buyButton.setEnabled(false);
				buyButton.setText(R.string.complete_text);
				paymentTextView.setText(R.string.inapp_payment_complete_text);
				passwordLayout.setVisibility(View.VISIBLE);
			} else {
				buyButton.setEnabled(true);
				buyButton.setText(R.string.buy_text);
				paymentTextView.setText(R.string.inapp_payment_text);
				passwordLayout.setVisibility(View.GONE);
			}
		}
		
		nextButton.setEnabled(purchased);
	}
	
	boolean verifyPurchase(PurchaseResult purchase) {
		String payload = purchase.developerPayload;
		String signature = purchase.signature;
		return verifyDeveloperPayload(payload, signature);
	}
	
	/**
	 * The SKU itself is the seed for the developer payload.
	 */
	void startPurchase(String sku) {
		String payload = "";
		try {
			payload = buildDeveloperPayload(sku);
			billingHelper.launchPurchaseFlow(this, sku, PURCHASE_REQUEST_CODE, purchaseListener, payload);
		} catch (IllegalStateException e) {
			// When a purchase cannot start, a cancelled result is fed back so the listener still
			// runs and the UI can recover.
			billingHelper.handleActivityResult(PURCHASE_REQUEST_CODE, 0, null);
		}
	}
	
	QueryInventoryFinishedListener billingListener = new InappInventoryListener(this);
	
	PurchaseFinishedListener purchaseListener = new InappPurchaseFinishedListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
			
			// Request 500 with result 200 means the password step succeeded.
			if (requestCode == 500) {
				if (resultCode == 200) {
					// Settings are only enabled when a purchase is held; without one the result is
					// ignored.
					if (purchase != null) {
						AppSettings.putBoolean(this, "preference_setting_intercept_call_log_enable_key", true);
						AppSettings.putBoolean(this, "preference_setting_intercept_message_log_enable_key", true);
						AppSettings.putBoolean(this, "preference_setting_auto_finish_app_enable_key", true);
						AppSettings.putBoolean(this, "preference_setting_not_first_launch_key", true);
						AppSettings.putBoolean(this, "preference_setting_enable_key", true);
						
						// The purchase payload and signature are passed along with the enable
						// call.
						LockUtils.enable(this, true, purchase.developerPayload, purchase.signature);
						// Reports 200 to the caller, the same success code used for request 500.
						setResult(200);
						finish();
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inapp);
		
		progressBar = (ProgressBar) findViewById(R.id.waitProgressBar);
		inappLayout = (ViewGroup) findViewById(R.id.inappLayout);
		
		billingHelper = new BillingHelper(this, getPublicKey());
		billingHelper.startSetup(new InappSetupFinishedListener(this));
		
		buyButton = (Button) findViewById(R.id.inappPaymentButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		nextButton = (Button) findViewById(R.id.nextButton);
		paymentTextView = (TextView) findViewById(R.id.inappPaymentTextView);
		passwordLayout = (ViewGroup) findViewById(R.id.passwordExLayout);
		
		buyButton.setOnClickListener(new InappBuyClickListener(this));
		
		cancelButton.setOnClickListener(new InappCloseClickListener(this));
		
		nextButton.setOnClickListener(new InappSetPasswordClickListener(this));
		
		// Stays in the loading state until the setup listener updates the view.
		updateView(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		// Cleared so the helper cannot be used after destroy.
		billingHelper = null;
	}
}
