package com.ralneza.DataCollect;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;

import com.melrolia.DataCollect.Cmd.Body.PktBody_ConnectServer;
import com.melrolia.DataCollect.Cmd.Body.PktBody_GetConfig;
import com.melrolia.DataCollect.Cmd.Body.PktBody_SendData;
import com.melrolia.DataCollect.Cmd.ConfigData;
import com.melrolia.DataCollect.Cmd.DBObject;
import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Cmd.DCEventSet;
import com.melrolia.DataCollect.Cmd.DCPhoneEvent;
import com.melrolia.DataCollect.Cmd.Packet;
import com.melrolia.DataCollect.Cmd.PktHeader_ACP;
import com.melrolia.DataCollect.Cmd.PktHeader_FPP;
import com.melrolia.DataCollect.Cmd.PktFormat;
import com.melrolia.DataCollect.Common.Const;
import com.melrolia.DataCollect.Common.Crypt.CryptObject;
import com.melrolia.DataCollect.Common.Crypt.CryptSyn;
import com.melrolia.DataCollect.Common.IComplete;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Util.GetPhoneProp;
import com.melrolia.DataCollect.Common.Util.PktStream;
import com.melrolia.DataCollect.Common.Util.UserData;
import com.melrolia.DataCollect.Thread.Executor;
import com.melrolia.DataCollect.Thread.JRunnable;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.avro.generic.GenericData;

public class DBLoader implements IComplete {
    public static final String TAG = DBLoader.class.getSimpleName();
    public static final String APPKEY = "DataCollect_AppKey";

    public static final int APPKEY_SHIF = 16;
    
    private Thread m_thdUpload = null;
    private PktDispatcher m_pktDispatcher = null;
    private Context m_hContext = null;
    private Timer m_timerSend = null;
    private volatile boolean m_bRun = false;
    private int m_iTotal = 0;
    /**
     * Each DBLoader keeps its own pending maps, which its sendData clears. m_lSeq is static and
     * shared by every instance so that sequence numbers stay unique across instances. It starts at
     * the current time in milliseconds.
     */
    private volatile Map<Long, Long[]> m_hMap = new ConcurrentHashMap<Long, Long[]>();
    private volatile Map<Long, Boolean[]> m_hCmpMap = new ConcurrentHashMap<Long, Boolean[]>();
    private static long m_lSeq = System.currentTimeMillis();
    private byte[] m_byKey = null;
    private long m_lCSSeq = 0;
    private long m_lGCSeq = 0;
    private long m_lDSSeq = 0;
    private UUID m_UUID = UUID.randomUUID();
    private int m_iAPKInfo = 0;
    private int m_iNetStatus = 0;

    public DBLoader(Context context, int iAPKInfo) {

        m_hContext = context;
        m_UUID = UserData.getUserID(context);
        
        try {
            ApplicationInfo appInfo = m_hContext.getPackageManager().
                    getApplicationInfo(m_hContext.getPackageName(), PackageManager.GET_META_DATA);
            // An explicit app key argument takes precedence. A value of 0 means the key is read
            // from manifest metadata, and if that lookup fails the argument is used as given.
            m_iAPKInfo = (iAPKInfo == 0) ? appInfo.metaData.getInt(APPKEY, 0) : iAPKInfo;
        } catch (Exception e) {
            m_iAPKInfo = iAPKInfo;
        }
        permissionNotification(context);
    }

    public void init(DataConst.SendStrategy sStrategy, int iPeriod) {
        m_pktDispatcher = new PktDispatcher(this, m_iAPKInfo);

        if (sStrategy == DataConst.SendStrategy.APP_LAUNCH) {
            Logger.i(TAG, "init(), " + "SendStrategy.APP_LAUNCH, "
                    + "APK Info = " + m_iAPKInfo);
            start();
        } else if (sStrategy == DataConst.SendStrategy.PERIOD) {
            Logger.i(TAG, "init(), " + "SendStrategy.PERIOD, "
                    + "APK Info = " + m_iAPKInfo);
            m_timerSend = new Timer();
            // The period is given in hours and converted to milliseconds. For example, 6 hours
            // gives 21,600,000 ms. The first run starts immediately.
            m_timerSend.schedule(new SendTask(), 0, iPeriod * 3600000L);
        }
    }

