/*
 * Reports a payment check, passing a uuid only on success.
 */
package com.lorrolio.until;

public interface HGCheckPayCallback {
    void onCheckPaySuccess(String uuid);
    void onCheckPayFail();
}
