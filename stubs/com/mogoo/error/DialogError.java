// Stand-in for the com.mogoo platform SDK.
package com.mogoo.error;

public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
