// Stand-in for the ad aggregator: the plain placeholder ad view (a coloured box with "AD") that
// networks without a stand-in view serve.
package com.meltezo.adsdkgroup.model;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class Placeholder {
    private Placeholder() {
    }

    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xcc, 0x66, 0x33));
        view.setMinimumHeight(200);
        return view;
    }
}
