package com.lorrolio.until.permission;

/**
 * Answer to HGPermissionUtil.request: onPermissionGranted() when all are granted; otherwise the granted
 * ones, if any, to onPermissionGranted(String...) and the denied ones to onRationalShow or onPermissionDenied.
 */
public interface HGPermissionResultCallBack {
    void onPermissionGranted();
    /**
     * Gets only the granted subset, and only when some others were denied.
     */
    void onPermissionGranted(String... permissions);
    void onPermissionDenied(String... permissions);
    void onRationalShow(String... permissions);
}
