// Stand-in for Google Play Billing (com.android.billingclient:billing): BillingClient, a local store.
// Connecting succeeds; SKU queries are answered from a JSON catalogue file
// (default "stubs/billing-catalogue.json" relative to the working directory, see setCatalogueFile);
// launchBillingFlow ends as USER_CANCELED unless a test has called setTestPurchase first.
// As with the real client, every listener is called on the main thread, later, not within the call.
// Nothing leaves the process.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final String DEFAULT_CATALOGUE_PATH = "stubs/billing-catalogue.json";

    // Shared by every client in the process, like the store account behind the real client.
    private static final Object LOCK = new Object();
    private static File catalogueFile = new File(DEFAULT_CATALOGUE_PATH);
    private static Purchase pendingTestPurchase;
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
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
         * Does nothing, and build() succeeds without it; Play Billing's build() throws if this was
         * never called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A null listener is accepted and purchase outcomes are then dropped; Play Billing's
         * build() throws for it.
         */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new BillingClient(context, listener);
        }
    }

    // ---- test hooks (meant only for tests) ----

    /** For tests only: the purchase the next launchBillingFlow delivers (once) instead of USER_CANCELED. */
    public static void setTestPurchase(Purchase purchase) {
        synchronized (LOCK) {
            pendingTestPurchase = purchase;
        }
    }

    /** For tests only: read the catalogue from this file instead of the default path. */
    public static void setCatalogueFile(File file) {
        synchronized (LOCK) {
            catalogueFile = file == null ? new File(DEFAULT_CATALOGUE_PATH) : file;
        }
    }

    /** For tests only: drop the pending test purchase, owned purchases and catalogue override. */
    public static void resetForTests() {
        synchronized (LOCK) {
            pendingTestPurchase = null;
            ownedPurchases.clear();
            catalogueFile = new File(DEFAULT_CATALOGUE_PATH);
        }
    }

    // ---- client API ----

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        onMain(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            onMain(() -> responseListener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        Map<String, SkuDetails> catalogue;
        try {
            catalogue = loadCatalogue();
        } catch (IOException | JSONException e) {
            BillingResult unreadable = result(BillingResponseCode.ERROR, "Billing catalogue unreadable: " + e.getMessage());
            onMain(() -> responseListener.onSkuDetailsResponse(unreadable, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails details = catalogue.get(sku);
            if (details != null && details.getType().equals(params.getSkuType()) && !found.contains(details)) {
                found.add(details);
            }
        }
        onMain(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Activity and params are ignored: the pending test purchase is delivered whatever SKU was
     * asked for, where Play Billing opens the store screen for the params' SKU.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            BillingResult r = disconnected();
            deliver(r, null);
            return r;
        }
        Purchase purchase;
        synchronized (LOCK) {
            purchase = pendingTestPurchase;
            pendingTestPurchase = null;
            if (purchase != null) {
                ownedPurchases.add(purchase);
            }
        }
        if (purchase != null) {
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            deliver(result(BillingResponseCode.OK, ""), list);
        } else {
            deliver(result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow"), null);
        }
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            onMain(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        Map<String, SkuDetails> catalogue;
        try {
            catalogue = loadCatalogue();
        } catch (IOException | JSONException e) {
            // An unreadable catalogue is not reported here; with the empty map every owned
            // purchase counts as inapp.
            catalogue = new LinkedHashMap<>();
        }
        List<Purchase> matching = new ArrayList<>();
        synchronized (LOCK) {
            for (Purchase p : ownedPurchases) {
                if (purchaseType(p, catalogue).equals(skuType)) {
                    matching.add(p);
                }
            }
        }
        onMain(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), matching));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            onMain(() -> responseListener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        String token = params.getPurchaseToken();
        if (token == null || token.isEmpty()) {
            onMain(() -> responseListener.onAcknowledgePurchaseResponse(
                    result(BillingResponseCode.DEVELOPER_ERROR, "Purchase token must be set")));
            return;
        }
        synchronized (LOCK) {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase p = ownedPurchases.get(i);
                if (token.equals(p.getPurchaseToken()) && !p.isAcknowledged()) {
                    try {
                        JSONObject json = p.getJson();
                        json.put("acknowledged", true);
                        ownedPurchases.set(i, new Purchase(json.toString(), p.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        onMain(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    // ---- helpers ----

    private void deliver(BillingResult r, List<Purchase> purchases) {
        if (listener != null) {
            onMain(() -> listener.onPurchasesUpdated(r, purchases));
        }
    }

    private static void onMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String purchaseType(Purchase p, Map<String, SkuDetails> catalogue) {
        for (String sku : p.getSkus()) {
            SkuDetails d = catalogue.get(sku);
            if (d != null) {
                return d.getType();
            }
        }
        return SkuType.INAPP;
    }

    /** Reads {"products":[{productId, type, title, price, price_amount_micros, ...}, ...]} keyed by productId. */
    private static Map<String, SkuDetails> loadCatalogue() throws IOException, JSONException {
        File file;
        synchronized (LOCK) {
            file = catalogueFile;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JSONArray products = new JSONObject(text).getJSONArray("products");
        Map<String, SkuDetails> map = new LinkedHashMap<>();
        for (int i = 0; i < products.length(); i++) {
            SkuDetails d = new SkuDetails(products.getJSONObject(i).toString());
            map.put(d.getSku(), d);
        }
        return map;
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
