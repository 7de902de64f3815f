package com.ralneza.DataCollect;

import android.content.Context;

import com.melrolia.DataCollect.Common.Logger;

/**
 * The class serves the purpose to provide an interface for the App to collect his data.</br>
 */
public class DataCollect
{
	public static final String TAG = DataCollect.class.getSimpleName();

    /**
     * Set Id of page where onResume is called.
     * 
     * @param context the context of the caller
     * @param iContext the id of page where onResume is called
     * @see #onPause(Context, int)
     */
	public static void onResume(Context context, int iContext)
	{
		// Every call here goes through DataCollectImpl, which lazily initialises itself from the
		// given context on first use.
		DataCollectImpl.onResume(context, iContext);
	}

    /**
     * Set Id of page where onPause is called.
     * 
     * @param context the context of the caller
     * @param iContext the id of page where onPause is called
     * @see #onResume(Context, int)
     */
	public static void onPause(Context context, int iContext)
	{
		DataCollectImpl.onPause(context, iContext);
	}

    /**
     * Before the program shuts down, this method releases the object.
     * 
     * @param context the context of the caller
     */
	public static void onDestroy(Context context)
	{
		// DataCollectImpl.onDestroy still calls init first, so with a non-null context everything
		// is set up and then torn down again.
		DataCollectImpl.onDestroy(context);
	}

    /**
     * Interface is provided to allow APP to record the data.
     * 
     * @param context the context of the caller
     * @param iContext id of page
     * @param iEvent id of event
     * @param szValue the value corresponding to a key
     * @see #sendEventBegin(Context, int, int, String)
     * @see #sendEventEnd(Context, int, int, String)
     */
	public static void sendEvent(Context context, int iContext, int iEvent, String szValue)
	{
		DataCollectImpl.sendEvent(context, iContext, iEvent, szValue);
	}

    /**
     * Interface is provided to allow APP to record the starting point of an event.</br>
     * 
     * @param context the context of the caller
     * @param iContext id of page
     * @param iEvent id of event
     * @param szValue the value corresponding to a key
     * @see #sendEvent(Context, int, int, String) 
     * @see #sendEventEnd(Context, int, int, String)
     */
	public static void sendEventBegin(Context context, int iContext, int iEvent, String szValue)
	{
		DataCollectImpl.sendEventBegin(context, iContext, iEvent, szValue);
	}

    /**
     * Interface is provided to allow APP to record the ending point of an event.</br>
     * 
     * @param context the context of the caller
     * @param iContext id of page
     * @param iEvent id of event
     * @param szValue the value corresponding to a key
     * @see #sendEvent(Context, int, int, String) 
     * @see #sendEventBegin(Context, int, int, String)
     */
	public static void sendEventEnd(Context context, int iContext, int iEvent, String szValue)
	{
		DataCollectImpl.sendEventEnd(context, iContext, iEvent, szValue);
	}

    /**
     * Interface is provided to allow APP to record the key-value and related time of an event.</br>
     * 
     * @param context the context of the caller
     * @param iContext id of page
     * @param iEvent id of event
     * @param szValue the value corresponding to a key
     * @param lDuration the duration of an event
     */
	public static void sendEventDuration(Context context, int iContext, int iEvent, String szValue, long lDuration)
	{
		DataCollectImpl.sendEventDuration(context, iContext, iEvent, szValue, lDuration);
	}


    /**
     * Checks whether the data reaches the size limit of 10240 bytes.
     * 
     * @param byData the data to check
     * @return {@code true} if the data is too large
     */
	public static boolean Assert(byte[] byData)
	{
		boolean bRet = false;
		// Inclusive limit: an array of exactly 10 * 1024 = 10240 bytes already counts as too
		// large, so the largest accepted size is 10239 bytes.
		if (byData.length >= 10 * 1024)
		{
			bRet = true;
			Logger.w(TAG, "Event or value can't over than 10240 bytes");
		}

		return bRet;
	}

    /**
     * Get the API version.
     * 
     * @return API version number
     */
	public static int getVersion()
	{
		return BuildConfig.VERSION_CODE;
	}

    /**
     * Low Frequency Activation, once installed or after phones boots/reboots, this API should be called to register, activate DC service.<br>
     * 
     * @param context context of application
     */
	public static void handleLowFrequceny(Context context)
	{
		// Passes 0 as the APK info, the same value every event entry point uses, so calling this
		// first does not change what later init calls would set up.
		DataCollectImpl.init(context, 0);
	}

}
