// Stand-in for the MSA OAID SDK behind the app's OaidHelper (com.quaroza.jnhy.helper.oaid): there is
// no vendor id service here, so getDeviceIds hands the callback this install's anonymous id, a
// random UUID made on first use and kept in <filesDir>/oaid. The certificate is only logged.
package com.quaroza.jnhy.helper.oaid

import android.content.Context
import android.util.Log
import java.io.File
import java.util.UUID

class OaidHelper(private val callback: (String) -> Unit) {

    fun getDeviceIds(context: Context, cert: String?) {
        Log.d("OaidHelper", "getDeviceIds cert=${if (cert.isNullOrEmpty()) "none" else "given"}")
        val file = File(context.filesDir, "oaid")
        val oaid = file.takeIf { it.isFile }?.readText()?.trim().orEmpty().ifEmpty {
            UUID.randomUUID().toString().also { file.writeText(it) }
        }
        callback(oaid)
    }
}
