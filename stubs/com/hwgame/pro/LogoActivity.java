package com.hwgame.pro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.Company.huocai.R;
import com.lorrolio.until.HGExeAd;
import com.lorrolio.until.HGExitCallback;
import com.lorrolio.until.LORROLIO;

/**
 * Stand-in for the game's logo screen and engine: shows the app's name and does the game's part
 * with the bridge, starting the channel SDK and the ads when created and asking the SDK on Back.
 */
public class LogoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        setContentView(name);
        LORROLIO.sdkCreate(this);
        new HGExeAd().init(this, 0);
    }

    @Override
    public void onBackPressed() {
        LORROLIO.sdkExit(this, new HGExitCallback() {
            @Override
            public void onExitSuccess() {
                finish();
            }

            @Override
            public void onExitFail() {
            }
        });
    }
}
