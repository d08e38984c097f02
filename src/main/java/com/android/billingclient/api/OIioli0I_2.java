/*
 * Declares a single-method callback that receives an Iio10O0l value together with a raw, untyped
 * List.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.ads.Iio10O0l;

import java.util.List;

public interface OIioli0I_2 {

    void OIiiIO1I(
            Iio10O0l billingResult,
            List itemsList);
}
