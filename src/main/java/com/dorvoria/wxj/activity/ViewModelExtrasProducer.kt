/*
 * Returns a lambda giving the caller's extras, or the activity's defaults when no producer is
 * passed.
 */
package com.dorvoria.wxj.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun viewModelExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    activity: ComponentActivity
): () -> CreationExtras = { extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras }
