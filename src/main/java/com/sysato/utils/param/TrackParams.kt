/*
 * Builds standard tracking-event parameters: type, source and data schema go in the root map,
 * while action, element name, event type and page name go in the context map.
 */
package com.sysato.utils.param

class TrackParams @JvmOverloads constructor(source: String = "", type: String = "") :
    BaseParams<TrackParams>() {

    init {
        setRootParam("type", type)
        setRootParam("source", source)
    }

    fun putDataSchema(schema: String?): TrackParams {
        // Written to root, unlike the other setters here; a null schema keeps the key with a null
        // value.
        setRootParam("dataschema", schema)
        return this
    }

    fun putAction(action: String?): TrackParams {
        setContextParam("action", action)
        return this
    }

    fun putElementName(elementName: String?): TrackParams {
        setContextParam("element_name", elementName)
        return this
    }

    fun putEventType(eventType: String?): TrackParams {
        setContextParam("event_type", eventType)
        return this
    }

    fun putPageName(pageName: String?): TrackParams {
        setContextParam("page_name", pageName)
        return this
    }
}
