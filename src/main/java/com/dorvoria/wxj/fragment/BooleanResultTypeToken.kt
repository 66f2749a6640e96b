/*
 * Captures Boolean as a runtime generic Type for converter calls.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.reflect.TypeToken

class BooleanResultTypeToken : TypeToken<Boolean>()
