// Stand-in for the Flurry analytics SDK: writes each session start/end and event to the log; sends nothing.
package com.flurry.android;

import java.util.Map;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void onStartSession(final Context pContext, final String pApiKey) {
		Log.i(FlurryAgent.TAG, "session start: " + pContext.getClass().getSimpleName());
	}

	public static void onEndSession(final Context pContext) {
		Log.i(FlurryAgent.TAG, "session end: " + pContext.getClass().getSimpleName());
	}

	public static void logEvent(final String pEventId) {
		Log.i(FlurryAgent.TAG, "event " + pEventId);
	}

	public static void logEvent(final String pEventId, final Map<String, String> pParameters) {
		Log.i(FlurryAgent.TAG, "event " + pEventId + " " + pParameters);
	}
}
