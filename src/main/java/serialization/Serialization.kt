package serialization

import com.google.gson.Gson
import com.google.gson.JsonElement

/** This map as a JSON tree. */
fun Map<*, *>.toJson(): JsonElement = Gson().toJsonTree(this)
