/*
 * Entry screen for creating a face password that hands capture off to
 * TransparentFaceIdentifyActivity. The next-step button starts that activity for result with
 * request code 101 and forwards the isMember flag. When it comes back with result code 203, the
 * face URL and user id are copied into a new intent and returned to this screen's caller with code
 * 204, and the screen closes.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account.FaceAuthPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;

public class IdentifyFaceActivity extends DkBaseActivity {

    /**
     * Adds no isMember extra, so goFaceVerify falls back to true for screens opened this way.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), IdentifyFaceActivity.class);
    }

    /**
     * Stores the flag that goFaceVerify reads back from the intent.
     */
    public static Intent newMemberIntent(boolean isMember) {
        Intent intent = new Intent(GlobalContext.getInstance(), IdentifyFaceActivity.class);
        intent.putExtra("isMember", isMember);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_face;
    }


    @Bind(R.id.view_title)
    CustomTitleView mTitle;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setTitle("创建面部密码");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new IdentifyFaceBackListener(this));
    }

    @OnClick(R.id.btnNextStep)
    public void goFaceVerify() {
        // Missing isMember defaults to true, so newIntent and newMemberIntent(true) behave the
        // same here.
        startActivityForResult(TransparentFaceIdentifyActivity.createMemberIntent(getIntent().getBooleanExtra("isMember", true)), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Any other result code leaves this screen open, and the button can be pressed again.
            if (resultCode == 203) {
                Intent intent = new Intent();
                intent.putExtra("faceUrl", data.getStringExtra("faceUrl"));
                intent.putExtra("userId", data.getStringExtra("userId"));
                // The caller receives 204 with both extras, not the 203 that came back from the
                // capture screen.
                setResult(204, intent);
                finish();
            }
        }
    }

    @Override
    protected FaceAuthPresenter createPresenter() {
        return new FaceAuthPresenter();
    }
}
