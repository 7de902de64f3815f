package com.melrolia.DataCollect.Cmd.Body;

import com.melrolia.DataCollect.Cmd.PktFormat;

/** 封包主体 */
public abstract class PktBody implements PktFormat {
}
