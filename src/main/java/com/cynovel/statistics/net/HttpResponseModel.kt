package com.cynovel.statistics.net

/** The collector's answer to an upload: how many events it took. */
data class HttpResponseModel(val count: Int = 0)
