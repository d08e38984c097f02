// Stand-in for Play Billing's BillingClient: serves the products of billing/products.json and answers unpaid (no purchases; a purchase flow ends canceled) unless a test sets paidForTests.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    /**
     * The one switch to paid: false answers unpaid. Only code among the tests may set it; no start,
     * setting or stand-in does.
     */
    public static volatile boolean paidForTests = false;

    /** Purchases made while paid, shared by every client as the store account holds them. */
    private static final List<Purchase> OWNED = Collections.synchronizedList(new ArrayList<Purchase>());

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int connectionState = DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    public void startConnection(final BillingClientStateListener listener) {
        if (connectionState == CONNECTED) {
            post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        if (connectionState == CLOSED) {
            post(() -> listener.onBillingSetupFinished(
                    result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.")));
            return;
        }
        connectionState = CONNECTING;
        post(() -> {
            connectionState = CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connectionState = CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<ProductDetails>()));
            return;
        }
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            JSONObject details = catalogProduct(product.getProductId(), product.getProductType());
            if (details != null) {
                found.add(new ProductDetails(details));
            }
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<Purchase>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>();
        if (paidForTests) {
            // While paid, a query that finds nothing owned of the asked type makes up a purchase
            // of the first catalog product of that type and keeps it; Play Billing returns only
            // what the account has bought. An unpaid query answers OK with an empty list.
            if (ownedOfType(params.getProductType()).isEmpty()) {
                JSONArray products = catalog();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.optJSONObject(i);
                    if (params.getProductType().equals(product.optString("type"))) {
                        OWNED.add(newPurchase(product.optString("productId"), product.optString("type")));
                        break;
                    }
                }
            }
            purchases.addAll(ownedOfType(params.getProductType()));
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** Opens the purchase flow; its end reaches the PurchasesUpdatedListener, canceled while unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult disconnected = disconnected();
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(disconnected, null));
            return disconnected;
        }
        // Only the first product entry is used, and the activity is ignored. Unlike Play Billing,
        // no purchase screen is shown, and the outcome is posted straight to the listener.
        final ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        post(() -> {
            if (paidForTests) {
                Purchase purchase = newPurchase(details.getProductId(), details.getProductType());
                OWNED.add(purchase);
                List<Purchase> bought = new ArrayList<>();
                bought.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a purchase."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (OWNED) {
            for (int i = 0; i < OWNED.size(); i++) {
                Purchase purchase = OWNED.get(i);
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                        OWNED.set(i, new Purchase(json.toString(), purchase.getSignature()));
                        code = BillingResponseCode.OK;
                    } catch (JSONException e) {
                        code = BillingResponseCode.ERROR;
                    }
                }
            }
        }
        final BillingResult billingResult = result(code, "");
        post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    private List<Purchase> ownedOfType(String productType) {
        List<Purchase> ofType = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                if (productType.equals(purchase.productType())) {
                    ofType.add(purchase);
                }
            }
        }
        return ofType;
    }

    private Purchase newPurchase(String productId, String productType) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", productId)
                    .put("productIds", new JSONArray().put(productId))
                    .put("type", productType)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("autoRenewing", BillingClient.ProductType.SUBS.equals(productType))
                    .put("acknowledged", false);
            // The purchase carries an empty signature, whereas Play Billing signs each purchase.
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject catalogProduct(String productId, String productType) {
        JSONArray products = catalog();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product.optString("productId").equals(productId) && product.optString("type").equals(productType)) {
                return product;
            }
        }
        return null;
    }

    /** The products set up in the store's console, as billing/products.json lists them. */
    private static JSONArray catalog() {
        try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream("billing/products.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("products");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing/products.json", e);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here. Play Billing's build throws unless this was called, but this stub's
         * build never checks it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context.getApplicationContext() != null ? context.getApplicationContext() : context, listener);
        }
    }

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
