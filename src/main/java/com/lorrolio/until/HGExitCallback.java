/*
 * Receives the exit result: success, or failure or cancel.
 */
package com.lorrolio.until;

public interface HGExitCallback {
    void onExitSuccess();
    void onExitFail();
}
