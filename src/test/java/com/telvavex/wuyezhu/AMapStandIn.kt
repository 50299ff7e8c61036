package com.telvavex.wuyezhu

import java.io.File

/** Starts the AMap stand-in (stubs/amap) once per JVM and points the app's requests at it (amap.host). */
object AMapStandIn {
    fun start() {
        if (System.getProperty("amap.host") != null) return
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/amap/AMapServer.java").start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        System.setProperty("amap.host", "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine())
    }
}
