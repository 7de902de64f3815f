/*
 * Unbounded first-in first-out list of objects: insert appends and removeFirst takes the head,
 * each under the object monitor and a one-permit semaphore.
 */
package com.melrolia.DataCollect.Common.Queue;

import com.melrolia.DataCollect.Common.Logger;

import java.util.LinkedList;
import java.util.concurrent.Semaphore;

public class Queue {

    private LinkedList<Object> m_lstObj = new LinkedList<Object>();

    private final Semaphore m_smRun = new Semaphore(1, true);

    public Queue() {
    }

    public synchronized boolean insert(Object objParam) {
        boolean bRet = false;
        try {
            m_smRun.acquire();
            bRet = m_lstObj.add(objParam);
        } catch (Exception e) {
            Logger.e(TAG, "insert() Exception = " + e);
        } finally {
            m_smRun.release();
        }
        return bRet;
    }

    public synchronized Object removeFirst() {
        Object objRemove = null;
        try {
            m_smRun.acquire();
            // On an empty list removeFirst throws NoSuchElementException, which is logged and
            // turned into a null return, as is an interrupt while waiting for the permit.
            objRemove = m_lstObj.removeFirst();
        } catch (Exception e) {
            Logger.e(TAG, "remove() Exception = " + e);
        } finally {
            m_smRun.release();
        }
        return objRemove;
    }

    public boolean isEmpty() {
        return m_lstObj.isEmpty();
    }

    public static final String TAG = Queue.class.getSimpleName();
}
