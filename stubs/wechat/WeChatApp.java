// Stand-in for the WeChat app's sign-in (package com.tencent.mm), which the host installs: its
// package, signed with the certificate the open SDK checks, and its entry activity; it answers a
// SendAuth.Req by starting the asking app's WXEntryActivity with a SendAuth.Resp whose code is
// derived from the request.
package wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class WeChatApp {
    public static final String PACKAGE = MMessageActV2.MM_ENTRY_PACKAGE_NAME;

    private WeChatApp() {}

    /** The package the host installs, signed with the certificate the open SDK takes for WeChat's. */
    public static PackageInfo packageInfo() throws ReflectiveOperationException {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature((String) cert.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        ActivityInfo entry = new ActivityInfo();
        entry.packageName = PACKAGE;
        entry.name = MMessageActV2.MM_MSG_ENTRY_CLASS_NAME;
        entry.exported = true;
        entry.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[]{entry};
        return info;
    }

    /** WeChat's entry activity receiving [intent]; false when it is not a sign-in request for WeChat. */
    public static boolean onStart(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (intent.getComponent() == null || !PACKAGE.equals(intent.getComponent().getPackageName()) || extras == null
                || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) return false;
        SendAuth.Req req = new SendAuth.Req(extras);
        String appId = Uri.parse(intent.getStringExtra(ConstantsAPI.CONTENT)).getQueryParameter("appid");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.state = req.state;
        resp.code = code(appId + "|" + req.scope + "|" + req.state);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // what the SDK's handleIntent takes as from WeChat
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = intent.getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        return MMessageActV2.send(new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }

    private static String code(String request) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(request.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 32);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
