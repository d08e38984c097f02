// Stand-in for Play Billing's ProductDetails: a subscription product of the stand-in's catalog (billing/products.json), with its offers and pricing phases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductDetails {
    private final String json;
    private final String productId;
    private final String productType;
    private final String title;
    private final String name;
    private final String description;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(JSONObject product) {
        json = product.toString();
        productId = product.optString("productId");
        productType = product.optString("type");
        name = product.optString("name");
        title = product.optString("title");
        description = product.optString("description");
        JSONArray offers = product.optJSONArray("offers");
        if (offers == null) {
            subscriptionOfferDetails = null;
        } else {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(productId, offers.optJSONObject(i)));
            }
            subscriptionOfferDetails = Collections.unmodifiableList(list);
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** The subscription offers, the base plan's own offer included; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductDetails && json.equals(((ProductDetails) other).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String productId, JSONObject offer) {
            basePlanId = offer.optString("basePlanId");
            offerId = offer.isNull("offerId") ? null : offer.optString("offerId");
            // The offer token is made up here as productId:basePlanId, plus :offerId when there is
            // one (for example premium:monthly:trial). Play Billing instead hands out an opaque
            // token from the store.
            offerToken = productId + ":" + basePlanId + (offerId == null ? "" : ":" + offerId);
            pricingPhases = new PricingPhases(offer.optJSONArray("pricingPhases"));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                pricingPhaseList.add(new PricingPhase(phases.optJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int billingCycleCount;
        private final int recurrenceMode;

        PricingPhase(JSONObject phase) {
            formattedPrice = phase.optString("formattedPrice");
            priceAmountMicros = phase.optLong("priceAmountMicros");
            priceCurrencyCode = phase.optString("priceCurrencyCode");
            billingPeriod = phase.optString("billingPeriod");
            billingCycleCount = phase.optInt("billingCycleCount");
            recurrenceMode = phase.optInt("recurrenceMode");
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
