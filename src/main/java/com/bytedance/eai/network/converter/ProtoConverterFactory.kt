package com.bytedance.eai.network.converter

import com.bytedance.eai.network.ApiError
import com.bytedance.eai.network.ResponseChecks
import com.bytedance.retrofit2.Converter
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.f
import com.bytedance.retrofit2.mime.g
import com.google.protobuf.nano.MessageNano
import java.lang.reflect.Type

/**
 * The wire format of the app's API: a request message goes out as its protobuf bytes
 * (application/x-protobuf), and the response body is parsed into the Call's message type. A
 * response whose errNo is not 0 fails the call with ApiError(errNo, errTips).
 */
class ProtoConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<f, *>? {
        val messageClass = protoClass(type) ?: return null
        return ResponseConverter(messageClass)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, g>? {
        protoClass(type) ?: return null
        return RequestConverter
    }

    private fun protoClass(type: Type): Class<out MessageNano>? {
        if (type !is Class<*>) return null
        if (!MessageNano::class.java.isAssignableFrom(type)) return null
        if (type.isAnnotationPresent(IgnoreProto::class.java)) return null
        @Suppress("UNCHECKED_CAST")
        return type as Class<out MessageNano>
    }

    private object RequestConverter : Converter<MessageNano, g> {
        override fun convert(value: MessageNano): g {
            return TypedByteArray(MIME_TYPE, MessageNano.toByteArray(value))
        }
    }

    private class ResponseConverter(private val messageClass: Class<out MessageNano>) : Converter<f, MessageNano> {
        override fun convert(value: f): MessageNano {
            val bytes = value.`in`().use { it.readBytes() }
            val message = MessageNano.mergeFrom(messageClass.newInstance(), bytes)
            val errNo = ResponseChecks.errNo(message)
            if (errNo != null && errNo != 0) {
                throw ApiError(errNo, ResponseChecks.errTips(message))
            }
            return message
        }
    }

    companion object {
        const val MIME_TYPE = "application/x-protobuf"

        @JvmStatic
        fun create(): ProtoConverterFactory = ProtoConverterFactory()
    }
}
