/*
 * Holds per-level ad tables of six entries each and uses a percent roll to decide whether to load
 * an interstitial. init stores the activity and the deid index, calls initAD, and schedules
 * loadBannerAd five seconds later. loadNative takes a rate table, picks the entry at deid and
 * rolls against it.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.os.Handler;

import java.util.Random;

public class HGExeAd {
    private Activity activity;

    private int[] timeBanner = {30, 30, 30, 30, 30, 30};
    private int[] bannerSpinTime = {30, 30, 30, 20, 20, 10};
    public int[] time2Min={120,45,45,45,45,45};
    public int[] raAdArmory={20,40,60,80,100,100};
    /**
     * Index into the rate tables; loadNative reads rates[deid], so it must be below the length of
     * the array passed in.
     */
    private int deid =0;
    private boolean ifShowIn=false;


    public void init(Activity activity, int deid) {
        this.activity = activity;
        this.deid = deid;
        initAD();
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadBannerAd();

            }
        }, 5000);

    }


    /**
     * 按概率加载间插广告
     */
    public void loadNative(int[] rates) {
        // For example, with raAdArmory and deid 2 the rate is 60, so loadInter runs on about 60
        // calls in 100.
        if (getRa(rates[deid])) {
            loadInter();
        }
    }

    /**
     * 判断概率
     */
    private boolean getRa(int rate) {
        Random random = new Random();
        int i = random.nextInt(100);
        // nextInt(100) gives 0 to 99 and the test is <, so a rate of 20 passes 20 times in 100,
        // 0 never passes, and 100 or more always passes.
        if (i < rate) {
            return true;
        }
        return false;
    }

    private void loadBannerAd() {
    }

    private void loadNativeBannerAd() {
    }

    private void showBanner() {
    }

    private void closeBanner() {
    }


    private void initAD() {


    }

    public void loadInter() {
    }


    public void onDestroy() {
    }
}
