/*
 * Concrete TypeToken subclass that keeps PddGoodsConvertLinkBean as its generic type argument.
 */
package com.dorvoria.wxj.extend

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.PddGoodsConvertLinkBean

class ResourceLocationInfoJumpGetTypeToken : TypeToken<PddGoodsConvertLinkBean>()
