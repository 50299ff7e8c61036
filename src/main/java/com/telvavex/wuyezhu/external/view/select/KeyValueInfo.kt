/*
 * Holds one string; SelectLayer shows value as a row's text and returns the object on tap.
 */
package com.telvavex.wuyezhu.external.view.select

class KeyValueInfo(val value: String)
