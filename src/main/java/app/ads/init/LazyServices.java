package app.ads.init;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.membership.ui.CountdownState;
import app.membership.ui.ProductItem;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Field letters do not match initializer letters: serviceC is built from ServiceInitializerA,
 * serviceB from ServiceInitializerC, and serviceA from ServiceInitializerB.
 */
public final class LazyServices {

    public static final Lazy serviceD;
    public static final Lazy serviceC;
    public static final Lazy serviceB;
    public static final Lazy serviceA;
    public static final Lazy serviceE;

    static {
        ServiceInitializerD initializerD = ServiceInitializerD.INSTANCE;
        serviceD = LazyKt.lazy(initializerD);

        ServiceInitializerA initializerA = ServiceInitializerA.INSTANCE;
        serviceC = LazyKt.lazy(initializerA);

        ServiceInitializerC initializerC = ServiceInitializerC.INSTANCE;
        serviceB = LazyKt.lazy(initializerC);

        ServiceInitializerB initializerB = ServiceInitializerB.INSTANCE;
        serviceA = LazyKt.lazy(initializerB);

        ServiceInitializerE initializerE = ServiceInitializerE.INSTANCE;
        serviceE = LazyKt.lazy(initializerE);
    }

    /**
     * Casts the held value to s_2, so a value of another type fails here with ClassCastException.
     */
    public static MutableStateFlow getServiceD() {
        return (MutableStateFlow) serviceD.getValue();
    }

    public static MutableStateFlow getServiceB() {
        return (MutableStateFlow) serviceB.getValue();
    }

    /** The plans of remote_subscriptions (serviceD). */
    public static final MutableStateFlow<List<ProductItem>> productItems = getServiceD();

    /** The plans of remote_subscriptions2, shown to the app-open page (serviceC). */
    public static final MutableStateFlow<List<ProductItem>> appOpenProductItems = (MutableStateFlow) serviceC.getValue();

    /** The discount_id of remote_subscriptions (serviceB), also read as the dialog's offer id. */
    public static final MutableStateFlow<String> discountProductId = getServiceB();

    public static final MutableStateFlow<String> discountOfferId = discountProductId;

    /** The billing details of the discount product once the discount window is open (serviceA). */
    public static final MutableStateFlow<ProductDetails> discountProduct = (MutableStateFlow) serviceA.getValue();

    /** The time left of today's discount window (serviceE). */
    public static final MutableStateFlow<CountdownState> discountCountdown = (MutableStateFlow) serviceE.getValue();

    /** The plans of remote_subscriptions, under the debug screen's name. */
    public static MutableStateFlow<List<ProductItem>> getProductList() {
        return productItems;
    }

    public static MutableStateFlow<String> getDiscountProductId() {
        return discountProductId;
    }
}
