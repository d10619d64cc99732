/*
 * Models an entity-enclosing request whose method name is whatever string was passed in.
 */
package net.jalvovia.request;

public class CustomEntityRequest extends EntityEnclosingRequest {
    public final String methodName;

    public CustomEntityRequest(String methodName) {
        this.methodName = methodName;
    }


    @Override
    public String getMethod() {
        return methodName;
    }
}
