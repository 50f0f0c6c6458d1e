package dk.alririo.binewsstandard.di;

/**
 * Creates {@link NewsRepositoryModule} instances for generated code.
 */
public final class NewsRepositoryModule_Proxy {
  /**
   * Never instantiated; it only exposes newInstance.
   */
  private NewsRepositoryModule_Proxy() {}

  /**
   * Lets code outside this package create the module despite its package-private constructor.
   */
  public static NewsRepositoryModule newInstance() {
    return new NewsRepositoryModule();
  }
}
