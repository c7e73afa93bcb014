/*
 * Shows a consent dialog that cannot be cancelled, with a notice whose two linked titles open
 * PrivacyActivity, and records acceptance in the "LuckyPrivacy" shared preferences.
 * showIfFirstLaunch reads the "first" flag and shows the dialog only while that flag is unset or
 * true. Agreeing writes it false, so later calls return false without showing anything. onCreate
 * binds the views, builds the linked text and wires the buttons, and show() rebuilds the text each
 * time the dialog appears.
 */
package com.belvetro.text.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belvetro.text.activity.PrivacyActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import zhaoyizhao.zxs.dabao.R;

public class PrivacyDialog extends Dialog {

    /**
     * These views stay null until initViews runs from onCreate, so every method that touches them
     * needs the dialog to have been created by a first show().
     */
    private QMUIAlphaImageButton disagreeButton;
    private QMUIAlphaImageButton agreeButton;
    private TextView messageView;
    /**
     * Both button handlers call this without a null check, so it must be non-null before either
     * button is pressed.
     */
    public PrivacyListener listener;

    public PrivacyDialog(Context context, PrivacyListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }


    /**
     * Must run after initViews, because the buttons are looked up there. Each click goes to the
     * handler that notifies the listener and dismisses the dialog.
     */
    private void bindClicks() {
        agreeButton.setOnClickListener(v -> onAgreeClick(v));
        disagreeButton.setOnClickListener(v -> onDisagreeClick(v));
    }

