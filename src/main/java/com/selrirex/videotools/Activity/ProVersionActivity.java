/*
 * Sells one in-app product through Google Play Billing and stores an ad-free flag in AppPref while
 * it is owned. After connecting, it queries existing purchases. If the product is owned, it
 * acknowledges any unacknowledged purchase, hides the buy controls and asks for a restart when the
 * flag was not yet set. If not owned, it clears the flag and loads the product details and price
 * into skuDetail. Tapping the buy card launches the purchase flow with skuDetail, and results
 * arrive in onPurchasesUpdated. UI changes made from billing callbacks go through runOnUiThread.
 */
package com.selrirex.videotools.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.restoreListener;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityProVersionBinding;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class ProVersionActivity extends BaseActivity implements PurchasesUpdatedListener, View.OnClickListener {


    static final String TAG = "INAPP";
    public ActivityProVersionBinding binding;
    /**
     * Set true only when setup returns OK and false on disconnect. buyPlan checks it.
     */
    boolean isServiceConnected;
    Activity mactivity;
    /**
     * Product id used for the details query and for matching owned purchases.
     */
    String skuID = "selfmentor_proversion";
    /**
     * Stays null until the details query returns a matching product. While it is null, buyPlan
     * reconnects instead of buying.
     */
    ProductDetails skuDetail;
    /**
     * Written by the purchase restore path.
     */
    boolean mIsPremium = false;
    private BillingClient mBillingClient;

    @Override
    public void setBinding() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_version);
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        // Pending purchases are enabled for one-time products.
        try {
            PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build();
            mBillingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases(pendingPurchasesParams)
                    .setListener(this)
                    .build();
            setUpBilling();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.cardBuyPlan.setOnClickListener(this);
        binding.toolBar.title.setVisibility(View.GONE);
    }

    @Override
    public void initMethod() {
        mactivity = this;
        try {
            // Replaces mBillingClient with a new client and starts its connection. Later calls use
            // this client, and mactivity is already set before its callbacks read it.
            mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            setUpBilling();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolBar() {
        binding.toolBar.backBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cardBuyPlan) {
            buyPlan();
        }
    }

    public void changeAlreadyOwnItem() {
        // Posted to the UI thread because billing callbacks call this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.textDesc.setText("You are enjoying Premium benefits.");
                    binding.cardPrice.setVisibility(View.GONE);
                    binding.cardBuyPlan.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setUpBilling() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // A non-OK setup leaves isServiceConnected false and does nothing else. The next
                // buy tap reconnects.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true;
                    restorePurchase(new restoreListener() {
                        @Override
                        public void onResult(boolean isPurchased) {
                            if (isPurchased) {
                                // The restart prompt appears only when the flag changes from false
                                // to true. If the flag was already set, only the buy controls are
                                // hidden.
                                if (!AppPref.getIsAdfree(mactivity)) {
                                    mIsPremium = true;
                                    AppPref.setIsAdfree(mactivity, mIsPremium);
                                    Log.e(TAG, "Purchased Ok");

                                    changeAlreadyOwnItem();
                                    restartapp("The Pro version is already purchased.");
                                } else {
                                    changeAlreadyOwnItem();
                                }

                            } else {
                                // When Play reports no owned purchase, a flag set earlier is
                                // cleared and the price is loaded so the user can buy.
                                mIsPremium = false;
                                AppPref.setIsAdfree(mactivity, mIsPremium);

                                Log.e(TAG, "isServiceConnected == " + isServiceConnected);
                                OkBillingProcess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "isServiceConnected == " + isServiceConnected);
                isServiceConnected = false;
            }
        });
    }

    private void restorePurchase(restoreListener listener) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        mBillingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                // Only a PURCHASED entry containing skuID counts. PENDING entries and a non-OK
                // response both give false.
                boolean purchased = false;
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase purchase : list) {
                        if (purchase.getProducts().contains(skuID)) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                purchased = true;
                                // The acknowledge result is not read. purchased is already true
                                // whatever it returns.
                                if (!purchase.isAcknowledged()) {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                                    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                        @Override
                                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                // The listener is called once per query, whatever the response code.
                listener.onResult(purchased);
            }
        });
    }

    public void OkBillingProcess() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(ImmutableList.of(
                                QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(skuID)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()))
                        .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only the entry whose id equals skuID is kept. Its one-time offer supplies
                    // the formatted price.
                    if (list != null) {
                        for (ProductDetails skuDetails : list) {
                            String theSku = skuDetails.getProductId();
                            ProductDetails.OneTimePurchaseOfferDetails offerDetails = skuDetails.getOneTimePurchaseOfferDetails();


                            if (skuID.equals(theSku)) {
                                if (binding.textPrice != null) {
                                    try {
                                        skuDetail = skuDetails;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.textPrice.setText(offerDetails.getFormattedPrice());
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void buyPlan() {
        // Without a connection or product details, it reconnects and asks the user to try again.
        if (isServiceConnected) {
            try {
                if (skuDetail != null) {
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                    ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    // skuDetail is filled by queryProductDetailsAsync() in OkBillingProcess()
                                                    .setProductDetails(skuDetail)
                                                    .build()
                                    ))
                            .build();
                    // The code is only logged. The purchase outcome arrives later in
                    // onPurchasesUpdated.
                    BillingResult billingResult = mBillingClient.launchBillingFlow(this, flowParams);
                    Log.e("responseCode", billingResult.getResponseCode() + "==========>");
                    int responseCode = billingResult.getResponseCode();
                } else {
                    setUpBilling();
                    Toast.makeText(this, "Server Error try once again..", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setUpBilling();
            Toast.makeText(this, "Server Error try once again..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // OK with a list handles each purchase. USER_CANCELED is only logged. ITEM_ALREADY_OWNED
        // sets the flag, hides the buy controls and prompts a restart. Other codes are ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "Purchased Canceled");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            AppPref.setIsAdfree(mactivity, true);
            changeAlreadyOwnItem();
            Log.e(TAG, "Purchased already item");
            restartapp("The Pro Version is already purchased.");
        }
    }

    void handlePurchase(Purchase purchase) {
        // The flag is set as soon as the state is PURCHASED, before acknowledging. The success
        // prompt appears only in the acknowledge callback, whatever its result. An already
        // acknowledged purchase sets the flag without any prompt.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AppPref.setIsAdfree(mactivity, true);
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        changeAlreadyOwnItem();
                        restartapp("Purchased Successfully Done.");
                    }
                });
            }
        }
    }

    public void restartapp(final String mReason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProVersionActivity.this);
                    // The dialog cannot be cancelled, so OK is the only way out.
                    builder.setMessage(mReason + "\n\nRestart Application for Pro Version!")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The launch intent with CLEAR_TASK and NEW_TASK starts the
                                    // app on a fresh task. finish and System.exit then end this
                                    // process, so the next start reads the ad-free flag again.
                                    Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mStartActivity);
                                    finish();
                                    System.exit(0);
                                }
                            });
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
