/*
 * Holds twenty-six integer constants named as country groups from a to z; the class keeps no state
 * and only exposes these static values for other code to read.
 */
package com.fenterex.app.librarycore;

public final class R$array {
  /**
   * The private constructor blocks instantiation, so the class serves only as a namespace for its
   * constants.
   */
  private R$array() {}

  /**
   * As static final int compile-time constants, these values are inlined into any code that reads
   * them, so changing one means recompiling its users.
   */
  public static final int smssdk_country_group_a = 0x7f030008;
  public static final int smssdk_country_group_b = 0x7f030009;
  public static final int smssdk_country_group_c = 0x7f03000a;
  public static final int smssdk_country_group_d = 0x7f03000b;
  public static final int smssdk_country_group_e = 0x7f03000c;
  public static final int smssdk_country_group_f = 0x7f03000d;
  public static final int smssdk_country_group_g = 0x7f03000e;
  public static final int smssdk_country_group_h = 0x7f03000f;
  public static final int smssdk_country_group_i = 0x7f030010;
  public static final int smssdk_country_group_j = 0x7f030011;
  public static final int smssdk_country_group_k = 0x7f030012;
  public static final int smssdk_country_group_l = 0x7f030013;
  public static final int smssdk_country_group_m = 0x7f030014;
  public static final int smssdk_country_group_n = 0x7f030015;
  public static final int smssdk_country_group_o = 0x7f030016;
  public static final int smssdk_country_group_p = 0x7f030017;
  public static final int smssdk_country_group_q = 0x7f030018;
  public static final int smssdk_country_group_r = 0x7f030019;
  public static final int smssdk_country_group_s = 0x7f03001a;
  public static final int smssdk_country_group_t = 0x7f03001b;
  public static final int smssdk_country_group_u = 0x7f03001c;
  public static final int smssdk_country_group_v = 0x7f03001d;
  public static final int smssdk_country_group_w = 0x7f03001e;
  public static final int smssdk_country_group_x = 0x7f03001f;
  public static final int smssdk_country_group_y = 0x7f030020;
  /**
   * The values rise by exactly one per letter from a to here, so e is four above a.
   */
  public static final int smssdk_country_group_z = 0x7f030021;
}
