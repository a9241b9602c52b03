// Stand-in for the cocos2d-x engine's Lua bridge: keeps what Lua would be handed.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Cocos2dxLuaJavaBridge {
	public static Map<Integer, String> answers = new HashMap<>();
	public static Set<Integer> released = new HashSet<>();

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		System.out.println("Lua " + luaFunctionId + " <- " + value);
		answers.put(luaFunctionId, value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		released.add(luaFunctionId);
		return 0;
	}
}
