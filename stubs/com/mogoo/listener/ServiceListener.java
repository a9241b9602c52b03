// Stand-in for the com.mogoo platform SDK.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface ServiceListener {
	void onComplete(Bundle values);
	void onMogooError(MogooError e);
	void onError(Error e);
}
