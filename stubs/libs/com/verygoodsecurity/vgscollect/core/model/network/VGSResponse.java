// Stand-in for VGS Collect (not served by the registry): a vault answer, its HTTP code and body.
package com.verygoodsecurity.vgscollect.core.model.network;

public class VGSResponse {

  private final int code;
  private final String body;

  public VGSResponse(int code, String body) {
    this.code = code;
    this.body = body;
  }

  public int getCode() {
    return code;
  }

  public String getBody() {
    return body;
  }
}
