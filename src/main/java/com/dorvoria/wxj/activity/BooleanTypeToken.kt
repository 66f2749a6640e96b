/*
 * Type token capturing Boolean so converters receive its reflected type.
 */
package com.dorvoria.wxj.activity

import com.drake.net.reflect.TypeToken

class BooleanTypeToken: TypeToken<Boolean>()
