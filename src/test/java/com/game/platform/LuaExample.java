package com.game.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mogoo.mg.Mogoo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the game does: the activity starts the bridge, then Lua calls it. The game quits at exitGame. */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
	@Test
	public void play() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		Mogoo.playerName = "player1";
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "gift code 42"));
		PlatformMogoo360.login(1);
		PlatformMogoo360.submitUserLoginInfo("3");
		PlatformMogoo360.pay(2, "order-1", 30, "player1", "3");
		System.out.println("clipboard: " + AppUtils.getClipText());
		PlatformMogoo360.exitGame(3);
	}
}
