/*
 * Callback contract for billing work: a completion signal and a delivered BillingResult.
 */
package billing;

public interface BillingCallback {
    void onComplete();

    void onResult(com.android.billingclient.api.BillingResult result);
}