    public void start() {
        Logger.i(TAG, "start() = " + m_bRun + ", "
                + "APK Info = " + m_iAPKInfo);
        // m_bRun guards against starting two worker threads. Every exit path of the run resets it
        // to false, so the next timer tick can start again.
        if (m_bRun == false) {
            m_bRun = true;

            if (m_thdUpload != null) {
                m_thdUpload.interrupt();
                m_thdUpload = null;
            }

            m_thdUpload = new Thread(m_runUpload);
            m_thdUpload.start();
        }
    }

    public void deInit() {
        Logger.i(TAG, "deInit(), " + "APK Info = " + m_iAPKInfo);

        try {
            if (null != m_timerSend) {
                m_timerSend.cancel();
                m_timerSend = null;
            }
        } catch (Exception e) {
        }

        if (m_pktDispatcher != null) {
            m_pktDispatcher.deInit();
            m_pktDispatcher = null;
        }

        if (m_thdUpload != null) {
            m_thdUpload.interrupt();
            m_thdUpload = null;
        }

        if (m_runUpload != null) {
            m_runUpload.deInit();
        }
    }

    public class SendTask extends TimerTask {

        @Override
        public void run() {
            Logger.i(TAG, "SendTask::run(), APK Info = " + m_iAPKInfo);
            start();
        }
    }

    private void initFPPHead(Packet packet, int iIdFun, long lSeqNo, int iPartNo, int iTotal, int iStatus) {
        packet.m_pktHeader.m_iLenPktHead = PktHeader_FPP.getSize();
        packet.m_pktHeader.m_iVerProtocol = 226;
        packet.m_pktHeader.m_lSeqNo = lSeqNo;
        packet.m_pktHeader.m_iPartNo = iPartNo;
        packet.m_pktHeader.m_iTotalNo = iTotal;
        packet.m_pktHeader.m_iStatusInfo = iStatus;
        packet.m_pktHeader.m_iIdFun = iIdFun;
        packet.m_pktHeader.m_lpfnCompl = 0;
        packet.m_pktHeader.m_lpfnCompl2 = 1;
        packet.m_pktHeader.m_iLenPkt = 0;
    }

    private void initACPHead(PktBody_SendData pktBody) {
        PktHeader_ACP pktHead = pktBody.m_pktHeader;
        // The length is taken from the body before the header fields below are set.
        pktHead.m_iLenPkt = pktBody.getSize();
        pktHead.m_iLenPktHead = PktHeader_ACP.getSize();
        pktHead.m_iAPKInfo = m_iAPKInfo;
        pktHead.m_iCmdID = 2;
        pktHead.m_byIMEI = new byte[PktFormat.BYTE_COUNT_IMEI];
        pktHead.m_lTimestampGen = System.currentTimeMillis();
        pktHead.m_lTimestampSnt = 0;
        // version code of the host package
        try {
            PackageInfo pkinfo = m_hContext.getPackageManager().getPackageInfo(m_hContext.getPackageName(), 0);
            pktHead.m_iReserved1 = pkinfo.versionCode;
        } catch (Exception e) {
            pktHead.m_iReserved1 = 0;
        }
        pktHead.m_iReserved2 = 0;
        pktHead.m_iReserved3 = 0;
        pktHead.m_iReserved4 = 0;
    }

    private void connectServer() {
        Logger.i(TAG, "connectServer(), " + "APK Info = " + m_iAPKInfo);
        CryptSyn synCrypt = new CryptSyn();

        try {
            synCrypt.init(CryptSyn.EJ_AES_256);
            m_byKey = synCrypt.getKey();

            PktBody_ConnectServer pktBody = new PktBody_ConnectServer(m_byKey);
            Packet packet = new Packet(m_UUID, pktBody);

            m_lCSSeq = m_lSeq++;
            initFPPHead(packet, 50334721, m_lCSSeq, 1, 1, 1); // FPP

            m_pktDispatcher.insertPkt(packet);
        } catch (Exception e) {
            Logger.e(TAG, "connectServer() Exception = " + e);
            e.printStackTrace();
            hdlrTerminated();
        }
    }

    private void getConfig() {
        PktBody_GetConfig pktBody = new PktBody_GetConfig(m_hContext);
        Packet packet = new Packet(m_UUID, pktBody);

        m_lGCSeq = m_lSeq++;
        initFPPHead(packet, 50334723, m_lGCSeq, 1, 1, 1); // FPP

        m_pktDispatcher.insertPkt(packet);
    }

