package com.cynovel.statistics.models

/**
 * One event reported through StatisticsCore.record. Its non-transient fields are sent as they are
 * named here, with "event" naming the kind.
 */
abstract class BaseParam(val event: String) {
    var userId: String? = null

    /** true sends this event, and all that wait, at once; others wait for a full batch. */
    @Transient
    var immediate: Boolean = false

    /** KEY_VALID: the event is dropped unless isValid(); KEY_DEFAULT: sent as it is. */
    @Transient
    @IParamLimit.ParamLimit
    var paramLimit: String = IParamLimit.KEY_DEFAULT

    open fun isValid(): Boolean = true
}
