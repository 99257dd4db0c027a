/*
 * Screen that asks the user for one line of text and hands it back to the calling screen. initData
 * takes the header title from the "title" extra and falls back to a nickname heading. On save,
 * non-blank trimmed input is returned under "str" with RESULT_OK and the screen closes. The back
 * arrow closes the screen without setting a result.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

/**
 * 修改信息
 */
public class InfoModifyActivity extends XBaseActivity {

    @BindView(R.id.et_nike_name)
    EditText etNikeName;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private String type;

    @Override
    public Object newP() {
        // Returns null, so this screen works without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_modify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");

        // Both a missing extra and an empty one fall back to the default heading.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("修改昵称");
        } else {
            tvTitle.setText(title);
        }
        tvRight.setText("保存");
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Finishing without calling setResult gives the caller RESULT_CANCELED.
                this.finish();
                break;
            case R.id.tv_right:
                // The check runs on the trimmed text, so input made only of spaces counts as empty
                // and the screen stays open after the toast.
                if (TextUtils.isEmpty(etNikeName.getText().toString().trim())) {
                    ToastUtils.show("请填写");
                    return;
                }

                Intent intent = new Intent();
                // The caller reads the trimmed text from the "str" extra when it handles the
                // activity result.
                intent.putExtra("str", etNikeName.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