    /**
     * Both maps are cleared at the start of each send, so acknowledgements still pending from an
     * earlier run are dropped. With no events, one set is still sent that holds only the phone
     * information and an empty event array.
     */
    private void sendData(DCEvent[] events) {
        int iSize = (null == events) ? 0 : events.length;

        m_hMap.clear();
        m_hCmpMap.clear();

        if (iSize == 0) {
            DCEventSet pkt = new DCEventSet();
            pkt.setDCVersion(BuildConfig.VERSION_CODE_NAME);
            pkt.setAPKInfo(m_iAPKInfo);
            pkt.setPackageVersion(GetPhoneProp.getPackageVersion(m_hContext));
            pkt.mDCEvents = new GenericData.Array(0, pkt.getSchema().getField("mDCEvents").schema());
            pkt.mDCPhoneEvent = new DCPhoneEvent();

            GetPhoneProp.updatePhoneEvent(m_hContext, pkt.mDCPhoneEvent, m_iNetStatus);

            byte[] byResult = PktStream.getBytesFromEventSet(pkt);
            if (null != byResult) {
                sendData(byResult, new Long[]{});
            }

            return;
        }

        DCEventSet pktfirst = null;

        // events are sent in sets of at most 100
        for (int i = 0; i < iSize; i += 100) {
            int iMax = (i + 100 > iSize) ? (iSize - i) : 100;
            Long[] lTable = new Long[iMax];
            DCEventSet pkt = new DCEventSet();
            pkt.setDCVersion(BuildConfig.VERSION_CODE_NAME);
            pkt.setAPKInfo(m_iAPKInfo);
            pkt.setPackageVersion(GetPhoneProp.getPackageVersion(m_hContext));
            pkt.mDCEvents = new GenericData.Array(iMax, pkt.getSchema().getField("mDCEvents").schema());

            for (int j = 0; j < iMax; j++) {
                pkt.mDCEvents.add(events[i + j]);
                lTable[j] = events[i + j].Index;
            }

            if (i == 0) {
                pkt.mDCPhoneEvent = new DCPhoneEvent();

                GetPhoneProp.updatePhoneEvent(m_hContext, pkt.mDCPhoneEvent, m_iNetStatus);

                pktfirst = pkt;
            } else {
                pkt.mDCPhoneEvent = new DCPhoneEvent();
                GetPhoneProp.copyPhoneEvent(pkt.mDCPhoneEvent,
                        (pktfirst == null) ? null : pktfirst.mDCPhoneEvent);
            }

            byte[] byResult = PktStream.getBytesFromEventSet(pkt);

            if (null != byResult) {
                sendData(byResult, lTable);
            }
        }
    }

    /**
     * Splits the payload into ceil(length / MAX_LEN) segments that share one sequence number and
     * are told apart by a 1-based part number. For example, if MAX_LEN were 1000, a 2500-byte
     * payload would give 3 segments of 1000, 1000 and 500 bytes. An empty payload gives zero
     * segments, so its entries are stored but no packet is queued.
     */
    private long sendData(byte[] byData, Long[] lTable) {
        int iSeg = byData.length / PktBody_SendData.MAX_LEN;
        iSeg += ((byData.length % PktBody_SendData.MAX_LEN) > 0) ? 1 : 0;
        long lSeq = m_lSeq++;
        Boolean[] bTable = new Boolean[iSeg];

        m_hMap.put(lSeq, lTable);
        Logger.debug("pack", lSeq, 0, 0, 0, lTable, "");

        for (int i = 0; i < iSeg; i++) {
            bTable[i] = false;
        }

        // The per-part acknowledgement table must be registered before any packet is queued,
        // because an acknowledgement can arrive on another thread while this loop is still
        // running.
        m_hCmpMap.put(lSeq, bTable);

        Logger.i(TAG, "sendData() lSeq = " + lSeq + ", iSeg = " + iSeg);

        for (int i = 0; i < iSeg; i++) {
            // Only the last segment can be shorter than MAX_LEN, and only when the length is not
            // an exact multiple of it. Every other segment is a full MAX_LEN slice.
            byte[] byResult = ((i + 1 >= iSeg)
                    && (byData.length % PktBody_SendData.MAX_LEN != 0))
                    ? Arrays.copyOfRange(byData,
                    i * PktBody_SendData.MAX_LEN, (i * PktBody_SendData.MAX_LEN)
                            + (byData.length % PktBody_SendData.MAX_LEN))
                    : Arrays.copyOfRange(byData, i * PktBody_SendData.MAX_LEN,
                    (i + 1) * PktBody_SendData.MAX_LEN);

            PktBody_SendData pktBody = new PktBody_SendData(byResult);
            initACPHead(pktBody); // ACP
            Packet packet = new Packet(m_UUID, pktBody);

            initFPPHead(packet, 67111939, lSeq, i + 1, iSeg, 1); // FPP

            m_pktDispatcher.insertPkt(packet);
        }

        return lSeq;
    }

