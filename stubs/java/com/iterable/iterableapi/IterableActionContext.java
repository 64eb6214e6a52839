/* Stand-in for Iterable's com.iterable.iterableapi.IterableActionContext (not served by the registry): the app reads none of its members. */
package com.iterable.iterableapi;

public class IterableActionContext {
}
