/*
 * Error event of type ERROR whose body holds the code, message and severity, with the optional
 * properties serialized under metadata.
 */
package dosh.cae.event

import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType

class CAEErrorEvent(
    props: CAEBaseEventProps,
    properties: Map<String, Any>? = null,
    severity: String,
    message: String,
    code: String
) : CAEBaseEvent(props, CAEEventType.ERROR) {

    var body = Body(code, message, properties, severity)

    inner class Body(
        val code: String,
        val message: String,
        val metadata: Map<String, Any>?,
        val severity: String,
    )
}
