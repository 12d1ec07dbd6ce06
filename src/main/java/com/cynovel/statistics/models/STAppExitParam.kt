package com.cynovel.statistics.models

/** The user left the app; sent at once, as the process may end soon after. */
class STAppExitParam : BaseParam("app_exit") {
    init {
        immediate = true
    }
}
