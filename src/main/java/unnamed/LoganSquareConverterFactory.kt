/*
 * Plugs LoganSquare into Retrofit. Each converter gets its mapper once from mapperFor when
 * Retrofit asks for that converter, then parses response streams or serializes request values with
 * that mapper.
 */
package unnamed

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Request and response bodies as JSON through the models' LoganSquare mappers. */
class LoganSquareConverterFactory : Converter.Factory() {

    /**
     * Both methods return a converter for every type and never null. Retrofit uses the first
     * factory that answers, so no factory added after this one is ever asked.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val mapper = mapperFor(type)
        // use closes the body after parsing, including when parsing throws.
        return Converter<ResponseBody, Any> { body -> body.use { mapper.parse(it.byteStream()) } }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        val mapper = mapperFor(type)
        // The serialized string is sent with the UTF-8 JSON media type.
        return Converter<Any, RequestBody> { value -> mapper.serialize(value).toRequestBody(JSON) }
    }

    /**
     * A generic type such as List<Level> is not a Class, so mapperFor wraps it in LoganSquare's
     * nested ConcreteParameterizedType, built by reflection. Setting isAccessible lets that
     * constructor be called whatever its visibility.
     */
    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        /** LoganSquare builds generic mappers from its own ParameterizedType, made here from the reflected type. */
        @Suppress("UNCHECKED_CAST")
        fun mapperFor(type: Type): JsonMapper<Any> = when (type) {
            is Class<*> -> LoganSquare.mapperFor(type as Class<Any>)
            else -> LoganSquare.mapperFor(Class.forName(ParameterizedType::class.java.name + "\$ConcreteParameterizedType")
                .getDeclaredConstructor(Type::class.java).apply { isAccessible = true }
                .newInstance(type) as ParameterizedType<Any>)
        }
    }
}
