/*
 * Static bridge to the UC game SDK. sdkCreate registers eventReceiver and builds SDKParams holding
 * a landscape ParamInfo, then initialises the SDK. sdkExit stores its callback and asks the SDK to
 * exit; the result comes back later through eventReceiver. The callbacks are shared static fields,
 * so each call replaces the previous one.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.app.Application;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

public class LORROLIO {
    // 替换为实际的 UC 游戏 ID
    private static final int UC_GAME_ID = 0;
    private static SDKParams sdkParams;
    private static Activity exeActivity;
    public static HGPayCallback sdkPayCallBack;
    public static HGExitCallback sdkExitCallBack;
    public static HGCheckPayCallback sdkCheckPayCallBack;


    public static void sdkCreate(Activity activity) {
        exeActivity = activity;
        //游戏初始化中去注册退出监听!
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
        //创建ParamInfo对象
        ParamInfo info = new ParamInfo();
        info.setGameId(UC_GAME_ID);
        info.setOrientation(UCOrientation.LANDSCAPE);
        //创建SDKParams对象
        sdkParams = new SDKParams();
        sdkParams.put("gameParams", info);
        //调用初始化接口
        try {
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            // Printing the trace lets sdkCreate return normally, so callers get no sign that
            // initialisation failed.
            e.printStackTrace();
        }
    }



    public static void sdkExit(Activity activity ,HGExitCallback exitSdkCallBack) {
        sdkExitCallBack = exitSdkCallBack;
        try {
            // The outcome is not returned here; it arrives later through eventReceiver's
            // subscribed methods.
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from exit is reported through onExitFail, the same callback that a
            // cancelled exit uses.
            sdkExitCallBack.onExitFail();
        }
    }

    public static void sdkPause(Activity activity) {
    }

    public static void sdkResume(Activity activity) {
    }

    public static void sdkPay(Activity activity, int localRechargeIndex,HGPayCallback sdkCallBack) {
        // Stores the callback in the shared static field, replacing any earlier one.
        sdkPayCallBack = sdkCallBack;
    }



    private static void getRealName(Activity activity) {

    }



    public static void onInit(Application application) {
    }



    private static final SDKEventReceiver eventReceiver = new SDKEventReceiver() {
        @Subscribe(event = 15)//定义了退出成功调用的方法!
        private void onExitSucc() {
            sdkExitCallBack.onExitSuccess();
        }

        @Subscribe(event = 16)//定义了取消退出调用的方法.
        private void onExitCanceled() {
            sdkExitCallBack.onExitFail();
        }
    };

}
