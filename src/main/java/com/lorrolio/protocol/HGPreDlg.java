/*
 * Builds the modal agreement dialog. It uses full-screen immersive mode and shows a message whose
 * two bracketed titles are blue, tappable links to TermsActivity and PrivacyPolicyActivity. OK
 * saves the agreement flag through SharedInfoService and then calls HGXieyiCallback.onOk. Exit
 * calls onBtnExit. Back is swallowed and outside touches do not cancel, so the two buttons are the
 * only way out.
 */
package com.lorrolio.protocol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Company.huocai.R;

public class HGPreDlg extends Dialog {

    /**
     * Used to read app_name, to start the two policy screens and to reach SharedInfoService.
     */
    private Activity context;
    /**
     * Must be supplied through the two-argument constructor before a button is tapped, because
     * both click listeners call it directly.
     */
    private HGXieyiCallback hgXieyiCallback;

    Button btnExit, btnOk;
    TextView txtContent;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and the up Back events, so Dialog never handles
        // them and the dialog stays open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键，不关闭对话框
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public HGPreDlg(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public HGPreDlg(Activity context, HGXieyiCallback hgXieyiCallback) {
        super(context, R.style.dialog);
        this.context = context;
        this.hgXieyiCallback = hgXieyiCallback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();

        setContentView(R.layout.hg_layout_pre_new);
        setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {
        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement is saved before onOk runs, so it persists even if the permission
                // step that follows is interrupted.
                exeSaveAgree();
                hgXieyiCallback.onOk();
            }
        });

        btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hgXieyiCallback.onBtnExit();
            }
        });

        txtContent = findViewById(R.id.txtContent);

        // The app name is spliced in before the link positions are found, so the offsets below
        // follow whatever length app_name has.
        String tipMsgStr = "欢迎您进入《" + context.getString(R.string.app_name) + "》，我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，请仔细阅读我们的《用户服务协议》和《隐私保护指引》。通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。点击\"确定\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。";

        // Each bracketed title is 8 characters including its brackets, hence the +8 ends below;
        // for example, a title found at 40 gives spans from 40 to 48.
        int userXieyiStart = tipMsgStr.indexOf("《用户服务协议》");
        int yinsiStart = tipMsgStr.indexOf("《隐私保护指引》");
        String color = "#2a90d8";
        SpannableString spannable = new SpannableString(tipMsgStr);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), userXieyiStart, userXieyiStart + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), yinsiStart, yinsiStart + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link drawing without calling super, which drops the
                // underline and keeps the link colour from changing, so the ForegroundColorSpan
                // blue shows.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, TermsActivity.class));
            }
        }, userXieyiStart, userXieyiStart + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            }
        }, yinsiStart, yinsiStart + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //点击高亮颜色设为透明：
        txtContent.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps to the ClickableSpans; without it their onClick never
        // fires.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setText(spannable);
    }

    private void exeSaveAgree() {
        // Sets the flag that HGPreActivity.initDlg checks on each launch.
        SharedInfoService.getInstance(context).setIsAgreeProtocol(true);
    }

    public interface OnClickListener {
        void onOkClick(Dialog dialog);

        void onExitClick(Dialog dialog);
    }


    protected void hideBottomUIMenu() {
        // Hides both the status and navigation bars. With plain IMMERSIVE, a swipe from the edge
        // brings them back and clears these flags.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
