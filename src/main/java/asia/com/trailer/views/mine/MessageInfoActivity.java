/*
 * Shows one message in full. The layout comes from getLayoutId, and initData sets the page title,
 * then copies the msgTitle, msgInfo and msgTime extras into the three bound TextViews.
 */
package asia.com.trailer.views.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import asia.com.trailer.R;
import asia.com.trailer.baseMvp.BaseActivity;

import butterknife.Bind;

public class MessageInfoActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMsgTitle)
    TextView tvMsgTitle;
    @Bind(R.id.tvMsgInfo)
    TextView tvMsgInfo;
    @Bind(R.id.tvMsgTime)
    TextView tvMsgTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messageinfo;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initData() {
        tvTitle.setText("消息详情");

        Intent intent = getIntent();
        // The starting intent must carry extras, as the rows in MessageFragment set them; without
        // extras getExtras returns null and the reads below throw.
        Bundle bundleGet = intent.getExtras();
        String title = bundleGet.getString("msgTitle");
        String msgInfo = bundleGet.getString("msgInfo");
        String msgTime = bundleGet.getString("msgTime");


        tvMsgTitle.setText(title);
        tvMsgInfo.setText(msgInfo);
        tvMsgTime.setText(msgTime);
    }
}
