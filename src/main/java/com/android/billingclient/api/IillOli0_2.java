package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.Oo1lIIO0_2;

/**
 * Function that maps an {@link Oo1lIIO0_2} to the value of its {@code ioioO1O1()} accessor.
 */
public final class IillOli0_2 implements OiO0Ii0i.IO0i00i_2 {

    public static final IillOli0_2 ll1O10I = new IillOli0_2();

    @Override
    public final Object apply(Object input) {
        // Non-Oo1lIIO0_2 input throws ClassCastException; null input throws NullPointerException
        // at the accessor call.
        return ((Oo1lIIO0_2) input).ioioO1O1();
    }
}
