/*
 * Holds two constant string keys, default and valid, and a source-only marker annotation usable on
 * parameters, fields and functions.
 */
package com.cynovel.statistics.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

interface IParamLimit {
    companion object {
        const val KEY_DEFAULT = "default"
        const val KEY_VALID = "valid"
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    annotation class ParamLimit
}
