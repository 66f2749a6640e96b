/*
 * Returns a lambda yielding the activity's ViewModelStore when called.
 */
package com.dorvoria.wxj.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun viewModelStoreProducer(activity: ComponentActivity): () -> ViewModelStore = { activity.viewModelStore }
