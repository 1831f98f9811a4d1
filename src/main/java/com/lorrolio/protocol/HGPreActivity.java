/*
 * Shows the terms-and-privacy dialog on first launch and then moves on to LogoActivity. The
 * agreement flag from SharedInfoService decides the path: if it is already set, the game starts at
 * once. If not, HGPreDlg is shown. Agreeing dismisses it and asks for WRITE_EXTERNAL_STORAGE, and
 * declining ends the process. The no-argument granted callback, denial and the rationale case each
 * go on to LogoActivity.
 */
package com.lorrolio.protocol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.utils.remove_pravicy.RemovePravicy;
import com.lorrolio.until.permission.HGPermissionResultCallBack;
import com.lorrolio.until.permission.HGPermissionUtil;
import com.hwgame.pro.LogoActivity;

public class HGPreActivity extends Activity {
    /**
     * Kept in a field so the onOk callback can dismiss the same dialog instance it was created
     * with.
     */
    HGPreDlg hgPreDlg;
    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemovePravicy.onCreate(this);
        initDlg();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initDlg() {
        // HGPreDlg writes this flag only when OK is pressed, so once the user agrees, later
        // launches skip the dialog.
        if (!SharedInfoService.getInstance(HGPreActivity.this).getIsAgreeProtocol()) {
            hgPreDlg = new HGPreDlg(this, new HGXieyiCallback() {
                @Override
                public void onOk() {
                    hgPreDlg.dismiss();
                    quanxian();
                }
                @Override
                public void onBtnExit() {
                    finish();
                    // finish alone would leave the process running; System.exit(0) ends it, so
                    // declining the terms closes the whole app.
                    System.exit(0);
                }
            });
            hgPreDlg.show();
        } else {
            tiaozhuan();
        }
    }


    private void tiaozhuan() {
        Intent intent = new Intent();
        intent.setClass(this, LogoActivity.class);
        startActivity(intent);
        // finish takes this activity off the back stack, so Back from LogoActivity does not return
        // to the agreement screen.
        finish();
    }
    private void quanxian() {
        HGPermissionUtil.getInstance().request(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new HGPermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                tiaozhuan();
            }

            @Override
            public void onPermissionGranted(String... permissions) {
                StringBuilder per = new StringBuilder();
                for(String permission:permissions){
                    // Keeps only the text after the last dot, so
                    // android.permission.WRITE_EXTERNAL_STORAGE becomes WRITE_EXTERNAL_STORAGE
                    // followed by a space.
                    per.append(permission.substring(permission.lastIndexOf(".")+1)+" ");
                }
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                StringBuilder per = new StringBuilder();
                for(String permission:permissions){
                    per.append(permission.substring(permission.lastIndexOf(".")+1)+" ");
                }
                // A denial still goes on to LogoActivity, so the game starts without the
                // permission.
                tiaozhuan();
            }

            @Override
            public void onRationalShow(String... permissions) {
                StringBuilder per = new StringBuilder();
                for(String permission:permissions){
                    per.append(permission.substring(permission.lastIndexOf(".")+1)+" ");
                }
                // The rationale case is handled like a denial: no explanation is shown, and the
                // app goes straight on to LogoActivity.
                tiaozhuan();
            }
        });
    }
    private void initQX(){
    }

}
