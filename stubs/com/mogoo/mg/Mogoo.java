// Stand-in for the com.mogoo platform SDK. Its login dialog is not rebuilt: playerName stands for the
// name the player types (null: the dialog was closed). Payments answer unpaid unless a test sets paid.
package com.mogoo.mg;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.appserver.MGCallbackListener;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.utils.Util;

import java.util.UUID;

public class Mogoo extends MGBaseAbstract {
	public static String playerName;
	public static boolean paid;
	public static String sentUid, sentSid;

	@Override
	public void mgInit(Activity activity, boolean debug, MGCallbackListener listener) {
		listener.callback(0, "init ok");
	}

	@Override
	public void mgLogin(Activity activity, DialogListener listener) {
		if (playerName == null) {
			listener.onCannel();
		} else if (playerName.isEmpty()) {
			listener.onMogooError(new MogooError("empty user name"));
		} else {
			String mid = Integer.toHexString(playerName.hashCode());
			String token = UUID.randomUUID().toString();
			activity.getSharedPreferences("mogoo", Activity.MODE_PRIVATE).edit().putString("mg_prefix_mid", mid).putString("mg_prefix_username", playerName)
					.putString("mg_prefix_gameid", appid).putString("mg_prefix_token", token).commit();
			Bundle values = new Bundle();
			values.putString("mg_prefix_mid", mid);
			values.putString("mg_prefix_token", token);
			listener.onComplete(values);
		}
	}

	@Override
	public void mgPayment(Activity activity, PaymentTO paymentTO, PaymentListener listener) {
		if (paymentTO.uid == null || paymentTO.uid.isEmpty()) {
			listener.onMogooError(new MogooError("not logged in"));
		} else if (!paid) {
			listener.onError(new Error("unpaid: no billing service here"));
		} else {
			Bundle values = new Bundle();
			values.putString("state", paymentTO.uid + ":" + paymentTO.eif + ":" + paymentTO.paymoney);
			listener.onComplete(values);
		}
	}

	@Override
	public void mgLogout(Activity activity, ServiceListener listener) {
		if (Util.getValueFromSharedPreferencesSave("mg_prefix_mid", activity).isEmpty()) {
			listener.onMogooError(new MogooError("not logged in"));
		} else {
			activity.getSharedPreferences("mogoo", Activity.MODE_PRIVATE).edit().clear().commit();
			listener.onComplete(new Bundle());
		}
	}

	@Override
	public void mgSendCpSid(Activity activity, String uid, String sid) {
		sentUid = uid;
		sentSid = sid;
	}
}
