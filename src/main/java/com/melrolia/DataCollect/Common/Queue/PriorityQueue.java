/*
 * Holds pending items in ten FIFO lists indexed by priority, and serves index 0 first, subject to
 * retry timing. insert appends to a level. removeFirst and removeAll look only at the lowest-index
 * non-empty level and return the entries whose due time has passed. They update each returned
 * entry's send time and retry count, and remove it once it may be dropped or has reached its retry
 * limit; at the limit the completion handler receives a TERMINATED DBObject. delete removes one
 * entry that matches given packet attributes. The synchronized methods also take a one-permit
 * semaphore, which clear takes on its own.
 */
package com.melrolia.DataCollect.Common.Queue;

import com.melrolia.DataCollect.Cmd.DBObject;
import com.melrolia.DataCollect.Common.IComplete;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.PQAttr;
import com.melrolia.DataCollect.Common.PQObject;
import com.melrolia.DataCollect.Common.PktAttr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

public class PriorityQueue {

    protected static final int MAX_PRIORITY = 10;

    protected static final int INT_SHIFT    = 16;

    protected static final int ELM_REMOVE_FAIL = -1;

    protected ArrayList<LinkedList<PQObject>> m_lstObj = new ArrayList<LinkedList<PQObject>>();

    /**
     * Fair single permit, acquired uninterruptibly and released in finally around each change to
     * the lists.
     */
    protected final Semaphore m_smRun = new Semaphore(1, true);

    /**
     * May be null, in which case entries that reach their retry limit are removed without notice.
     */
    protected IComplete m_hdlrCompl = null;

    public PriorityQueue(IComplete hdlrCompl) {
        m_hdlrCompl = hdlrCompl;
        for (int i = 0; i < MAX_PRIORITY; i++) {
            m_lstObj.add(new LinkedList<PQObject>());
        }
    }

    public synchronized boolean insert(int iPri, Object objParam, PQAttr pqAttr) {
        boolean bRet = false;
        try {
            m_smRun.acquireUninterruptibly();
            // A priority outside 0 to 9 makes get throw; the exception is logged and false is
            // returned.
            LinkedList<PQObject> lstObj = m_lstObj.get(iPri);
            bRet = lstObj.add(new PQObject(iPri, objParam, pqAttr));
        } catch (Exception e) {
            Logger.e(TAG, "insert() Exception = " + e);
        } finally {
            m_smRun.release();
        }
        return bRet;
    }

    public synchronized Object removeFirst() {
        Object objRemove = null;
        int i = 0;
        try {
            m_smRun.acquireUninterruptibly();
            // Finds the first non-empty level; a lower level with entries blocks higher ones even
            // when none of its entries is due yet.
            for (i = 0; i < MAX_PRIORITY; i++) {
                if (!m_lstObj.get(i).isEmpty()) {
                    break;
                }
            }
            if (i < MAX_PRIORITY) {
                objRemove = removeFirst(i);
            }
        } catch (Exception e) {
            Logger.e(TAG, "removeFirst() Exception = " + e);
        } finally {
            m_smRun.release();
        }
        return objRemove;
    }

    private Object removeFirst(int iPri) {
        Object objRemove = null;
        LinkedList<PQObject> lstObj = m_lstObj.get(iPri);
        // Sorting puts the earliest-due entry first, so only that one is checked.
        sortWithTimeout(lstObj);
        long lCurTime = System.currentTimeMillis();
        PQObject pqObject = lstObj.getFirst();
        PQAttr pqAttr = pqObject.m_pqAttr;
        if (pqAttr.m_iMaxRetTimes == 0) {
            objRemove = pqObject.m_objParam;
        } else if (lCurTime <= (pqAttr.m_lRetTimeout * (pqObject.m_iRetTimes == 0 ? 0 : 1) + pqObject.m_lCurTime)) {
            objRemove = null;
        } else {
            pqObject.m_lCurTime = lCurTime;
            pqObject.m_iRetTimes++;
            objRemove = pqObject.m_objParam;
            // A drop timeout of 0 means the entry is removed right after this send.
            boolean bDrop = pqAttr.m_lDrpTimeout == 0L;
            // Checked after the increment, so with a limit of 3 the third send removes the entry.
            boolean bMaxRet = pqAttr.m_iMaxRetTimes == 0 ?
                    false : pqObject.m_iRetTimes >= pqAttr.m_iMaxRetTimes;

            if (bMaxRet && m_hdlrCompl != null) {
                // The handler gets a new TERMINATED DBObject, not the item itself, and is called
                // before the removal.
                m_hdlrCompl.onComplete(new DBObject(DBObject.TERMINATED));
            }

            if (bDrop || bMaxRet) {
                lstObj.removeFirst();
            }
            Logger.i(TAG, "iPri = " + iPri + "(" + lstObj.size() + ")");
        }
        return objRemove;
    }

