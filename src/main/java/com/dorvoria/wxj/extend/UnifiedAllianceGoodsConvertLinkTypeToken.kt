/*
 * Subclassing keeps the bean's generic type available to Net's reflective parsing.
 */
package com.dorvoria.wxj.extend

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.UnifiedAllianceGoodsConvertLinkBean

class UnifiedAllianceGoodsConvertLinkTypeToken :
    TypeToken<UnifiedAllianceGoodsConvertLinkBean>()
