/*
 * Collects feedback: a description, a phone field, one of four category labels and an optional
 * picture. The media launcher is registered in initView and launched from the picture view. Its
 * result comes back to showPickedMedia, which shows the first picked image in qivChoice.
 * Submitting checks the two text fields, shows a toast and closes the screen. onCreate binds the
 * annotated fields with ButterKnife after super.onCreate.
 */
package com.belvetro.text.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvetro.text.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import zhaoyizhao.zxs.dabao.R;

public class FeedbackActivity extends AdActivity {
    /**
     * Registered in initView and used on each qiv_choice click; registerForActivityResult must run
     * before the activity reaches STARTED, or registration throws.
     */
    private ActivityResultLauncher<PickerMediaParameter> mediaPickLauncher;
    @BindView(R.id.bg_content)
    ImageView bgContent;
    @BindView(R.id.che1)
    TextView che1;
    @BindView(R.id.che2)
    TextView che2;
    @BindView(R.id.che3)
    TextView che3;
    @BindView(R.id.che4)
    TextView che4;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.qiv_choice)
    QMUIRadiusImageView2 qivChoice;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            closeActivity(view);
        });
        mediaPickLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            showPickedMedia(result);
        });
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled by this call, after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnSubmit, R.id.che1, R.id.che2, R.id.che3, R.id.che4, R.id.qiv_choice})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                // The warning appears only when both fields are blank after trimming; text in
                // either one passes, for example a phone number alone.
                if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    // Passing shows a toast and finishes; this method makes no further use of the
                    // entered text or the chosen category.
                    Toast.makeText(mContext, "反馈成功，根据您提出的问题，我们会尽快给您解决，感谢您的支持！", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            case R.id.che1:
                // The four labels act as a single choice: the tapped one gets advice_check1 and
                // the other three get advice_check2. The choice lives only in the backgrounds and
                // is not kept in a field.
                che1.setBackgroundResource(R.mipmap.advice_check1);
                che2.setBackgroundResource(R.mipmap.advice_check2);
                che3.setBackgroundResource(R.mipmap.advice_check2);
                che4.setBackgroundResource(R.mipmap.advice_check2);
                break;
            case R.id.che2:
                che2.setBackgroundResource(R.mipmap.advice_check1);
                che1.setBackgroundResource(R.mipmap.advice_check2);
                che3.setBackgroundResource(R.mipmap.advice_check2);
                che4.setBackgroundResource(R.mipmap.advice_check2);
                break;
            case R.id.che3:
                che3.setBackgroundResource(R.mipmap.advice_check1);
                che1.setBackgroundResource(R.mipmap.advice_check2);
                che2.setBackgroundResource(R.mipmap.advice_check2);
                che4.setBackgroundResource(R.mipmap.advice_check2);
                break;
            case R.id.che4:
                che4.setBackgroundResource(R.mipmap.advice_check1);
                che1.setBackgroundResource(R.mipmap.advice_check2);
                che3.setBackgroundResource(R.mipmap.advice_check2);
                che2.setBackgroundResource(R.mipmap.advice_check2);
                break;
            case R.id.qiv_choice:
                PickerMediaParameter parameter = new PickerMediaParameter();
                // The request asks for pictures with max(1), so at most one item is expected back.
                parameter.picture();
                parameter.max(1);
                mediaPickLauncher.launch(parameter);
                break;
        }
    }

    private void showPickedMedia(PickerMediaResult result) {
        // Only when isPicker is true is the first item of getResultData loaded by its path into
        // qivChoice with Glide; otherwise the view is left as it was.
        if (result.isPicker()) {
            Glide.with(mContext).load(result.getResultData().get(0).getPath()).placeholder(R.mipmap.feed_ic_empty)
                    .into(qivChoice);
        }
    }
}
