package com.ralneza.DataCollect;

/**
 * Constants an app hands to DataConfig.
 */
public class DataConst
{
    /**
     * When the stored events are sent: at every launch, or every given number of hours.
     */
    public enum SendStrategy
    {
        APP_LAUNCH, PERIOD
    }
}