    /**
     * Binds the three views and sets a first linked version of the notice. onCreate calls
     * initSimpleText right after this, which replaces the message text with a new builder, so the
     * text the user sees comes from initSimpleText.
     */
    private void initViews() {
        disagreeButton = findViewById(R.id.disagree);
        agreeButton = findViewById(R.id.agree);
        messageView = findViewById(R.id.message);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String text = "我们将通过《用户协议》及《隐私政策》帮助您了解我们提供的服务，以及收集、处理个人信息的方式。\n" +
                "现向您做如下说明：\n" +
                "1.获取您的存储权限：用于查询手机里的图片、音频及视频文件及保存编辑后的图片、音频及视频文件。\n" +
                "2.集成穿山甲 SDK ，用于产品运营策略优化，在您同意隐私政策后方可生效，该 SDK在使用过程或者后台时，SDK会尝试获取位置信息、手机基本信息（如机型、品牌、设备信息、序列号、 ANDROID _ ID 、 OAID 等）、无线网 SSID 名称、 WiFi 路由器 MAC 地址（ BSSID )、 IP 、 MEID 、设备的 MAC 地址、设备标识符（如 IMEI 、 SN 、 IMSI 、 ICCID 、 GAID （仅 GMS 服务）、 MEID 、设备序列号 build _ serial ，具体字段因软硬件版本不同而存在差异）、应用安装列表，主要用于识别和统计用户使用情况，优化产品运营策略。详见隐私政策：https://www.csjplatform.com/privacy\n" +
                "3.为给您提供发布服务，我们可能会申请手机存储权限，用于数据采集存储；\n" +
                "4.我们会申请系统设备权限收集设备信息、日志信息；其中包括：安卓 ID 、运营商信息，应用列表、移动设备型号、移动设备系统版本、 APP 版本号、互联网服务提供商、网络状态、 IP 地址、 MAC 地址、 IMEI 、 SIM 卡 IMSI 信息、地理位置。用于统计 APP 的使用情况、定位错误问题和不断提供 APP 稳定性、安全性；\n" +
                "5.获取您的移动网络信息和通话状态权限用于网络连接，数据更新\n" +
                "6.获取位置信息权限：用于基于 GPS 、基站、 Wi - Fi 等网络源获取位置信息。\n" +
                "7.我们会努力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；\n" +
                "如您已阅读并同意政策，请点击\"同意\"，开始使用我们的产品和服务。上述权限以及摄像头、麦克风、相册、存储空间、 GPS 、日历等敏感权限均不会默认或强制开启收集信息。";
        spanBuilder.append(text);

        // The privacy-policy link passes 0 to PrivacyActivity.start, and the user-agreement link
        // passes 1.
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        spanBuilder.setSpan(userSpan, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(policySpan, 47, 51,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spanBuilder);
        // Two separate span objects are needed because a span instance can sit on only one range
        // of a builder; setting the same instance again moves it.
        ForegroundColorSpan userColor = new ForegroundColorSpan(Color.parseColor("#B984FC"));
        ForegroundColorSpan policyColor = new ForegroundColorSpan(Color.parseColor("#B984FC"));
        spanBuilder.setSpan(userColor, 40, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(policyColor, 47, 51,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spanBuilder);
    }

    private void onAgreeClick(View v) {
        // Writing "first" as false is what makes showIfFirstLaunch skip the dialog later. apply()
        // saves asynchronously, so the value is in memory at once but may reach disk later.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        listener.onAgree();
        dismiss();
    }

    /**
     * Declining persists nothing, so "first" stays true and the dialog appears again on the next
     * showIfFirstLaunch call.
     */
    private void onDisagreeClick(View v) {
        listener.onDisagree();
        dismiss();
    }

    /**
     * Runs from both onCreate and show(), and each call replaces the message text with a fresh
     * builder and new spans.
     */
    private void initSimpleText() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String simpleText = "我们将通过《用户协议》及《隐私政策》帮助您了解我们提供的服务，以及收集、处理个人信息的方式。\n" +
                "现向您做如下说明：\n" +
                "1.获取您的存储权限：用于查询手机里的图片、音频及视频文件及保存编辑后的图片、音频及视频文件。\n" +
                "2.集成穿山甲 SDK ，用于产品运营策略优化，在您同意隐私政策后方可生效，该 SDK在使用过程或者后台时，SDK会尝试获取位置信息、手机基本信息（如机型、品牌、设备信息、序列号、 ANDROID _ ID 、 OAID 等）、无线网 SSID 名称、 WiFi 路由器 MAC 地址（ BSSID )、 IP 、 MEID 、设备的 MAC 地址、设备标识符（如 IMEI 、 SN 、 IMSI 、 ICCID 、 GAID （仅 GMS 服务）、 MEID 、设备序列号 build _ serial ，具体字段因软硬件版本不同而存在差异）、应用安装列表，主要用于识别和统计用户使用情况，优化产品运营策略。详见隐私政策：https://www.csjplatform.com/privacy\n" +
                "3.为给您提供发布服务，我们可能会申请手机存储权限，用于数据采集存储；\n" +
                "4.我们会申请系统设备权限收集设备信息、日志信息；其中包括：安卓 ID 、运营商信息，应用列表、移动设备型号、移动设备系统版本、 APP 版本号、互联网服务提供商、网络状态、 IP 地址、 MAC 地址、 IMEI 、 SIM 卡 IMSI 信息、地理位置。用于统计 APP 的使用情况、定位错误问题和不断提供 APP 稳定性、安全性；\n" +
                "5.获取您的移动网络信息和通话状态权限用于网络连接，数据更新\n" +
                "6.获取位置信息权限：用于基于 GPS 、基站、 Wi - Fi 等网络源获取位置信息。\n" +
                "7.我们会努力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；\n" +
                "如您已阅读并同意政策，请点击\"同意\"，开始使用我们的产品和服务。上述权限以及摄像头、麦克风、相册、存储空间、 GPS 、日历等敏感权限均不会默认或强制开启收集信息。";
        spanBuilder.append(simpleText);

        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);

            }

            // Does not call super, so the link's colour, underline, bold typeface and missing
            // shadow come only from these four lines.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#B984FC"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#B984FC"));
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        };
        // Links over the 《用户协议》 and 《隐私政策》 titles at the start of the text
        spanBuilder.setSpan(userSpan, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // End offsets are exclusive. The first 《 sits at index 5 and its 》 at 10, so 6 to 10
        // covers only the four characters between them. The second pair sits at 12 and 17, which
        // gives 13 to 17.
        spanBuilder.setSpan(policySpan, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods; without
        // it the links are drawn but do not respond.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spanBuilder);
    }

    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        // A missing key reads as true, so a fresh install shows the dialog. The return value tells
        // the caller whether the dialog was shown, so it can wait for the listener.
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps cannot close the dialog; it closes only through agree or
        // disagree, and each of those notifies the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initViews must bind messageView and the buttons before initSimpleText and bindClicks use
        // them.
        initViews();
        initSimpleText();
        bindClicks();
    }

    @Override
    public void show() {
        // On the first call, super.show() creates the dialog and runs onCreate, so the views are
        // bound before initSimpleText runs, and the text is built twice on that showing.
        super.show();
        initSimpleText();
    }

    public interface PrivacyListener {
        void onDisagree();

        void onAgree();
    }
}
