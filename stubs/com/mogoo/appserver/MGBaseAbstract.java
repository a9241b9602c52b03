// Stand-in for the com.mogoo platform SDK (sign-in and billing), which can't be had here.
package com.mogoo.appserver;

import android.app.Activity;

import com.mogoo.common.PaymentTO;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;

public abstract class MGBaseAbstract {
	private static MGBaseAbstract instance;
	protected String appid;

	public static synchronized MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> type, Activity activity, String appid, String appKey) {
		if (instance == null) {
			try {
				instance = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			instance.appid = appid;
		}
		return instance;
	}

	public abstract void mgInit(Activity activity, boolean debug, MGCallbackListener listener);
	public abstract void mgLogin(Activity activity, DialogListener listener);
	public abstract void mgPayment(Activity activity, PaymentTO paymentTO, PaymentListener listener);
	public abstract void mgLogout(Activity activity, ServiceListener listener);
	public abstract void mgSendCpSid(Activity activity, String uid, String sid);

	public void mgDestroy(Activity activity) {
		instance = null;
	}
}
