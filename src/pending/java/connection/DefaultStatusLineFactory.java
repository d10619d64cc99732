package connection;

import http.HttpResponseFactory;
import http.ReasonPhraseCatalog;

import app.concurrency.l0_2;

public class DefaultStatusLineFactory implements HttpResponseFactory {
  /**
   * One shared instance, always backed by the English reason phrase catalog.
   */
  public static final DefaultStatusLineFactory DEFAULT_INSTANCE = new DefaultStatusLineFactory();

  public final ReasonPhraseCatalog reasonPhraseCatalog;

  public DefaultStatusLineFactory() {
    EnglishReasonPhraseCatalog DEFAULT_INSTANCE = EnglishReasonPhraseCatalog.INSTANCE;
    l0_2.n(DEFAULT_INSTANCE, "Reason phrase catalog");
    reasonPhraseCatalog = DEFAULT_INSTANCE;
  }
}
