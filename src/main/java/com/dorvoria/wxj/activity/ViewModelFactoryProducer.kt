/*
 * Returns a lambda that reads the activity's default ViewModel factory each time it runs.
 */
package com.dorvoria.wxj.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun viewModelFactoryProducer(activity: ComponentActivity): () -> ViewModelProvider.Factory = { activity.defaultViewModelProviderFactory }
