/*
 * Receives the payment result: success, failure or cancel.
 */
package com.lorrolio.until;

public interface HGPayCallback {
    void onPaySuccess();
    void onPayFail();
    void onPayCanel();
}
