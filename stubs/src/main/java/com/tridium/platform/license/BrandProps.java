// Stand-in for the host API (com.tridium.platform.license.BrandProps): signatures only, bodies to be filled where a job reaches them.
package com.tridium.platform.license;

public class BrandProps {
  public BrandProps() {}
  public static BrandProps getLocalInstance() { return null; }
  public String get(String key, String def) { return null; }
}
