/*
 * Shows a reward-credited dialog on a transparent theme, then closes it by itself after two
 * seconds. The caller sets the coin amount with setGold, and optionally a credit name, before
 * calling show(). onCreate inflates the layout and looks up the views. show() then writes the
 * stored values into those views and schedules the dismiss.
 */
package com.meltezo.adsdkgroup.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltezo.adsdkgroup.R;
import com.meltezo.adsdkgroup.utils.Ui;

import x2.StringUtils;

//奖励弹窗
public class RewardDialog extends Dialog {
    private Handler handler;
    private TextView vRewardType;
    private TextView vRewardCoinCount;
    private ImageView vRewardIcon;
    private TextView vRewardName;
    private int gold;
    private String creditName;
    private Activity activity;

    public RewardDialog(@NonNull Context context) {
        super(context, R.style.dialog_transparent);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    private void initView() {
        vRewardType = findViewById(R.id.reward_type);
        vRewardCoinCount = findViewById(R.id.reward_coin_count);
        vRewardIcon = findViewById(R.id.reward_icon);
        vRewardName = findViewById(R.id.reward_name);
    }

    private void refreshView() {
        vRewardType.setText("奖励已入账");
        vRewardCoinCount.setText(String.valueOf(gold));
        // Draws a 1dp orange shadow offset 1dp downward behind the coin count.
        vRewardCoinCount.setShadowLayer(Ui.dp(1), 0, Ui.dp(1), Color.parseColor("#FF8A26"));
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // Only a non-empty credit name swaps in the text-less coin icon and shows the name;
        // otherwise the layout's default icon and name visibility stay.
        if (StringUtils.isNotEmpty(creditName)) {
            vRewardIcon.setImageResource(R.mipmap.sdk_reward_coin_no_text);
            vRewardName.setVisibility(View.VISIBLE);
            vRewardName.setText(creditName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_reward__overlay);
        initView();
    }

    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    public RewardDialog setGold(int gold) {
        this.gold = gold;
        return this;
    }

    public RewardDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog_transparent);
        activity = (Activity) context;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() because Dialog.show() calls onCreate on first display, and
        // initView there fills the view fields that refreshView uses.
        refreshView();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss if the dialog was already closed or the host activity is
                // finishing or destroyed.
                if (RewardDialog.this.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    dismiss();
                }
                handler = null;
            }
        }, 2000);
    }
}
