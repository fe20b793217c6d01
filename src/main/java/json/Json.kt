package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The JSON object in this string as a map; null when it is not a JSON object. */
fun String.parseJson(): Map<String, Any>? = try {
    Gson().fromJson<Map<String, Any>>(this, object : TypeToken<Map<String, Any>>() {}.type)
} catch (e: Exception) {
    null
}
