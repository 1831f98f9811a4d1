package com.lorrolio.protocol;

import android.app.Activity;
import android.os.Bundle;

import com.Company.huocai.R;

/**
 * The privacy policy, opened from 《隐私保护指引》 in HGPreDlg; Back returns to the dialog.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_layout_privacy);
    }
}
