/*
 * Feeds an autocomplete text view with place suggestions fetched from the Places autocomplete web
 * service. The adapter's filter calls autocomplete with the typed text, and publishResults swaps
 * the returned list into resultList, which getCount, getItem and getView read. setLocation
 * supplies an optional bias point that is added to every later request.
 */
package com.jaltatix.lyft.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction

import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

class PlaceArrayAdapter(
    context: Context,
    resourceId: Int,
    var placeKey: String
) :
    ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete>(context, resourceId), Filterable {

    /**
     * Stays uninitialised until setLocation is called, which is why autocomplete checks
     * isInitialized before using it.
     */
    lateinit var current: LatLng

    var resultList: List<PlaceAutocomplete> = ArrayList()


    /**
     * Blocks on network I/O, so it must not run on the main thread; performFiltering calls it from
     * the filter's worker thread. A read failure returns an empty list, while a JSON error returns
     * whatever predictions were parsed before it, for example the first two if the third lacks
     * place_id.
     */
    fun autocomplete(input: String): ArrayList<PlaceAutocomplete> {
        var test: ArrayList<PlaceAutocomplete> =
            ArrayList<PlaceAutocomplete>()

        val sb =
            StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json")
        sb.append("?key=$placeKey")

        // Without a location the request carries no location parameter.
        if (this::current.isInitialized) {
            sb.append("&location=${current.latitude},${current.longitude}")
        }


        sb.append("&&radius=500")
        // The input is URL-encoded so spaces and symbols typed by the user survive in the query
        // string.
        sb.append("&input=" + URLEncoder.encode(input, "utf8"))

        val urlConnection: HttpsURLConnection
        val url: URL = URL(sb.toString())
        urlConnection = url.openConnection() as HttpsURLConnection
        val jsonResults = StringBuilder()
        try {
            val `in` = InputStreamReader(
                urlConnection.inputStream
            )

            var read: Int
            val buff = CharArray(1024)

            // Reads in 1024-char chunks until end of stream, appending only the number of
            // characters actually read each time.
            while (`in`.read(buff).also { read = it } != -1) {

                jsonResults.appendRange(buff, 0, read)
            }

        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return test
        } catch (e: IOException) {
            e.printStackTrace()
            return test
        } finally {
            // Runs both on success and on the early returns, so the connection is released either
            // way.
            urlConnection.disconnect()
        }

        try {

            // Create a JSON object hierarchy from the results
            val jsonObj = JSONObject(jsonResults.toString())
            val predsJsonArray = jsonObj.getJSONArray("predictions")

            // Extract the Place descriptions from the results
            test =
                ArrayList<PlaceAutocomplete>(
                    predsJsonArray.length()
                )

            for (i in 0 until predsJsonArray.length()) {
                val placeId = predsJsonArray.getJSONObject(i).getString("place_id")
                val description = predsJsonArray.getJSONObject(i).getString("description")
                test.add(
                    PlaceAutocomplete(placeId, description)
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return test
    }

    override fun getCount(): Int = resultList.size

    override fun getItem(position: Int): PlaceAutocomplete {
        return resultList[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Items here are PlaceAutocomplete, so the default branch applies and the text shown
             * comes from toString, which is the description.
             */
            override fun convertResultToString(resultValue: Any): CharSequence {
                return if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)
                } else {
                    super.convertResultToString(resultValue)
                }
            }

            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()

                val predictions = autocomplete(constraint.toString())

                filterResults.values = predictions

                filterResults.count = predictions.size
                return filterResults
            }

            /**
             * Runs on the UI thread; an empty list still replaces resultList, so getCount drops to
             * 0 and the view is invalidated rather than refreshed.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                (results?.values as? List<PlaceAutocomplete>)?.let { resultList = it }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * The row layout passed as resourceId must contain a TextView with id text1.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row: View = super.getView(position, convertView, parent)
        val item = getItem(position)
        val textView1 = row.findViewById<View>(android.R.id.text1) as TextView
        textView1.setText(item.description)
        return row
    }

    /**
     * Only the first location is kept, and later calls are ignored.
     */
    fun setLocation(location: LatLng) {
        if (!this::current.isInitialized) {
            current = location
        }
    }

    class PlaceAutocomplete(placeId: CharSequence, description: CharSequence) {
        var placeId: CharSequence = placeId
        var description: CharSequence = description

        override fun toString(): String = description.toString()
    }
}
