/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package com.android.billingclient.api;

public interface I0lOoiol_2 {}
