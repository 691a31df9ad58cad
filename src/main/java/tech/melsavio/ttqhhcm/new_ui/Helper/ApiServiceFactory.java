/*
 * Builds Retrofit service interfaces for the planning API host. Each getter asks
 * RetrofitProvider.createClient for a client on the same host and creates one service interface
 * from it.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import tech.melsavio.ttqhhcm.new_ui.Retrofit.HCMAPIService;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.OChucNangInfoService;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.PlanningInfoService;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.RetrofitProvider;

public class ApiServiceFactory {

  /**
   * Same host and interface as getPlanningInfoService, but the base URL is passed without the
   * trailing slash.
   */
  public static PlanningInfoService getPlanningInfoServiceAlt() {
    return RetrofitProvider.createClient("https://sqhkt-qlqh.tphcm.gov.vn")
        .create(PlanningInfoService.class);
  }

  public static PlanningInfoService getPlanningInfoService() {
    return RetrofitProvider.createClient("https://sqhkt-qlqh.tphcm.gov.vn/")
        .create(PlanningInfoService.class);
  }

  public static OChucNangInfoService getOChucNangInfoService() {
    return RetrofitProvider.createClient("https://sqhkt-qlqh.tphcm.gov.vn")
        .create(OChucNangInfoService.class);
  }

  public static HCMAPIService getHcmApiService() {
    return RetrofitProvider.createClient("https://sqhkt-qlqh.tphcm.gov.vn/")
        .create(HCMAPIService.class);
  }
}
