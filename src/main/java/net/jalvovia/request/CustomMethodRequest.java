/*
 * Models a request without a body whose method name is the string given at construction.
 */
package net.jalvovia.request;

/**
 * HTTP request with arbitrary custom method.
 */
public class CustomMethodRequest extends BaseHttpRequest {
    public final String methodName;


    public CustomMethodRequest(final String methodName) {
        super();
        this.methodName = methodName;
    }

    @Override
    public String getMethod() {
        return methodName;
    }
}
