package com.ralneza.dataagent;

import android.os.Message;

/** The Data Agent hands each received datagram (what 0) or the end of the session (what 1). */
interface IRemoteAIDLCallback {
    void handleMsg(in Message msg);
}
