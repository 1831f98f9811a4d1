/*
 * Receives the two button outcomes of HGPreDlg: agree or exit.
 */
package com.lorrolio.protocol;

public interface HGXieyiCallback {
    void onOk();
    void onBtnExit();
}
