/*
 * Asks the planning service to email a file for a plan code to a given address, picks the endpoint
 * by type, and shows a long toast for the outcome.
 */
package tech.melsavio.ttqhhcm.new_ui.land_info.network;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.new_ui.Helper.ApiServiceFactory;

/**
 * Sends a mail request and reports the result only through ToastUtils.showLong; the caller gets no result back.
 */
public class MailSender {

    public static void sendFileByEmail(String planCode, String email, String type) {
        // Only type "qhpk" selects sendMailQHPK; every other value, including an empty string,
        // selects sendMailDCCB.
        Call<ResponseBody> call = type.equals("qhpk") ? ApiServiceFactory.getPlanningInfoService().sendMailQHPK(email, planCode) : ApiServiceFactory.getPlanningInfoService().sendMailDCCB(email, planCode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success needs HTTP 200 and a body, and the message then names the target
                // address.
                if (response.body() != null && response.code() == 200) {
                    ToastUtils.showLong("Đã gửi tập tin đính kèm trong email đến địa chỉ " + email);
                } else {
                    ToastUtils.showLong("Lỗi");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showLong("Lỗi");
            }
        });
    }
}
