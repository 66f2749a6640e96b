// Stand-in for kunminx UnPeek-LiveData's MutableResult (com.kunminx.architecture.domain.message).
package com.kunminx.architecture.domain.message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A LiveData that gives an observer only the values set after it started observing. */
open class MutableResult<T> : LiveData<T>() {
    private var version = 0

    public override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    public override fun postValue(value: T) = super.postValue(value)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = version
        super.observe(owner) { if (version > since) observer.onChanged(it) }
    }
}
