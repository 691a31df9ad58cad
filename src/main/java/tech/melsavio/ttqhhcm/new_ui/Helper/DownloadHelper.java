/*
 * Opens PDFs, queues downloads, reads text from content URIs and saves parcel coordinate files.
 * The PDF and coordinate paths build a URL or request body from their arguments and hand the work
 * on: PDFs go to whatever app handles ACTION_VIEW, downloads go to the system DownloadManager, and
 * coordinates go to PlanningInfoService. The coordinate save runs asynchronously, and its outcome
 * reaches the user only through toasts.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.melsavio.ttqhhcm.R;
import tech.melsavio.ttqhhcm.new_ui.Retrofit.PlanningInfoService;
import tech.melsavio.ttqhhcm.new_ui.land_info.model.LandInfoResponse;

public class DownloadHelper {

  public static void openPdfViewer(Context context, String id, String preQHPKId) {
    // The URL is the fixed QHPK download path with id appended, so id must already be URL-safe.
    Uri pdfUri = Uri.parse("https://sqhkt-qlqh.tphcm.gov.vn/api/bandogiay/download-pdf/QHPK/" + id);
    Intent intent = new Intent(Intent.ACTION_VIEW, pdfUri);
    // ActivityUtils starts the intent from the app's current activity, not from the passed
    // context.
    ActivityUtils.startActivity(intent);
  }

  /**
   * The file is saved under the public Downloads directory with def as its file name, and the
   * system notification stays visible after completion.
   */
  public static void enqueueDownload(Context context, String title, String description, String def,
      String url) {
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setDescription(description);
    request.setTitle(title);
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, def);
    DownloadManager manager = (DownloadManager) context
        .getSystemService(Context.DOWNLOAD_SERVICE);
    assert manager != null;
    manager.enqueue(request);
  }

  /**
   * Reads the whole stream line by line and ends every line with "\n", so a two-line file "a", "b"
   * comes back as "a\nb\n".
   */
  public static String readTextFromUri(Activity activity, Uri uri) {
    StringBuilder stringBuilder = new StringBuilder();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader((activity.getContentResolver().openInputStream(uri))));
      String line;
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line);
        stringBuilder.append("\n");
      }
    } catch (IOException e) {
      // On a failed open or read, the text read so far is returned, which is an empty string if
      // nothing was read.
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return stringBuilder.toString();
  }

  // Requests the coordinate file for the land parcel and saves it to external storage
  public static void saveCoordinateFile(LandInfoResponse info) {
    // Wraps the raw coordinate array in a GeoJSON MultiPolygon object, e.g. "[[[[1,2]]]]" becomes
    // {"type":"MultiPolygon","coordinates":[[[[1,2]]]]}, which is sent as the request.
    String coordinate = info.getCoordinates();
    String part1 = "{\"type\":\"MultiPolygon\",\"coordinates\":";
    String part2 = "}";
    String temp = part1 + coordinate + part2;

    PlanningInfoService service = ApiServiceFactory.getPlanningInfoService();
    Call<ResponseBody> call = service.getCoordinate(temp);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only HTTP 200 counts as success; any other code falls through to the error toast below.
        if (response.code() == 200) {
          // The file name comes from the current time with spaces turned into dashes, so two saves
          // within the same time unit share a name and the later one overwrites.
          String name = TimeUtils.getNowString().replace(" ", "-");
          String fileName = name + ".txt";
          try {
            String appDirectory = Environment.getExternalStorageDirectory()+ File.separator+"TTQH-files";
            File appDirectorys = new File(appDirectory);
            if (!appDirectorys.exists()) {
              appDirectorys.mkdirs();
            }
            File saveFile = new File(appDirectorys, fileName);
            // The writer is closed however the read or the write ends.
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(saveFile))) {
              String fileContent = response.body().string();
              bw.write(fileContent);
            }
           ToastUtils.showLong("Đã lưu tại "+Environment.getExternalStorageDirectory()+ File.separator+"TTQH-files");
           // Returning here skips the error toast that follows the try block.
           return;
          } catch (IOException e) {
            // A write failure is only logged, and control falls through to the error toast.
            Log.d("hehe",e.getMessage());
          }
        }
        ToastUtils.showLong("Lỗi xảy ra khi lưu tệp tin, vui lòng khởi động lại ứng dụng!");
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        ToastUtils.showLong("Lỗi xảy ra khi lưu tệp tin, vui lòng khởi động lại ứng dụng!");
      }
    });
  }

  public static void openPdfFromServer(Context context,String url) {
    // The path is prefixed with the download_pdf_url string resource before it is opened.
    url = context.getString(R.string.download_pdf_url) + url;
    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
