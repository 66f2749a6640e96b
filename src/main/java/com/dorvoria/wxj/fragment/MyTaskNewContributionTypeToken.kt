/*
 * Captures MyTaskNewContributionBean as a runtime Type for getMyTaskNewContribution's converter.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.reflect.TypeToken
import com.dorvoria.wxj.bean.MyTaskNewContributionBean

class MyTaskNewContributionTypeToken : TypeToken<MyTaskNewContributionBean>()
