package com.melrolia.DataCollect.Common;

public class Const {
	/**
	 * When true, the loader asks the collector for its configuration after connecting.
	 */
	public static final boolean EXIT_MECH = true;
}
