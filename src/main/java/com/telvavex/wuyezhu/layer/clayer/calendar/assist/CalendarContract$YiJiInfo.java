package com.telvavex.wuyezhu.layer.clayer.calendar.assist;

/**
 * Final and has no members, so it carries no data.
 */
public final class CalendarContract$YiJiInfo {
}
