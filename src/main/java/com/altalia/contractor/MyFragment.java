/*
 * Profile tab that shows the signed-in user from ConstDefine.userInfo and routes taps to login,
 * settings, welfare or web pages. onResume copies the shared user into the userInfo field and
 * fills in the name, phone and member icon. onClick then reads that copy, so a login made
 * elsewhere is only seen after the next resume. Most entries need a user, and the welfare entry
 * also needs an active member. The web entries open WebviewActivity with a URL built from
 * ConstDefine.HttpAdressH5 plus a hash route, and pass a title and the user object along with it.
 */
package com.altalia.contractor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altalia.contractor.activity.LoginActivity;
import com.altalia.contractor.activity.SetActivity;
import com.altalia.contractor.activity.WelfareListActivity;
import com.altalia.contractor.entity.UserInfo;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.system.BaseFragment;
import com.altalia.contractor.system.WebviewActivity;

public class MyFragment extends BaseFragment {

    @BindView(R.id.avator)
    ImageView avator;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image_member)
    ImageView imageMember;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.image_member2)
    RelativeLayout imageMember2;

    /**
     * Snapshot of ConstDefine.userInfo taken in onResume; null means no user is signed in.
     */
    private UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binds the annotated views and the click handler to the inflated layout before it is
        // returned, so the view fields are usable from onResume on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = ConstDefine.userInfo;
        // For a signed-in user, the member icon is shown and the phone text is written only when
        // isactive equals "1".
        if (userInfo != null) {
            name.setText(ConstDefine.userInfo.getWname());
            if (userInfo.getIsactive().equals("1")) {
                imageMember.setVisibility(View.VISIBLE);
                phone.setText(ConstDefine.userInfo.getTelno());
            } else {
                imageMember.setVisibility(View.GONE);
            }

        } else {
            // Signed-out state: a login prompt as the name, an empty phone and no member icon.
            name.setText("点击登录/注册");
            phone.setText("");
            imageMember.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.image_member, R.id.image_member2, R.id.personal, R.id.jz, R.id.px, R.id.js, R.id.welfare, R.id.set, R.id.wt, R.id.fl})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The two member views swap visibility, so after a tap on either one exactly one of
            // them is visible.
            case R.id.image_member:
                imageMember.setVisibility(View.GONE);
                imageMember2.setVisibility(View.VISIBLE);
                break;
            case R.id.image_member2:
                imageMember.setVisibility(View.VISIBLE);
                imageMember2.setVisibility(View.GONE);
                break;
            case R.id.personal:
                // Only a signed-out user is sent to login, and the host activity is finished; for
                // a signed-in user this tap does nothing.
                if (userInfo == null) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.jz://我的救助
                if (userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                // Example: HttpAdressH5 followed by "/index.html#/userrescuelist" becomes the page
                // URL, with the title and the user passed as extras.
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/userrescuelist");
                intent.putExtra("title", "我的救助");
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.px://我的培训
                if (userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                // The training, contest, culture and legal pages share the usertrainlist route and
                // differ only in the type query value and the title.
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/usertrainlist?type=jnpx");
                intent.putExtra("title", "我的培训");
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.js://我的竞赛
                if (userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/usertrainlist?type=ldjs");
                intent.putExtra("title", "我的竞赛");
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.welfare://我的福利
                if (userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                // Welfare needs both a user and an active membership; the login check has to come
                // first because getIsactive would be called on a null user otherwise.
                if (!userInfo.getIsactive().equals("1")) {
                    showSnackBar("非会员不能领取");
                    return;
                }
                intent.setClass(getActivity(), WelfareListActivity.class);
                startActivity(intent);
                break;
            case R.id.set:
                // Settings opens without any sign-in check.
                intent.setClass(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case R.id.wt://我的文体
                if (userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/usertrainlist?type=wthd");
                intent.putExtra("title", "我的文体活动");
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.fl:
                if (userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/usertrainlist?type=flyz");
                intent.putExtra("title", "我的法律援助");
                intent.putExtra("UserInfo", userInfo);
                startActivity(intent);
                break;
        }
    }
}
