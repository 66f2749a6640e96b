/*
 * Subclassing captures MutableList<HomeTopInfoBean> so its generic type survives erasure at
 * runtime.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.HomeTopInfoBean

class HomeTopInfoListTypeToken: TypeToken<MutableList<HomeTopInfoBean>>() {
}
