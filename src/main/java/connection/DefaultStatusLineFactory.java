/*
 * Provides a shared HTTP response factory subclass that holds an English reason-phrase catalog.
 * The constructor checks the catalog with Args.notNull, which throws IllegalArgumentException on
 * null, before storing it in this class's own final field.
 */
package connection;

import org.apache.http.HttpResponseFactory;
import org.apache.http.ReasonPhraseCatalog;

import org.apache.http.impl.EnglishReasonPhraseCatalog;

public class DefaultStatusLineFactory extends org.apache.http.impl.DefaultHttpResponseFactory implements HttpResponseFactory {
  public static final DefaultStatusLineFactory DEFAULT_INSTANCE = new DefaultStatusLineFactory();

  public final ReasonPhraseCatalog reasonPhraseCatalog;

  public DefaultStatusLineFactory() {
    EnglishReasonPhraseCatalog DEFAULT_INSTANCE = EnglishReasonPhraseCatalog.INSTANCE;
    org.apache.http.util.Args.notNull(DEFAULT_INSTANCE, "Reason phrase catalog");
    reasonPhraseCatalog = DEFAULT_INSTANCE;
  }
}