    private void disconnectServer() {
        Logger.i(TAG, "disconnectServer, " + "APK Info = " + m_iAPKInfo);
        Packet packet = new Packet(m_UUID, null);

        m_lDSSeq = m_lSeq++;
        initFPPHead(packet, 50334722, m_lDSSeq, 1, 1, 1); // FPP
        m_pktDispatcher.insertPkt(packet);
    }

    @Override
    public void onComplete(Object objCmd) {
        DBObject obj = (DBObject) objCmd;

        try {
            // Replies are routed by sequence number. The connect, get-config and disconnect
            // numbers are reset to 0 once handled, so later replies fall through to the data
            // handler. A sequence number of DBObject.TERMINATED marks a terminated transfer.
            if (obj.m_lSeqNo == m_lCSSeq) {
                hdlrConnectServer(obj);
            } else if (obj.m_lSeqNo == m_lGCSeq) {
                hdlrGetConfig(obj);
            } else if (obj.m_lSeqNo == m_lDSSeq) {
                hdlrDisconnectServer(obj);
            } else if (obj.m_lSeqNo == DBObject.TERMINATED) {
                hdlrTerminated();
            } else {
                hdlrSendData(obj);
            }
        } catch (Exception e) {
            Logger.e(TAG, "onComplete, APK Info = " + m_iAPKInfo + ", " + "Exception = " + e.toString());
            e.printStackTrace();
        }
    }

    private void hdlrConnectServer(DBObject objParam) {
        Logger.i(TAG, "hdlrConnectServer, " + "APK Info = " + m_iAPKInfo);
        // Both the in-memory key and the stored copy are set, so a later run can reuse the key
        // without connecting again.
        CryptObject.getInstance().setAESKey(m_UUID, m_byKey);
        UserData.setKey(m_hContext, m_byKey);

        m_lCSSeq = 0;

        Logger.debug("connect ack", objParam.m_lSeqNo, objParam.m_iPartNo,
                objParam.m_iTotalNo, objParam.m_iPktSize, null, objParam.m_szStatus);

        UserData.setLastSendTime(m_hContext, System.currentTimeMillis());

        if (UserData.getExpired(m_hContext) && Const.EXIT_MECH) {
            getConfig();
        }
    }

