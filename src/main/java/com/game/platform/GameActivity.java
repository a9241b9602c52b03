/*
 * Forwards this activity's lifecycle to PlatformMogoo360: onCreate hands over the activity, and
 * resume, pause and destroy pass on, the last two before the superclass step.
 */
package com.game.platform;

import android.app.Activity;
import android.os.Bundle;

public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformMogoo360.initPlatform(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformMogoo360.onResume();
	}

	@Override
	protected void onPause() {
		PlatformMogoo360.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		PlatformMogoo360.onDestroy();
		super.onDestroy();
	}
}
