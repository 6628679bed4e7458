/*
 * Declares an empty callback type that has no methods to call.
 */
package com.callaria.sberny.view.helpers.location;

public interface LocationCallback {
}
