package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.cydevel.androidlocks.libs.LockUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InappActivityTest {

    @After
    public void forgetPurchases() {
        for (String[] p : InAppBillingService.getPurchases()) {
            InAppBillingService.consumePurchase(p[0]);
        }
    }

    private static InappActivity open() {
        InappActivity activity = Robolectric.buildActivity(InappActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsBuyWhileNothingIsOwnedAndATapIsCancelled() {
        InappActivity activity = open();
        Button buy = activity.findViewById(R.id.inappPaymentButton);
        assertEquals(activity.getString(R.string.buy_text), buy.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.passwordExLayout).getVisibility());

        buy.performClick();
        assertEquals(activity.getString(R.string.inappbilling_puchase_cancel_text),
                ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inappLayout).getVisibility());
    }

    @Test
    public void anOwnedPurchaseShowsCompleteAndThePasswordStepThatTurnsTheFeaturesOn() {
        String sku = InappActivity.PAYMENT_PRODUCT_ID;
        String payload = Robolectric.buildActivity(InappActivity.class).get().buildDeveloperPayload(sku);
        InAppBillingService.recordPurchase(sku, payload, "signature");
        InappActivity activity = open();

        Button buy = activity.findViewById(R.id.inappPaymentButton);
        assertEquals(activity.getString(R.string.complete_text), buy.getText().toString());
        assertFalse(buy.isEnabled());
        assertEquals(activity.getString(R.string.inapp_payment_complete_text),
                ((TextView) activity.findViewById(R.id.inappPaymentTextView)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.passwordExLayout).getVisibility());

        activity.findViewById(R.id.nextButton).performClick();
        ShadowActivity.IntentForResult step = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(500, step.requestCode);
        // with no pattern lock yet, the secret-pattern step starts with the lock helper
        assertEquals("com.cydevel.androidlocks.ExtraSettingsHelperActivity", step.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(step.intent, 200, new Intent());
        assertTrue(LockUtils.isEnabled(activity));
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
