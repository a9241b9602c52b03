// Stand-in for the com.mogoo platform SDK.
package com.mogoo.appserver;

public interface MGCallbackListener {
	void callback(int code, String msg);
}
