// Stand-in for the com.mogoo platform SDK.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface PaymentListener {
	void onComplete(Bundle values);
	void onError(Error e);
	void onMogooError(MogooError e);
}
