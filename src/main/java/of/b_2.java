/*
 * Declares three boolean, one int and two HttpHost accessors, plus two enums with two constants
 * each.
 */
package of;

import org.apache.http.HttpHost;

public interface b_2 {

    boolean a();

    int b();

    boolean c();

    HttpHost d();

    HttpHost e();

    enum a_2 {
        PLAIN,
        LAYERED
    }

    enum b_3 {
        PLAIN,
        TUNNELLED
    }
}
