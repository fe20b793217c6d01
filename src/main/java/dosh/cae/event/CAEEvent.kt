/*
 * Named event of type EVENT whose body carries the name, with the optional properties serialized
 * as metadata.
 */
package dosh.cae.event

import dosh.cae.model.CAEBaseEventProps
import dosh.cae.model.CAEEventType

class CAEEvent(
    props: CAEBaseEventProps,
    name: String,
    properties: Map<String, Any>? = null
) : CAEBaseEvent(props, CAEEventType.EVENT) {
    var body = Body(name, properties)

    inner class Body(
        val name: String,
        val metadata: Map<String, Any>?
    )
}
