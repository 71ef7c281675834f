package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.vending.billing.InAppBillingService;
import com.cydevel.androidlocks.libs.inapp.IabResult;
import com.cydevel.androidlocks.libs.inapp.PurchaseResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {
    private static final String SKU_3000 = "com.cydevel.androidlocks.donate.3000won";
    private static final String SKU_5000 = "com.cydevel.androidlocks.donate.5000won";

    @After
    public void forgetPurchases() {
        for (String[] p : InAppBillingService.getPurchases()) {
            InAppBillingService.consumePurchase(p[0]);
        }
    }

    private static DonateActivity open() {
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Records sku as owned with a payload this app generated, as a real purchase would have. */
    private static void recordPurchase(String sku) {
        String payload = Robolectric.buildActivity(DonateActivity.class).get().buildDeveloperPayload(sku);
        InAppBillingService.recordPurchase(sku, payload, "signature");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheSevenAmounts() {
        DonateActivity activity = open();
        ListView list = activity.findViewById(R.id.donateListView);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.donateLayout).getVisibility());
    }

    @Test
    public void tappingAnAmountEndsInTheCancelToastAndTheListBack() {
        DonateActivity activity = open();
        ListView list = activity.findViewById(R.id.donateListView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertEquals(activity.getString(R.string.inappbilling_puchase_cancel_text), toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.donateLayout).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOwnedDonationIsConsumedAndThanked() {
        recordPurchase(SKU_3000);
        DonateActivity activity = open();

        assertEquals(activity.getString(R.string.inappbilling_puchase_thanks_text), toast());
        assertTrue(activity.isFinishing());
        assertTrue(InAppBillingService.getPurchases().isEmpty());
    }

    @Test
    public void theSmallestOwnedDonationIsConsumedFirst() {
        recordPurchase(SKU_5000);
        recordPurchase(SKU_3000);
        open();

        assertEquals(1, InAppBillingService.getPurchases().size());
        assertEquals(SKU_5000, InAppBillingService.getPurchases().get(0)[0]);
    }

    @Test
    public void aSetupFailureClosesTheScreen() {
        DonateActivity activity = open();
        new SetupListener(activity).onSetupFinished(new IabResult(3, "Billing is not available."));

        assertTrue(toast().startsWith(activity.getString(R.string.inappbilling_set_up_problem_text)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseWhosePayloadDoesNotVerifyIsRefused() {
        DonateActivity activity = open();
        activity.purchaseListener.onPurchaseFinished(new IabResult(0, "OK"),
                new PurchaseResult(SKU_3000, "bm90IG91cnM=", "signature"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.inappbilling_error_developer_payload_text), toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.donateLayout).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
