// Stand-in for the host API (com.tridium.ui.UiEnv): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ui;


public class UiEnv {
  public UiEnv() {}
  public static UiEnvT get() { return null; }
}
