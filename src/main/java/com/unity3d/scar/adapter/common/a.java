/*
 * Builds error objects for two ad failures, all in the GMA domain. Each stores the request's two
 * fields and the formatted message as arguments.
 */
package com.unity3d.scar.adapter.common;

public final class a extends i {
  public a(Enum errorCategory, String description, Object[] errorArguments) {
    super(errorCategory, description, errorArguments);
  }

  /**
   * The request's first field fills the placement slot, so "banner" gives "Cannot show ad that is
   * not loaded for placement banner".
   */
  public static a a(com.unity3d.scar.adapter.common.scarads.c loadRequest) {
    String description =
        String.format("Cannot show ad that is not loaded for placement %s", loadRequest.a);

    return new a(
        b.AD_NOT_LOADED_ERROR,
        description,
        new Object[] {loadRequest.a, loadRequest.b, description});
  }

  /**
   * Uses the same argument layout as the not-loaded case; only the category and the message
   * differ.
   */
  public static a b(com.unity3d.scar.adapter.common.scarads.c loadRequest) {
    String description =
        String.format("Missing queryInfoMetadata for ad %s", loadRequest.a);

    return new a(
        b.QUERY_NOT_FOUND_ERROR,
        description,
        new Object[] {loadRequest.a, loadRequest.b, description});
  }

  @Override
  public final String getDomain() {
    return "GMA";
  }
}
