// Stand-in for Google Play Billing's BillingFlowParams: the product to buy and, when a subscription
// replaces another, the old purchase's token and the proration mode.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private final SkuDetails skuDetails;
    private final SubscriptionUpdateParams subscriptionUpdateParams;

    private BillingFlowParams(SkuDetails skuDetails, SubscriptionUpdateParams subscriptionUpdateParams) {
        this.skuDetails = skuDetails;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private SubscriptionUpdateParams subscriptionUpdateParams;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            this.subscriptionUpdateParams = subscriptionUpdateParams;
            return this;
        }

        /**
         * Builds even with no SkuDetails set, and the update params are never read; the library's
         * build throws IllegalArgumentException when no SkuDetails is given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, subscriptionUpdateParams);
        }
    }

    public static final class SubscriptionUpdateParams {
        private final String oldSkuPurchaseToken;
        private final int replaceSkusProrationMode;

        private SubscriptionUpdateParams(String oldSkuPurchaseToken, int replaceSkusProrationMode) {
            this.oldSkuPurchaseToken = oldSkuPurchaseToken;
            this.replaceSkusProrationMode = replaceSkusProrationMode;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String oldSkuPurchaseToken;
            private int replaceSkusProrationMode;

            public Builder setOldSkuPurchaseToken(String oldSkuPurchaseToken) {
                this.oldSkuPurchaseToken = oldSkuPurchaseToken;
                return this;
            }

            public Builder setReplaceSkusProrationMode(int replaceSkusProrationMode) {
                this.replaceSkusProrationMode = replaceSkusProrationMode;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldSkuPurchaseToken, replaceSkusProrationMode);
            }
        }
    }
}
