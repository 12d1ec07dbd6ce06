package com.cynovel.statistics.models

/**
 * A visit to a piece of content: action "0" when it opens (timeLength 0), "1" when it closes, with
 * the seconds spent in timeLength.
 */
class STSourceVisitParam : BaseParam("source_visit") {
    var sourceId: String? = null
    var sourceName: String? = null
    var sourceType: String? = null
    var sourceTag: String? = null
    var summary: String? = null
    var action: String? = null
    var timeLength: Long = 0L

    init {
        paramLimit = IParamLimit.KEY_VALID
    }

    override fun isValid(): Boolean = !sourceId.isNullOrEmpty() && !action.isNullOrEmpty()
}
