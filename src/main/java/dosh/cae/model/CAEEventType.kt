/*
 * The kind of each event: ordinary, error or lifecycle.
 */
package dosh.cae.model

enum class CAEEventType {
    EVENT,
    ERROR,
    LIFECYCLE
}
