/*
 * Bridges Lua game code to an SDK for login, logout, payment and exit. initPlatform must run
 * first, because it stores the activity that every later method uses and it initializes the SDK.
 * Each request method stores the caller's Lua function handle in one static slot and posts its SDK
 * call to the activity's UI thread. The SDK listener then reports back through recallLua as a
 * pipe-separated string that begins with success or fail for login, logout and exit, while pay
 * forwards the SDK's state value. submitUserLoginInfo and onDestroy call the SDK directly on the
 * calling thread.
 */
package com.game.platform;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.appserver.MGCallbackListener;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformMogoo360{
	

	/**
	 * SDK handle, fetched again with the same class, activity, appid and appKey right before each
	 * use, so no method relies on the value left by an earlier call.
	 */
	private static MGBaseAbstract mogooSDK = null ;	
	private static Activity _gameActivity = null;	//游戏Activity
	/**
	 * Handle of the single pending Lua callback. A new request overwrites it, so a result that
	 * arrives after a later request is delivered to the later request's function.
	 */
	private static int _luaFunc = 0;
	private static final String TAG = "JNI_GameSdk";

	//设置回调
    public static void setLuaFunc(int luaFunc){
    	Log.e(TAG, "setLuaFunc calling...luaFunc="+luaFunc);
        _luaFunc = luaFunc;  
    }
    
    /**
     * Calls the stored Lua function with data and then releases the handle, so each handle
     * receives one result and a fresh one must be set with setLuaFunc before the next request.
     */
    public static void recallLua(String data){
    	Log.e(TAG, "recallLua calling...luaFunc="+_luaFunc);
    	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_luaFunc, data);  
    	Cocos2dxLuaJavaBridge.releaseLuaFunction(_luaFunc);
 	}
    
    //基本接口
    public static Activity getGameActivity()
    {
    	return _gameActivity;
    }
	public static void initPlatform(final Activity gameActivity)
	{
		// Stored before the try block, so getGameActivity and later methods still have the
		// activity even if SDK creation or init throws.
		_gameActivity = gameActivity;
		// Exceptions from getInstance or mgInit are only logged; the init callback ignores its
		// code and message.
		try {
			mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
			mogooSDK.mgInit(_gameActivity, false, new MGCallbackListener() {
				@Override
				public void callback(int code, String msg) {
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(),e);
		}
	}
	

	
	//平台对应方法
	
	public static void login(final int luaFunc)
	{
		Log.e(TAG, "login calling...");
		// The handle is registered inside the runnable, just before the SDK call, so it is set
		// only once the posted work actually runs on the UI thread.
		_gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
            		Log.e(TAG, "login run calling...");
            		setLuaFunc(luaFunc);
            		mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
            
            		mogooSDK.mgLogin(_gameActivity, new DialogListener() {
        				
        				@Override
        				public void onCannel() {
        					// A cancel is reported in the same fail|message form as errors.
        					recallLua("fail|取消登录");
        				}
        				
        				@Override
        				public void onComplete(Bundle values) {
        					String mid = values.getString("mg_prefix_mid");
        					String token =  values.getString("mg_prefix_token");
        					// For example, mid 1001 and token abc give "success|1001|abc"; a
        					// missing key is concatenated as the text null.
        					recallLua("success|"+mid+"|"+token);
        				}
        				
        				@Override
        				public void onMogooError(MogooError e) {
        					recallLua("fail|"+e.getMErrorMessage());
        				}
        				
        				@Override
        				public void onError(DialogError e) {
        					recallLua("fail|"+e.getMessage());
        				}
        			});
            
				} catch (Exception e) {
					// If getInstance or mgLogin throws, the error is only logged and Lua receives
					// no result, so the registered handle is never released.
					e.printStackTrace();
					Log.e(TAG, e.getMessage(),e);
				}
            }
    	});
	}
	
	public static void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc="+luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
            		Log.e(TAG, "logout logout calling...");
            		setLuaFunc(luaFunc);
            		mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
            		mogooSDK.mgLogout(_gameActivity, new ServiceListener(){
            			
            			@Override
            			public void onComplete(Bundle values) {
            				// Logout success carries no data, only the trailing pipe: "success|".
            				recallLua("success|");
            			}
            			
            			@Override
            			public void onMogooError(MogooError e) {
            				recallLua("fail|"+e.getMErrorMessage());
            			}
            			
            			@Override
            			public void onError(Error e) {
            				recallLua("fail|"+e.getMessage());
            			}
            		});
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(),e);
				}
            }
    	});		
	}
	
	/**
	 * Builds a payment order from the Lua arguments plus user data read from SharedPreferences
	 * under mg_prefix keys, then opens payment on the UI thread.
	 */
	public static void pay(final int luaFunc,final String orderId,final int money,final String uname,final String serverIndex){
	
	
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc="+luaFunc);
		_gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
            				Log.e(TAG, "pay run calling...");
            	            setLuaFunc(luaFunc);  
            	    		PaymentTO paymentTO = new PaymentTO();
            	    		// Same mg_prefix_mid key that login reads from its result Bundle.
            	    		paymentTO.uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", _gameActivity);
            	    		paymentTO.usn = Util.getValueFromSharedPreferencesSave("mg_prefix_username", _gameActivity); //魔果盒子平台用户名
            	    		paymentTO.gid = Util.getValueFromSharedPreferencesSave("mg_prefix_gameid", _gameActivity); // 游戏ID
            	    		paymentTO.sid = serverIndex;
            	    		paymentTO.eif = orderId;	//接入方自己的订单ID
            	    		paymentTO.nickname = uname;
            	    		
            	    		
            	    		paymentTO.fixedmoney = "1"; //固定金额
            	    		// Amount as a decimal string, for example money 30 gives "30".
            	    		paymentTO.paymoney = String.valueOf(money); // 当前支付的现金
             	            mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
            	    		mogooSDK.mgPayment(_gameActivity, paymentTO,new PaymentListener() {
            					
            					@Override
            					public void onComplete(Bundle values) {
            						// Unlike the other methods, success passes the raw state value
            						// to Lua without a success| prefix.
            						String state = values.getString("state");
            						recallLua(state);
            					}
            					
            					
            					@Override
            					public void onError(Error e) {
            						recallLua("fail|"+e.getMessage());
            					}

								@Override
								public void onMogooError(MogooError e) {
									// Uses getMessage, whereas the login and logout MogooError
									// handlers use getMErrorMessage.
									recallLua("fail|"+e.getMessage());
								}
            				});
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(),e);
				}
            }
    	});	
		
	}
	
	//退出游戏
	public static void exitGame(final int luaFunc)
	{		
		
		Log.e(TAG, "exitGame calling...");
		Log.e(TAG, "luaFunc="+luaFunc);
		// Logs the user out and then ends the app whatever the outcome: each listener branch
		// reports to Lua, finishes the activity and calls System.exit(0).
		_gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	try {
            				Log.e(TAG, "login run calling...");
            	            setLuaFunc(luaFunc);
             	            mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
            	    		mogooSDK.mgLogout(_gameActivity, new ServiceListener(){
            					
            					@Override
            					public void onComplete(Bundle values) {
            						recallLua("success|");
            						 _gameActivity.finish();
            						 // Stops the process right after finish(), so nothing queued
            						 // after this point runs.
            						 System.exit(0);
            					}


            					@Override
            					public void onMogooError(MogooError e) {
            						recallLua("fail|"+e.getMErrorMessage());
            						 _gameActivity.finish();
            						 System.exit(0);
            					}
            					
            					@Override
            					public void onError(Error e) {
            						recallLua("fail|"+e.getMessage());
            						 _gameActivity.finish();
            						 System.exit(0);
            					}
            				});  
				} catch (Exception e) {
					// If the logout call itself throws, the exception is only logged and the app
					// does not exit.
					e.printStackTrace();
					Log.e(TAG, e.getMessage(),e);
				}
            }
    	});			

	}
	
	/**
	 * Runs on the caller's thread, not the UI thread, and sends the stored mid with the server
	 * index; the activity must already be set by initPlatform.
	 */
	public static void submitUserLoginInfo(String serverIndex)
	{
		Log.e(TAG, "submitUserLoginInfo calling...");
		Log.e(TAG, "serverIndex="+serverIndex);
		mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
		
		String uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", _gameActivity);
		mogooSDK.mgSendCpSid(_gameActivity, uid, serverIndex);
	}
	
	
	
	public static void onResume()
	{
	}
	
	public static void onPause()
	{
	}
	
	/**
	 * Passes the activity to mgDestroy on the calling thread, so it must follow initPlatform.
	 */
	public static void onDestroy()
	{
		mogooSDK =  MGBaseAbstract.getInstance(Mogoo.class, _gameActivity, PlatformConfig.appid,PlatformConfig.appKey);
		mogooSDK.mgDestroy(_gameActivity);
	}

}