    private void hdlrGetConfig(DBObject objParam) {
        byte[] byData = objParam.m_byBody;
        LinkedList<ConfigData> lstConfig = new LinkedList<ConfigData>();

        try {
            // The config body is a run of records, each starting with its own 4-byte total length.
            // A length of zero or less ends parsing, so a bad length cannot loop forever.
            for (int iShift = 0; iShift < byData.length; ) {
                int iLen = (int) PktStream.byteArrayToVal(Arrays.copyOfRange(byData, iShift, iShift + 4));
                if (iLen <= 0) {
                    break;
                }
                lstConfig.add(new ConfigData(Arrays.copyOfRange(byData, iShift, iShift + iLen)));
                iShift += iLen;
            }
            for (int i = 0; i < lstConfig.size(); i++) {
                ConfigData cdData = lstConfig.get(i);
                switch (cdData.m_iKey) {
                    // Key 501 sets the expiry and key 2001 sets the upload-enable flag. Other keys
                    // are ignored. A value that is not a number throws, and any entries after it
                    // in the list are skipped.
                    case 501:
                        Logger.i(TAG, "hdlrGetConfig, " + "EXPIRED_TIME = " + cdData.m_szValue);
                        UserData.setExpired(m_hContext, Integer.parseInt(cdData.m_szValue));
                        break;
                    case 2001:
                        Logger.i(TAG, "hdlrGetConfig, " + "UPLOAD_ENABLE = " + cdData.m_szValue);
                        UserData.setEnable(m_hContext, Integer.parseInt(cdData.m_szValue));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "hdlrGetConfig() Exception = " + e);
            e.printStackTrace();
        }

        Logger.debug("getconfig ack", objParam.m_lSeqNo, objParam.m_iPartNo,
                objParam.m_iTotalNo, objParam.m_iPktSize, null, objParam.m_szStatus);

        m_lGCSeq = 0;

        // When the server disables upload, the dispatcher is dropped and the stored key is
        // cleared, so the next run has to connect again.
        if (UserData.getEnable(m_hContext) == false) {
            if (m_pktDispatcher != null) {
                m_pktDispatcher.deInit();
                m_pktDispatcher = null;
            }

            CryptObject.getInstance().clearAESKey(m_UUID);
            UserData.setKey(m_hContext, null);

            m_bRun = false;
        }
    }

    private void hdlrSendData(DBObject objParam) {
        Boolean[] bResult = m_hCmpMap.get(objParam.m_lSeqNo);

        if (bResult == null) {
            return;
        }

        Logger.debug("senddata ack", objParam.m_lSeqNo, objParam.m_iPartNo,
                objParam.m_iTotalNo, objParam.m_iPktSize, null, objParam.m_szStatus);

        // Assumes m_iPartNo is 1-based and no larger than the segment count recorded for this
        // sequence. A part number outside that range throws, and the exception is caught and
        // logged in onComplete.
        bResult[objParam.m_iPartNo - 1] = true;

        boolean bPass = true;
        for (int i = 0; i < bResult.length; i++) {
            if (!bResult[i]) {
                bPass = false;
            }
        }

        // Database rows are deleted only after every segment of a set is acknowledged. A set that
        // is only partly acknowledged keeps its rows, so they are sent again on a later run.
        if (bPass) {
            m_hCmpMap.remove(objParam.m_lSeqNo);
            Long[] lResult = m_hMap.remove(objParam.m_lSeqNo);

            if (lResult == null) {
                return;
            }

            for (int i = 0; i < lResult.length; i++) {
                try {
                    Executor executor = DataCollectImpl.getExecutor();
                    if (executor != null) {
                        executor.execute(new DeleteDbItemThread(lResult[i]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // m_iTotal counts rows still waiting for acknowledgement. Once it drops to zero or
                // below, the session is closed with a disconnect packet.
                m_iTotal--;
            }
        }

        Logger.i(TAG, "hdlrSendData, m_iTotal = " + m_iTotal + ", APK Info = " + m_iAPKInfo);

        if (m_iTotal <= 0) {
            disconnectServer();
        }
    }

    private void hdlrDisconnectServer(DBObject objParam) {
        Logger.i(TAG, "hdlrDisconnectServer, " + "APK Info = " + m_iAPKInfo);

        if (m_pktDispatcher != null) {
            m_pktDispatcher.deInit();
        }

        CryptObject.getInstance().clearAESKey(m_UUID);
        UserData.setKey(m_hContext, null);

        Logger.debug("disconnect ack", objParam.m_lSeqNo, objParam.m_iPartNo,
                objParam.m_iTotalNo, objParam.m_iPktSize, null, objParam.m_szStatus);

        m_bRun = false;
    }

    private void hdlrTerminated() {
        Logger.i(TAG, "hdlrTerminated, " + "APK Info = " + m_iAPKInfo);

        if (m_pktDispatcher != null) {
            m_pktDispatcher.deInit();
        }

        Logger.debug("terminated");

        m_bRun = false;
    }

    private JRunnable m_runUpload = new JRunnable(TAG) {

        @Override
        public void preProcess() {
            Logger.i(TAG, "m_runUpload starting... "
                    + ", APP Info = " + m_iAPKInfo);

            m_iNetStatus = GetPhoneProp.getMobileType(m_hContext);
            Logger.i(TAG, "m_iNetStatus = " + m_iNetStatus);

            // A network type of -1 ends the run before the database is read.
            if(m_iNetStatus == -1){
              m_bRun = false;
              return;
            }

            m_iTotal = DataCollectImpl.getDBHelper().getDBSize();
            // m_iTotal is reset to the number of events actually read, which can differ from the
            // row count reported by the database.
            DCEvent[] events = DataCollectImpl.getDBHelper().readFromDB(0, m_iTotal);
            m_iTotal = (events == null) ? 0 : events.length;

            Logger.i(TAG, "m_iTotal = " + m_iTotal + ", "
                    + " APP Info = " + m_iAPKInfo);

            if (!DataCollectImpl.isUserAgreeUpload()) {
                m_bRun = false;
                return;
            }

            if (DataCollectImpl.isWiFiOnly() && (m_iNetStatus != ConnectivityManager.TYPE_WIFI)) {
                m_bRun = false;
                return;
            }

            // send when enough events are queued or a day has passed since the last send
            if (((m_iTotal >= 20) || (UserData.getLastSendTime(m_hContext)
                    + 86400000L < System.currentTimeMillis()))
                    && (UserData.getEnable(m_hContext) || UserData.getExpired(m_hContext))) {
                if (m_pktDispatcher != null) {
                    m_pktDispatcher.init(m_hContext);

                    // A stored key lets the run skip the connect exchange. Without one, the
                    // connect packet is queued before the data packets, so it goes out first.
                    byte[] byKey = UserData.getKey(m_hContext);
                    if (null == byKey) { connectServer(); }
                    else { CryptObject.getInstance().setAESKey(m_UUID, byKey); }

                    try{
                        sendData(events);
                    } catch(Exception e){
                        e.printStackTrace();
                        Logger.e(TAG, "sendData(), APP Info = " + m_iAPKInfo
                                + ", Exception = " + e);
                        hdlrTerminated();
                    }
                } else {
                    m_bRun = false;
                }
            } else {
                m_bRun = false;
            }
        }

        @Override
        public void mainProcess() {
            Logger.i(TAG, "m_runUpload mainProcess..."
                    + ",  APP Info = " + m_iAPKInfo);
            // mainProcess tears down the worker as soon as it runs. This suggests preProcess is
            // where the work is queued, while acknowledgements arrive later through onComplete.
            deInit();
        }

        @Override
        public void postProcess() {
            Logger.i(TAG, "m_runUpload terminated..."
                    + ",  APP Info = " + m_iAPKInfo);
        }
    };

    private static final int PERMISSION_NOTIFICATION_ID = 66666;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void permissionNotification(Context context) {

        // The runtime permission prompt applies only from Android M onward. Earlier versions
        // return without posting a notification.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        Intent intent = new Intent(context, com.ralneza.DataCollect.Permission.PermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // If PermissionActivity resolves in this package neither time, no notification is
        // posted.
        boolean bExist = (intent.resolveActivityInfo(context.getPackageManager(), 0) != null);
        if (bExist == false) {
            intent = new Intent(context, com.ralneza.DataCollect.Permission.PermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            if (intent.resolveActivityInfo(context.getPackageManager(), 0) == null) {
                Logger.w(TAG, "permissionNotification() Activivty doesn't exist!");
                return;
            }
        }
        if (com.ralneza.DataCollect.Permission.PermissionActivity.isGetAllPermissions(context))
        {
            return;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Resources res = context.getResources();
        ApplicationInfo info = context.getApplicationInfo();
        String szPkgName = context.getPackageName();

        int iResTitle = res.getIdentifier("datacollect_on_notification_title", "string", szPkgName);
        int iResText = res.getIdentifier("datacollect_on_notification_content", "string", szPkgName);
        int iResIcon = (info != null) ? (info.icon) : 0;

        String strTitle = null;
        String strText = null;
        String strAppName = "App";
        try {
            strAppName = (info != null) ? res.getString(info.labelRes) : "App";
        } catch (Resources.NotFoundException e) {
            strAppName = "App";
        }

        // If either string resource is missing, fixed English text is used instead.
        try {
            strTitle = res.getString(iResTitle, strAppName);
            strText = res.getString(iResText);
        } catch (Resources.NotFoundException e) {
            strTitle = strAppName + " requires permissions";
            strText = "Tap to allow";
        }

        Notification.Builder noteBuilder = new Notification.Builder(context);
        noteBuilder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(strTitle)
                .setContentText(strText)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager noteMgr = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        noteMgr.notify(PERMISSION_NOTIFICATION_ID, noteBuilder.build());
    }

    class DeleteDbItemThread implements Runnable {

        private long lIndex;

        public DeleteDbItemThread(long index) {
            lIndex = index;
        }

        public void run() {
            try{
                DataCollectImpl.getDBHelper().deleteFromDB(lIndex, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
