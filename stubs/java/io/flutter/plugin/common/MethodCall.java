/* Stand-in for the Flutter embedding's io.flutter.plugin.common.MethodCall (not served by the registry): only the members this app calls. */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return method + " " + arguments;
    }
}
