package com.melrolia.DataCollect.Cmd.Body;

import android.content.Context;

import com.melrolia.DataCollect.Cmd.ConfigData;
import com.melrolia.DataCollect.Common.Util.PktStream;
import com.melrolia.DataCollect.Common.Util.UserData;

/**
 * Get-config body: one ConfigData record for each key the loader reads back, 501 (expired) and
 * 2001 (upload enabled), holding the phone's present state as 1 or 0.
 */
public class PktBody_GetConfig extends PktBody {
	public PktBody_GetConfig(Context context) {
		m_byBody = PktStream.append(
				new ConfigData(501, UserData.getExpired(context) ? 1 : 0).getBytes(),
				new ConfigData(2001, UserData.getEnable(context) ? 1 : 0).getBytes());
	}
}
