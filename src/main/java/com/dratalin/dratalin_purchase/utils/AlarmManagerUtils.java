package com.dratalin.dratalin_purchase.utils;

/**
 * Alarm helper that XApplication keeps a field of. It holds nothing: the periodic keep-alive runs
 * in KeepConnectService.
 */
public class AlarmManagerUtils {
}
