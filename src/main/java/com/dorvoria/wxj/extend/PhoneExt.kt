package com.dorvoria.wxj.extend

/** "13800000001" -> "138****0001"; a number too short to hide is shown as it is, null as "". */
fun String?.obfuscatePhoneNumber(): CharSequence =
    if (this == null || length < 7) this.orEmpty() else replaceRange(3, length - 4, "****")
