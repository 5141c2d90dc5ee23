package com.norribex.ecgfilterlib;

public final class R {
  private R() { }
}
