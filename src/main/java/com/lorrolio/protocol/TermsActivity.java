package com.lorrolio.protocol;

import android.app.Activity;
import android.os.Bundle;

import com.Company.huocai.R;

/**
 * The user agreement, opened from 《用户服务协议》 in HGPreDlg; Back returns to the dialog.
 */
public class TermsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The test expects R.id.txtDoc in this layout to show R.string.terms_text.
        setContentView(R.layout.hg_layout_terms);
    }
}
