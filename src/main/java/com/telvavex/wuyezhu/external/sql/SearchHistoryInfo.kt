/*
 * Holds one search-history entry as its name string.
 */
package com.telvavex.wuyezhu.external.sql

class SearchHistoryInfo(val name: String)
