/*
 * Builds an event log payload whose source sits in the root map and whose event type, action,
 * element name and page name go into the context map, each setter returning this for chaining.
 */
package com.sysato.android.logger.param

class EventParams @JvmOverloads constructor(
    source: String = ""
) : BaseParams<EventParams>() {

    init {
        setRootParam("source", source)
    }

    fun putEventType(eventType: String?): EventParams {
        setContextParam("event_type", eventType)
        return this
    }

    fun putAction(action: String?): EventParams {
        setContextParam("action", action)
        return this
    }

    fun putElementName(elementName: String?): EventParams {
        setContextParam("element_name", elementName)
        return this
    }

    fun putPageName(pageName: String?): EventParams {
        setContextParam("page_name", pageName)
        return this
    }
}
