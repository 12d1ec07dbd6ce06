package com.cynovel.statistics.models

/** A comment posted on a piece of content (sourceId/sourceName, sourceType such as "4" for news). */
class STCommentParam : BaseParam("comment") {
    var commentDetail: String? = null
    var sourceId: String? = null
    var sourceName: String? = null
    var sourceType: String? = null

    init {
        paramLimit = IParamLimit.KEY_VALID
    }

    override fun isValid(): Boolean = !commentDetail.isNullOrEmpty() && !sourceId.isNullOrEmpty()
}
