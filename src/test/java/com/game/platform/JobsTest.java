/*
 * Drives each Lua-facing job of PlatformMogoo360 under Robolectric against the stub SDK and
 * bridge, checking the string handed to each Lua function id and what login saved in shared
 * preferences. start() resets the static stub state and runs the activity through setup(), so
 * initPlatform has already run. Each call uses its own Lua id, so one answer never overwrites
 * another.
 */
package com.game.platform;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each job as Lua calls it, after GameActivity has started the bridge as the game does. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private ActivityController<GameActivity> game;

	@Before
	public void start() {
		// These are statics in the stubs, so resetting them keeps a value one test set from
		// reaching the next.
		Mogoo.playerName = "player1";
		Mogoo.paid = false;
		Cocos2dxLuaJavaBridge.answers.clear();
		Cocos2dxLuaJavaBridge.released.clear();
		game = Robolectric.buildActivity(GameActivity.class).setup();
	}

	/**
	 * Expects the job to have both answered and released its Lua function; for an id that was
	 * never answered, answers.get gives null.
	 */
	private String answer(int luaFunc) {
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(luaFunc));
		return Cocos2dxLuaJavaBridge.answers.get(luaFunc);
	}

	private String saved(String key) {
		return Util.getValueFromSharedPreferencesSave(key, game.get());
	}

	@Test
	public void startKeepsTheActivity() {
		assertSame(game.get(), PlatformMogoo360.getGameActivity());
	}

	@Test
	public void login() {
		PlatformMogoo360.login(1);
		// A non-empty mid shows the stub's success branch saved the login.
		assertFalse(saved("mg_prefix_mid").isEmpty());
		assertEquals("success|" + saved("mg_prefix_mid") + "|" + saved("mg_prefix_token"), answer(1));
		// With a null name the stub cancels, and with an empty one it reports a MogooError.
		Mogoo.playerName = null;
		PlatformMogoo360.login(2);
		assertEquals("fail|取消登录", answer(2));
		Mogoo.playerName = "";
		PlatformMogoo360.login(3);
		assertEquals("fail|empty user name", answer(3));
	}

	@Test
	public void submitUserLoginInfo() {
		PlatformMogoo360.login(1);
		PlatformMogoo360.submitUserLoginInfo("7");
		assertEquals(saved("mg_prefix_mid"), Mogoo.sentUid);
		assertEquals("7", Mogoo.sentSid);
	}

	@Test
	public void pay() {
		// Before any login no mid is saved, so the stub sees an empty uid and fails.
		PlatformMogoo360.pay(1, "order-1", 30, "player1", "7");
		assertEquals("fail|not logged in", answer(1));
		PlatformMogoo360.login(2);
		PlatformMogoo360.pay(3, "order-1", 30, "player1", "7");
		assertEquals("fail|unpaid: no billing service here", answer(3));
		Mogoo.paid = true;
		PlatformMogoo360.pay(4, "order-2", 30, "player1", "7");
		// With paid set, the stub's state string is expected unchanged, as uid:order:amount, for
		// example mid:order-2:30.
		assertEquals(saved("mg_prefix_mid") + ":order-2:30", answer(4));
	}

	@Test
	public void logout() {
		PlatformMogoo360.login(1);
		PlatformMogoo360.logout(2);
		assertEquals("success|", answer(2));
		// The stub's logout clears the whole mogoo preference file, so mid reads empty.
		assertEquals("", saved("mg_prefix_mid"));
		PlatformMogoo360.logout(3);
		assertEquals("fail|not logged in", answer(3));
		assertFalse(game.get().isFinishing());
	}

	@Test
	public void getClipText() {
		assertEquals("", AppUtils.getClipText());
		ClipboardManager clip = (ClipboardManager) game.get().getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setPrimaryClip(ClipData.newPlainText("", "gift code 42"));
		assertEquals("gift code 42", AppUtils.getClipText());
	}

	@Test
	public void exitGame() {
		// Starts at -1, so the final check can tell an exit with code 0 from no exit at all.
		final int[] status = {-1};
		PlatformMogoo360.login(1);
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			PlatformMogoo360.exitGame(2);
		} finally {
			// Runs even when exitGame throws, so later tests see no manager.
			System.setSecurityManager(null);
		}
		assertEquals("success|", answer(2));
		assertTrue(game.get().isFinishing());
		assertEquals(0, status[0]);
	}

	@Test
	public void onDestroyDestroysTheSdk() {
		// The stub's getInstance keeps returning one object until mgDestroy clears it, so a
		// different object after destroy shows that onDestroy reached the SDK.
		MGBaseAbstract sdk = MGBaseAbstract.getInstance(Mogoo.class, game.get(), PlatformConfig.appid, PlatformConfig.appKey);
		game.destroy();
		assertNotSame(sdk, MGBaseAbstract.getInstance(Mogoo.class, game.get(), PlatformConfig.appid, PlatformConfig.appKey));
	}
}
