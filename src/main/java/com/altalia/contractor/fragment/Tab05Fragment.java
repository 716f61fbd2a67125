/*
 * The "我的" tab. onCreateView inflates the layout and makes this fragment the click listener for
 * each id in ENTRIES. onClick maps the tapped id to a screen class. Customer service opens a popup
 * instead of a screen. The aid screen opens for anyone, and every other screen needs
 * ConstDefine.userInfo to be set first.
 */
package com.altalia.contractor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.altalia.contractor.R;
import com.altalia.contractor.activity.ExtensionCenterActivity;
import com.altalia.contractor.activity.HomeGuanaiActivity;
import com.altalia.contractor.activity.MyBanzuActivity;
import com.altalia.contractor.activity.MyJoinBanzuActivity;
import com.altalia.contractor.activity.MyJoinFirmActivity;
import com.altalia.contractor.dialog.CustomerServicePopWindow;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.system.BaseFragment;

/**
 * The fifth tab, 我的: the personal page, the entries to the team, promotion and aid screens,
 * customer service, and the union's services and news below them.
 */
public class Tab05Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each id must exist in fragment_tab05, because onCreateView calls setOnClickListener on the
     * findViewById result without a null check.
     */
    private static final int[] ENTRIES = {R.id.my_banzu, R.id.join_banzu, R.id.join_firm, R.id.extension, R.id.guanai, R.id.service};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab05, container, false);
        for (int id : ENTRIES) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Class<?> screen = null;
        switch (v.getId()) {
            case R.id.guanai:
                screen = HomeGuanaiActivity.class;
                break;
            case R.id.service:
                // The popup is anchored to the bottom of the activity window. The case returns at
                // once, so customer service is reached before the login check and works for
                // signed-out users.
                new CustomerServicePopWindow(getActivity()).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                return;
            case R.id.my_banzu:
                screen = MyBanzuActivity.class;
                break;
            case R.id.join_banzu:
                screen = MyJoinBanzuActivity.class;
                break;
            case R.id.join_firm:
                screen = MyJoinFirmActivity.class;
                break;
            case R.id.extension:
                screen = ExtensionCenterActivity.class;
                break;
            default:
                break;
        }
        // the team, enterprise and promotion screens are the logged-in user's own
        if (ConstDefine.userInfo == null && screen != HomeGuanaiActivity.class) {
            showSnackBar("请先登录");
            return;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
