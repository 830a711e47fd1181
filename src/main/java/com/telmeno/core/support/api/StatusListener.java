/*
 * Callback with a single method, for the logged-out event.
 */
package com.telmeno.core.support.api;

public interface StatusListener {
    void onLoggedOut();
}
