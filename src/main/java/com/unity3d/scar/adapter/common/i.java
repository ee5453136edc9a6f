/*
 * Stores an error's category, description and arguments and returns them as given. getCode is
 * always -1 here, and each subclass names its own domain.
 */
package com.unity3d.scar.adapter.common;

public abstract class i implements g {

  private Enum _errorCategory;
  protected String _description;
  protected Object[] _errorArguments;

  /**
   * The arguments array is kept, not copied, so the caller's later changes show through
   * getErrorArguments; a call with no arguments stores an empty array.
   */
  public i(Enum errorCategory, String description, Object... errorArguments) {
    _errorCategory = errorCategory;
    _description = description;
    _errorArguments = errorArguments;
  }

  public Enum<?> getErrorCategory() {
    return _errorCategory;
  }

  public Object[] getErrorArguments() {
    return _errorArguments;
  }

  public String getDescription() {
    return _description;
  }

  public int getCode() {
    return -1;
  }

  public abstract String getDomain();
}
