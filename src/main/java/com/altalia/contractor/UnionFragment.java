/*
 * Turns taps on twelve views of the fragment_union layout into screen launches. Eleven of them
 * open WebviewActivity with a "url" built from ConstDefine.HttpAdressH5 plus a hash route, and a
 * "title". union11 opens PolicyListActivity instead. Five items (union07–10 and union12) first
 * check the shared static ConstDefine.userInfo, which WellcomActivity fills from storage, and stop
 * with a snackbar if it is null. The taps reach onClick only through UnionFragment_ViewBinding,
 * which ButterKnife.bind installs in onCreateView, so clicks do nothing before the view is
 * created.
 */
package com.altalia.contractor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altalia.contractor.activity.PolicyListActivity;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.system.BaseFragment;
import com.altalia.contractor.system.WebviewActivity;

public class UnionFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opts this fragment into options-menu callbacks from the host activity.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing true would make the inflater add it to the container as well.
        View rootView = inflater.inflate(R.layout.fragment_union, container, false);
        // Creates the binding that attaches the click listeners; it must run before the view is
        // returned, or no tile reacts.
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    /**
     * Every id listed here must exist in fragment_union, because the binding looks each one up
     * with findRequiredView and fails for a missing one.
     */
    @OnClick({R.id.union01, R.id.union02, R.id.union03, R.id.union04, R.id.union05, R.id.union06, R.id.union07, R.id.union08, R.id.union09, R.id.union10, R.id.union11, R.id.union12})
    public void onClick(View view) {
        // A fresh Intent is built per tap, and each case sets its own target class on it.
        Intent intent = new Intent();
        switch (view.getId()) {
            // For union01 through union04, the type query value matches the id number, so union01
            // sends type=1.
            case R.id.union01:
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5+"/index.html#/salvation?type=1");
                intent.putExtra("title","职工现场救助");
                startActivity(intent);
                break;
            case R.id.union02:
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5+"/index.html#/salvation?type=2");
                intent.putExtra("title","住院慰问资料填写");
                startActivity(intent);
                break;
            case R.id.union03:
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5+"/index.html#/salvation?type=3");
                intent.putExtra("title","大病救助资料填写");
                startActivity(intent);
                break;
            case R.id.union04:
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url",  ConstDefine.HttpAdressH5+"/index.html#/salvation?type=4");
                intent.putExtra("title","五种重疾资料填写");
                startActivity(intent);
                break;
            // A switch ignores case order, so union06 appearing first changes nothing; union06
            // sends type=5 and union05 sends type=6, and the web page picks its form from that
            // value.
            case R.id.union06:
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5+"/index.html#/salvation?type=5");
                intent.putExtra("title","意外事故资料填写");
                startActivity(intent);
                break;
            case R.id.union05:
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5+"/index.html#/salvation?type=6");
                intent.putExtra("title","家庭财产损失资料填写");
                startActivity(intent);
                break;
            case R.id.union07:
                // return rather than break, so no activity starts when no user is signed in; the
                // snackbar asks the user to log in first.
                if (ConstDefine.userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/sportList?type=jnpx");
                intent.putExtra("title", "技能培训");
                // Hands the current user object to the web screen; putExtra accepts it only as a
                // Serializable or Parcelable overload.
                intent.putExtra("UserInfo", ConstDefine.userInfo);
                startActivity(intent);
                break;
            case R.id.union08:
                if (ConstDefine.userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                // This item requires login but sends only the url and title, with no UserInfo
                // extra.
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/trainonlinelist");
                intent.putExtra("title", "线上培训");
                startActivity(intent);
                break;
            case R.id.union09:
                if (ConstDefine.userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                // union07, union09 and union10 share the sportList route and differ only in the
                // type value.
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/sportList?type=ldjs");
                intent.putExtra("title", "技能大赛");
                intent.putExtra("UserInfo", ConstDefine.userInfo);
                startActivity(intent);
                break;
            case R.id.union10:
                if (ConstDefine.userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/sportList?type=wthd");
                intent.putExtra("title", "文体活动");
                intent.putExtra("UserInfo", ConstDefine.userInfo);
                startActivity(intent);
                break;
            case R.id.union11:
                // Native list screen, reached with no extras and no login check.
                intent.setClass(getActivity(), PolicyListActivity.class);
                startActivity(intent);
                break;
            case R.id.union12:
                if (ConstDefine.userInfo == null) {
                    showSnackBar("请先登录");
                    return;
                }
                intent.setClass(getActivity(), WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/legalAid");
                intent.putExtra("title", "法律援助");
                intent.putExtra("UserInfo", ConstDefine.userInfo);
                startActivity(intent);
                break;
        }
    }
}
