package com.dorvoria.wxj.vm

import androidx.lifecycle.ViewModel

/** The view model of a Home platform tab; its list loads through platformListBlock. */
class HomePlatformListViewModel : ViewModel()
