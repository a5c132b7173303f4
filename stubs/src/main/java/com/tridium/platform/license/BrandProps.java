// Stand-in for the host API (com.tridium.platform.license.BrandProps): brand properties; the stand-in has none, so
// every lookup gives the default.
package com.tridium.platform.license;

public class BrandProps {
  public BrandProps() {}
  public static BrandProps getLocalInstance() { return LOCAL; }
  public String get(String key, String def) { return def; }
  private static final BrandProps LOCAL = new BrandProps();
}
