package com.cynovel.statistics.models

/** Facts about the app build that every event carries. */
class InitParam(val versionName: String, val channel: String)
