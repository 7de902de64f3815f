/*
 * Keeps the process-wide state behind the public data-collection calls: a lazily built executor,
 * database helper and DBLoader, plus session timing and cached lookups of two optional system
 * components. Each page or event call first runs init, which creates any missing piece under the
 * class lock. The call then wraps its ids and value in a DCEvent and hands it to the executor as
 * an EventRunnable stamped with the current time. deInit tears the executor and loader down and
 * clears the context and helper, so the next call rebuilds them. Upload settings come from an
 * UploadAgentHelper unless the upload service is known to be absent.
 */
package com.ralneza.DataCollect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Util.DBEventHelper;
import com.melrolia.DataCollect.Common.Util.UploadAgentHelper;
import com.melrolia.DataCollect.Common.Util.UserData;
import com.melrolia.DataCollect.Thread.EventRunnable;
import com.melrolia.DataCollect.Thread.Executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataCollectImpl
{
    public static final String TAG = DataCollectImpl.class.getSimpleName();

    private static final boolean ENABLE_DATACOLLECT = true;

    private static Executor m_exeSrv = null;
    /**
     * These are concurrent maps handed out through getEventMap and getTimeMap as the fields
     * themselves, not copies, so every holder of the returned reference sees later changes.
     */
    private static volatile Map<String, Long> m_hEventMap = new ConcurrentHashMap<String, Long>();
    private static volatile Map<Short, Long> m_hTimeMap = new ConcurrentHashMap<Short, Long>();
    private static Context m_hContext = null;
    private static volatile DBEventHelper m_dbHelper = null;
    private static DBLoader m_dbLoader = null;
    /**
     * Strategy and period are read only when init builds a new DBLoader. A change made after the
     * loader exists reaches it only after deInit and another init.
     */
    private static volatile DataConst.SendStrategy m_sStrategy = DataConst.SendStrategy.APP_LAUNCH;
    private static volatile int m_iPeriod = 0;
    /**
     * Session flags: setFirst sets m_bFirst after a gap of more than 30 s, and getFirst consumes
     * it once. m_lLastUpdate is the last time either of them saw.
     */
    private static volatile boolean m_bFirst = true;
    private static volatile long m_lLastUpdate = 0;
    public static final String APPKEY = "DataCollect_AppKey";
    /**
     * Cached lookups: -1 means not yet checked, 0 absent, 1 present. deInit does not reset them,
     * so once a value leaves -1 it holds for the rest of the process.
     */
    private static volatile int sHasAprUploadService = -1;
    private static volatile int sHasDataAgent = -1;

    /**
     * Returns true when the executor and database helper exist; the loader is built too but is not
     * part of the result. iAPKInfo only matters on the call that creates the loader.
     */
    public static boolean init(Context context, int iAPKInfo)
    {
        //initialize sHasDataAgent
        if(null == context) {
            Logger.e(TAG, "init, context == null, iAPKInfo = "+iAPKInfo);
        } else {
            try {
                if (sHasDataAgent == -1) {
                    // This is set to 1 before the lookup, so an exception from the package manager
                    // leaves the feature counted as present.
                    sHasDataAgent = 1;
                    Context hAppContext = context.getApplicationContext();
                    PackageManager pm = hAppContext.getPackageManager();
                    String featureName = "com.ralneza.DataCollect";
                    if (!pm.hasSystemFeature(featureName)) {
                        sHasDataAgent = 0;
                    }
                }
            } catch (Exception e) {

            }
        }

       // The fields are checked once without the lock, then each is re-tested inside it, so
       // concurrent first calls build each piece only once.
       if (m_dbHelper == null || m_exeSrv == null || m_dbLoader == null)
       {
           synchronized (DataCollectImpl.class)
           {
               if (m_hContext == null)
               {
                   // Storing the application context instead of the caller's keeps a short-lived
                   // component out of a static field.
                   m_hContext = context.getApplicationContext();
               }

               if (m_dbHelper == null)
               {
                   m_dbHelper = new DBEventHelper(m_hContext);
               }

               if (m_exeSrv == null)
               {
                   m_exeSrv = new Executor();
                   // A fresh executor is first given an ON_RESUME runnable that carries no event.
                   m_exeSrv.execute(new EventRunnable(null, EventRunnable.EventState.ON_RESUME, System.currentTimeMillis()));
               }

               if(m_dbLoader == null)
               {
                   m_dbLoader = new DBLoader(m_hContext, iAPKInfo);
                   m_dbLoader.init(m_sStrategy, m_iPeriod);
               }
           }
       }

       return (m_exeSrv != null && m_dbHelper != null);
    }

    public static Map<String, Long> getEventMap()
    {
        return m_hEventMap;
    }

    public static Map<Short, Long> getTimeMap()
    {
        return m_hTimeMap;
    }

    public static DBEventHelper getDBHelper()
    {
        return m_dbHelper;
    }

    public static Executor getExecutor()
    {
        return m_exeSrv;
    }

    /**
     * Starts a new session when more than 30 s have passed since the last update. With
     * m_lLastUpdate at 100000, a call at 130001 marks first and generates a new session id, while
     * a call at 130000 only moves the timestamp.
     */
    public static void setFirst(long lCurTime)
    {
        synchronized (DataCollectImpl.class)
        {
            if (lCurTime > m_lLastUpdate + 30 * 1000)
            {
                m_bFirst = true;
                UserData.generateSessionId(m_hContext);
            }

            m_lLastUpdate = lCurTime;
        }
    }

    /**
     * Returns true to just one caller after each setFirst that marked a new session, and clears
     * the flag. Every call, true or not, refreshes the timestamp that setFirst measures against.
     */
    public static boolean getFirst(long lCurTime)
    {
        boolean bRet = false;

        synchronized (DataCollectImpl.class)
        {
            if (m_bFirst)
            {
                m_bFirst = false;
                bRet = true;
            }
            m_lLastUpdate = lCurTime;
        }

        return bRet;
    }

    /**
     * Each teardown has its own try, so a failing executor shutdown still lets the loader be
     * released. Nulling the fields makes the next init rebuild everything; the result is always
     * true.
     */
    public static boolean deInit()
    {
        try
        {
            if (m_exeSrv != null)
            {
                m_exeSrv.deInit();
                m_exeSrv = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            if (m_dbLoader != null)
            {
                m_dbLoader.deInit();
                m_dbLoader = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (m_hContext != null)
        {
            m_hContext = null;
        }

        m_dbHelper = null;
        return true;
    }

    /**
     * Prefers the caller's context and falls back to the stored application context, which is null
     * before init and after deInit.
     */
    public static Context getContext(Context context)
    {
        return (context != null) ? context : m_hContext;
    }

    public static void onResume(Context context, int iContext)
    {
        // init gates every event call: when it returns false, the event is dropped without any log
        // here.
        if (!init(context, 0))
        {
            return;
        }

        // Unlike onPause and the send methods, no session id is set on the resume event.
        DCEvent event = new DCEvent();
        event.setPageId(iContext);

        m_exeSrv.execute(new EventRunnable(event, EventRunnable.EventState.ON_RESUME, System.currentTimeMillis()));
    }

    public static void onPause(Context context, int iContext)
    {
        if (!init(context, 0))
        {
            return;
        }

        DCEvent event = new DCEvent();
        event.setPageId(iContext);
        event.setSessionId(UserData.getSessionId(context));

        m_exeSrv.execute(new EventRunnable(event, EventRunnable.EventState.ON_PAUSE, System.currentTimeMillis()));
    }

    /**
     * init runs first, so a destroy before any other call still builds the executor and loader,
     * only for deInit to release them at once.
     */
    public static void onDestroy(Context context)
    {
        if (!init(context, 0))
        {
            return;
        }

        deInit();
    }

    /**
     * The send methods differ only in the runnable state (ON_NORMAL, ON_BEGIN, ON_END) and, for
     * sendEventDuration, the duration. All of them take the session id from the caller's context.
     */
    public static void sendEvent(Context context, int iContext, int iEvent, String szValue)
    {
        if (!init(context, 0))
        {
            return;
        }

        DCEvent event = new DCEvent();
        event.setPageId(iContext);
        event.setEventId(iEvent);
        event.setDuration(0L);
        event.setValue(szValue);
        event.setSessionId(UserData.getSessionId(context));

        m_exeSrv.execute(new EventRunnable(event, EventRunnable.EventState.ON_NORMAL, System.currentTimeMillis()));
    }

    public static void sendEventBegin(Context context, int iContext, int iEvent, String szValue)
    {
        if (!init(context, 0))
        {
            return;
        }

        DCEvent event = new DCEvent();
        event.setPageId(iContext);
        event.setEventId(iEvent);
        event.setDuration(0L);
        event.setValue(szValue);
        event.setSessionId(UserData.getSessionId(context));

        m_exeSrv.execute(new EventRunnable(event, EventRunnable.EventState.ON_BEGIN, System.currentTimeMillis()));
    }

    public static void sendEventEnd(Context context, int iContext, int iEvent, String szValue)
    {
        if (!init(context, 0))
        {
            return;
        }

        DCEvent event = new DCEvent();
        event.setPageId(iContext);
        event.setEventId(iEvent);
        event.setDuration(0L);
        event.setValue(szValue);
        event.setSessionId(UserData.getSessionId(context));

        m_exeSrv.execute(new EventRunnable(event, EventRunnable.EventState.ON_END, System.currentTimeMillis()));
    }


    /**
     * Queued as ON_NORMAL like sendEvent, carrying lDuration instead of 0.
     */
    public static void sendEventDuration(Context context, int iContext, int iEvent, String szValue, long lDuration)
    {
        if (!init(context, 0))
        {
            return;
        }

        DCEvent event = new DCEvent();
        event.setPageId(iContext);
        event.setEventId(iEvent);
        event.setDuration(lDuration);
        event.setValue(szValue);
        event.setSessionId(UserData.getSessionId(context));

        m_exeSrv.execute(new EventRunnable(event, EventRunnable.EventState.ON_NORMAL, System.currentTimeMillis()));
    }

    /**
     * The app key becomes the iAPKInfo handed to init, so it only takes effect when no DBLoader
     * exists yet.
     */
    public static boolean setAppKey(Context context, int iAppKey)
    {
        return init(context, iAppKey);
    }

    public static void setSendStrategy(DataConst.SendStrategy sStrategy, int iPeriod)
    {
        m_sStrategy = sStrategy;
        m_iPeriod = iPeriod;
    }

    /**
     * Maps the other package's enum by value. Any other constant leaves the strategy unchanged,
     * while the period is still overwritten.
     */
    public static void setSendStrategy(com.melrolia.DataCollect.DataConst.SendStrategy sStrategy, int iPeriod)
    {
        if (sStrategy == com.melrolia.DataCollect.DataConst.SendStrategy.APP_LAUNCH)
        {
            m_sStrategy = DataConst.SendStrategy.APP_LAUNCH;
        }
        else if (sStrategy == com.melrolia.DataCollect.DataConst.SendStrategy.PERIOD)
        {
            m_sStrategy = DataConst.SendStrategy.PERIOD;
        }
        m_iPeriod = iPeriod;
    }

    /**
     * Returns true when the upload service is known to be absent. Otherwise it asks
     * UploadAgentHelper, and the result stays false when no context is stored or the helper
     * throws. A still-unknown lookup counts as present here.
     */
    public static boolean isUserAgreeUpload()
    {
        boolean result = false;

        if(hasNoAprUploadService()) {
            Logger.i(TAG, "isUserAgreeUpload = " + true
                    + " due to no AprUploadService or unknown, sHasAprUploadService = " + sHasAprUploadService);
            result = true;
        } else if(null != m_hContext) {
            try{
            UploadAgentHelper helper = new UploadAgentHelper(m_hContext);
            result = helper.isUserAgreeUpload();
            }catch(Exception e){

            }

        }

        return result;
    }

    /**
     * Mirrors isUserAgreeUpload with the opposite default: false when the service is known to be
     * absent, when no context is stored, or when the helper throws.
     */
    public static boolean isWiFiOnly()
    {
        boolean result = false;

        if(hasNoAprUploadService()) {
            Logger.i(TAG, "isWiFiOnly = " + false
                    + " due to no AprUploadService or unknown, sHasAprUploadService()  = " + sHasAprUploadService);
            result = false;
        } else if(null != m_hContext) {
            try {
                UploadAgentHelper helper = new UploadAgentHelper(m_hContext);
                result = helper.isWifiOnly();
            }catch(Exception e){

            }
        }

        return result;
    }

    /**
     * Returns true only for a cached 0; both 1 and a still-unknown -1 give false.
     */
    private static boolean hasNoAprUploadService() {
        // Check if AprUploadService exists
        // Build.VERSION.SDK_INT = 24 is Version 7.0
        try {
            if (sHasAprUploadService == -1) {
                // The result is cached. Once the package manager is at hand it is set to 1, and it
                // drops to 0 only when both package lookups throw.
                String aprPackageNameMelrolia = "com.melrolia.AprUploadService";
                String aprPackageNameRalneza = "com.ralneza.AprUploadService";
                Context hAppContext = m_hContext.getApplicationContext();
                PackageManager pm = hAppContext.getPackageManager();
                sHasAprUploadService = 1;

                try {
                    // getInstallerPackageName throws for a package that is not installed, so a
                    // normal return counts as found. Which name is tried first depends on the SDK
                    // level.
                    pm.getInstallerPackageName((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? aprPackageNameMelrolia : aprPackageNameRalneza);
                } catch (Exception e) {
                    try {
                        pm.getInstallerPackageName((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? aprPackageNameRalneza : aprPackageNameMelrolia);
                    } catch (Exception e2) {
                        sHasAprUploadService = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "hasNoAprUploadService(), " + e.toString());
        }

        // An exception in the outer try, as with no context before init or after deInit, leaves
        // the value unknown, so a later call looks again.
        return (0 == sHasAprUploadService);
    }
 }
