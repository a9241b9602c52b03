// Stand-in for the com.mogoo platform SDK: reads what its login saved.
package com.mogoo.utils;

import android.content.Context;

public class Util {
	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return context.getSharedPreferences("mogoo", Context.MODE_PRIVATE).getString(key, "");
	}
}
