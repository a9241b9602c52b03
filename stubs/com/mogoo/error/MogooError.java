// Stand-in for the com.mogoo platform SDK.
package com.mogoo.error;

public class MogooError extends Exception {
	public MogooError(String message) {
		super(message);
	}

	public String getMErrorMessage() {
		return getMessage();
	}
}
