/*
 * Notified after a login yields a valid access token that has been saved.
 */
package com.duowan.social;

public interface AuthListener {
    
    void onAuthorized();
}
