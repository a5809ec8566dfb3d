/*
 * Reports whether the device has an active Wi-Fi or mobile data connection, through one shared
 * instance returned by getInstance. isOnline queries the ConnectivityManager of the context passed
 * to it, not the static context that getInstance stores.
 */
package com.yv.meditation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class Networkstatus1 
{
	static Context context;
	ConnectivityManager connectivityManager;
    boolean connected = false;
    private static Networkstatus1 instance = new Networkstatus1();
    
    public static Networkstatus1 getInstance(Context ctx) {
        context = ctx;
        return instance;
  }
  
  public Boolean isOnline(Context context) {
        // the instance is shared, so the result of an earlier check must not carry over
        connected = false;
        try {
              connectivityManager = (ConnectivityManager) context
                          .getSystemService(Context.CONNECTIVITY_SERVICE);
              NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
              if (networkInfo != null && networkInfo.isAvailable()
                          && networkInfo.isConnected()) {
            
            	  // Only Wi-Fi and mobile networks count as online. A connected network of any
            	  // other type leaves connected false.
            	  if((networkInfo.getType() == ConnectivityManager.TYPE_WIFI) 
            			  && networkInfo.isConnectedOrConnecting())
            	  {
            		  connected = true;
            	  }	
            	  
            	  if((networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            			  && networkInfo.isConnectedOrConnecting()) 
            	  {
            		  connected = true;
            	  }
              }
        } catch (Exception e) {
              // Because connected was reset first, any exception here makes the method report
              // false.
              System.out.println("CheckConnectivity Exception: " + e.getMessage());
              Log.v("Internet Connection Not Present", e.toString());
        }
        return connected;
  }
}
