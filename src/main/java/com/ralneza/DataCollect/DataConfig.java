package com.ralneza.DataCollect;

import android.content.Context;

import com.melrolia.DataCollect.Common.Logger;

/**
 * The class serves the purpose to provide an interface for the App to configure configuration.<br>
 */
public class DataConfig
{
    public static final String TAG = DataConfig.class.getSimpleName();
    /**
     * Max size of the database in bytes, 90% of the configured size.
     */
    private static long sMaxDataBaseSize = 235929L;

    /**
     * This variable is used to control fix flow quota to using under the uploading.
     * Here is used to set the quota threshold level
     */
    private static int sRestrictionFlowQuota = 128 * 1024;//128KB
    /**
     * This variable is used to control whether have fix flow quota.
     */
    private static boolean sEnableFixQuota = false;

    /*
      Return max size of database in bytes.
     */
    public static long getMaxDataBaseSize(){
        return sMaxDataBaseSize;
    }

    /**
     * This API is used to set the maximum storage size of data base.
     * 90% of the given size is used.
     *
     * @param size The max storage size of whole data base. The unit is KB.<br>
     */
    public static void setMaxDataBaseSize(int size){
        // Computed in float, then truncated. For example, size 100 gives 100 * 1024 * 0.9 = 92160.
        // The int product overflows for sizes above about 2 million KB.
        sMaxDataBaseSize = (long)(size*1024*0.9F);
    }

    /**
     * The program provide an interface to get threshold quota of fix flow,
     * the interface is used to debug whether the program working correctly.
     *
     */
    public  static long getRestrictionFlowQuota(){
        return sRestrictionFlowQuota;
    }

    /**
     * The program provide an interface to set threshold quota of fix flow,
     * the fix flow will be fixed by setting value.
     *
     * @param flowQuota The max flow quota can be used to upload data.<br>
     * The unit is KB.<br>
     * Default value is 128KB
     */
    public static void setRestrictionFlowQuota(int flowQuota){
        // Stored in bytes. For example, 128 gives 131072. The int product overflows above 2097151
        // KB.
        sRestrictionFlowQuota = flowQuota*1024;
    }

    public static boolean getEnableFixedFlowQuota(){
        Logger.i(TAG, "getEnableFixedFlowQuota = "+sEnableFixQuota);
        return sEnableFixQuota;
    }

    public static void setEnableFixQuota(boolean enable){
        Logger.i(TAG, "setEnableFixQuota = "+enable);
        sEnableFixQuota = enable;
    }

    /**
     * Set AppKey of the APK.
     * 
     * @param context context of the APK
     * @param iAppKey the key of the APK
     */
    public static void setAppKey(Context context, int iAppKey)
    {
        if (!DataCollectImpl.setAppKey(context, iAppKey))
        {
            Logger.w(TAG, "setAppKey() failed...");
        }
    }

    /**
     * The API is used to set the strategy, period of sending data.
     * 
     * @param sStrategy data sending strategy<br>
     * @param iPeriod This param is valid only when {@code SendStrategy.PERIOD} is set.<br>
     */
    public static void setSendStrategy(DataConst.SendStrategy sStrategy, int iPeriod)
    {
        DataCollectImpl.setSendStrategy(sStrategy, iPeriod);
    }

    /**
     * The API is used to set the strategy, period of sending data.
     * 
     * @param sStrategy data sending strategy<br>
     * @param iPeriod This param is valid only when {@code SendStrategy.PERIOD} is set.<br>
     */
    public static void setSendStrategy(com.melrolia.DataCollect.DataConst.SendStrategy sStrategy, int iPeriod)
    {
        DataCollectImpl.setSendStrategy(sStrategy, iPeriod);
    }
    
    /**
     * Method is used to turn on/off the debug mode.
     * 
     * @param context the context of application
     * @param bDebug {@code true} to turn on the Log, otherwise {@code false}
     */
    public static void setDebug(Context context, boolean bDebug)
    {
        Logger.setDebug(context, bDebug);
    }
}