    public synchronized LinkedList<Object> removeAll() {
        LinkedList<Object> objRemove = null;
        int i = 0;
        try {
            m_smRun.acquireUninterruptibly();
            for (i = 0; i < MAX_PRIORITY; i++) {
                if (!m_lstObj.get(i).isEmpty()) {
                    break;
                }
            }
            // Returns null when all levels are empty, but an empty list when the chosen level has
            // nothing due.
            if (i < MAX_PRIORITY) {
                objRemove = removeAll(i);
            }
        } catch (Exception e) {
            Logger.e(TAG, "removeFirst() Exception = " + e);
        } finally {
            m_smRun.release();
        }
        return objRemove;
    }

    private LinkedList<Object> removeAll(int iPri) {
        LinkedList<Object> objRemove = new LinkedList<Object>();
        LinkedList<PQObject> lstObj = m_lstObj.get(iPri);
        long lCurTime = System.currentTimeMillis();
        // Walks backwards so that remove(i) does not shift entries still to be visited, and
        // addFirst keeps the result in list order.
        for (int i = lstObj.size() - 1; i >= 0; i--) {
            PQObject pqObject = lstObj.get(i);
            PQAttr pqAttr = pqObject.m_pqAttr;
            if (pqAttr.m_iMaxRetTimes == 0) {
                objRemove.addFirst(pqObject.m_objParam);
            } else if (lCurTime > (pqAttr.m_lRetTimeout * (pqObject.m_iRetTimes == 0 ? 0 : 1) + pqObject.m_lCurTime)) {
                pqObject.m_lCurTime = lCurTime;
                pqObject.m_iRetTimes++;
                objRemove.addFirst(pqObject.m_objParam);
                boolean bDrop = pqAttr.m_lDrpTimeout == 0L;
                boolean bMaxRet = pqAttr.m_iMaxRetTimes == 0 ?
                        false : pqObject.m_iRetTimes >= pqAttr.m_iMaxRetTimes;

                if (bMaxRet && m_hdlrCompl != null) {
                    m_hdlrCompl.onComplete(new DBObject(DBObject.TERMINATED));
                }

                if (bDrop || bMaxRet) {
                    lstObj.remove(i);
                }
            }
        }
        Logger.i(TAG, "All iPri = " + iPri + "(" + lstObj.size() + ")");
        return objRemove;
    }

    private void sortWithTimeout(LinkedList<PQObject> lstObj) {
        // Orders by the time at which each entry becomes due for (re)sending
        Collections.sort(lstObj, new Comparator<PQObject>() {
            public int compare(PQObject obj1, PQObject obj2) {
                long lObj1 = obj1.m_pqAttr.m_lRetTimeout * (obj1.m_iRetTimes == 0 ? 0 : 1) + obj1.m_lCurTime;
                long lObj2 = obj2.m_pqAttr.m_lRetTimeout * (obj2.m_iRetTimes == 0 ? 0 : 1) + obj2.m_lCurTime;
                // Explicit comparison avoids overflow from subtracting longs; Collections.sort is
                // stable, so equal due times keep insertion order.
                return lObj1 < lObj2 ? -1 : (lObj1 == lObj2 ? 0 : 1);
            }
        });
    }

    public synchronized boolean delete(PktAttr pktAttr) {
        boolean bRet = false;
        try {
            m_smRun.acquireUninterruptibly();
            // Levels are searched from 0 upward, and the search stops at the first level where an
            // entry matched.
            for (int i = 0; i < MAX_PRIORITY; i++) {
                bRet = delete(i, pktAttr);
                if (bRet) {
                    break;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "delete() Exception = " + e);
        } finally {
            m_smRun.release();
        }
        return bRet;
    }

    private boolean delete(int iPri, PktAttr pktAttr) {
        boolean bRet = false;
        LinkedList<PQObject> lstObj = m_lstObj.get(iPri);
        int iSize = lstObj.size();
        for (int i = 0; i < iSize; i++) {
            PQObject pqObject = lstObj.get(i);
            // Only the first entry whose attributes contain pktAttr is removed; the break right
            // after remove stops the index loop from running past the shrunk list.
            if (pqObject.m_pqAttr.contain(pktAttr)) {
                if ((pqObject = lstObj.remove(i)) != null) {
                    bRet = true;
                    Logger.i(TAG, "delete iPri = " + iPri + "(" + lstObj.size() + ")");
                    break;
                }
            }
        }
        return bRet;
    }

    /**
     * Takes the semaphore but not the monitor, and empties every level without notifying the
     * handler.
     */
    public void clear() {
        try {
            m_smRun.acquireUninterruptibly();
            for (LinkedList<PQObject> lstObj : m_lstObj) {
                lstObj.clear();
            }
        } catch (Exception e) {
            Logger.e(TAG, "clear() Exception = " + e);
        } finally {
            m_smRun.release();
        }
    }

    /**
     * True only when all ten levels are empty; due times are not considered.
     */
    public boolean isEmpty() {
        boolean bRet = true;
        for (int i = 0; i < MAX_PRIORITY; i++) {
            LinkedList<PQObject> lstObj = m_lstObj.get(i);
            bRet = lstObj.isEmpty();
            if (!bRet) {
                break;
            }
        }
        return bRet;
    }

    public static final String TAG = PriorityQueue.class.getSimpleName();
}
