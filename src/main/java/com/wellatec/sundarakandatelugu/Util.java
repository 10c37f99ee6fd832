/*
 * Checks connectivity and shows alerts chosen by code; isOnline is false when there is no active
 * network or it is not connected, as the offline test forces.
 */
package com.wellatec.sundarakandatelugu;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Util {

	static final int ALERT_NO_NETWORK = 1;

	static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Codes other than ALERT_NO_NETWORK show nothing.
	 */
	static void showAlert(Context context, int alert) {
		if (alert == ALERT_NO_NETWORK) {
			new AlertDialog.Builder(context).setMessage(R.string.no_network)
					.setPositiveButton(android.R.string.ok, null).show();
		}
	}
}
