package com.norderio.entsec.securityUtil.query;

/**
 * Paths that a BQL projection selects, by what they give. Each path is also
 * the name of its column in the query's result table.
 */
public enum TypeSpecPath
{
  /** The display name of the selected component. */
  DISPLAY_NAME("displayName"),

  /** The slot path of the component the row's values come from. */
  PARENT_COMPONENT_SLOT_PATH("slotPath");

  public final String path;

  TypeSpecPath(String path)
  {
    this.path = path;
  }
}
