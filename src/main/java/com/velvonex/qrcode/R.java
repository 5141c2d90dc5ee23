package com.velvonex.qrcode;

/** R of the scanner module: the values are pinned by res/values/public.xml. */
public final class R {
  private R() {}
  public static final class id {
    public static final int cameraView = 0x7f0904e5;
    public static final int image_Picture = 0x7f0904e6;
    public static final int image_flash = 0x7f0904e7;
  }
  public static final class layout {
    public static final int qr_camera_layout = 0x7f0c0116;
  }
}
