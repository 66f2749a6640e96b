// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

/** Turns a response into the requested [succeed] type (the request's KType is its tag). */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Hands back the body as a String; any other type needs a converter in NetConfig. */
        val DEFAULT = object : NetConverter {
            // Only String is converted here. Net's default converter also hands back the Response
            // or ResponseBody as it is.
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? =
                if (succeed == String::class.java) response.body?.string() as R?
                else throw ConvertException(response, "No converter for $succeed")
        }
    }
}
