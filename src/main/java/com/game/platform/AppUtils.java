/*
 * Reads the system clipboard's text through the activity held by PlatformMogoo360, so initPlatform
 * must have run first.
 */
package com.game.platform;

import android.content.Context;
import android.text.ClipboardManager;

public class AppUtils {

	public static String getClipText() {
		ClipboardManager clip = (ClipboardManager) PlatformMogoo360.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE); 
		// 剪贴板为空时返回空字符串
		CharSequence clipText = clip.getText();
		return clipText == null ? "" : clipText.toString();
	}

}
