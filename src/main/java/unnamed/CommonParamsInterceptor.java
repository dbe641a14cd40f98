/*
 * Adds a fixed set of client parameters to the body of every non-GET OkHttp request, then logs the
 * URL and passes the request on. Form bodies keep their fields with the parameters appended, and
 * multipart bodies keep their parts with the parameters added as form-data parts. Any other body,
 * including none, is replaced by a form body of the parameters plus area and language. GET
 * requests pass through unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.hikvision.hikconnect.sdk.util.Utils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class CommonParamsInterceptor implements Interceptor {
    /**
     * Static cache shared by all instances, filled on the first non-GET request.
     */
    private static String appName;
    private static LocalInfo localInfo;

    /**
     * Each new instance overwrites the shared static localInfo.
     */
    CommonParamsInterceptor() {
        localInfo = LocalInfo.getInstance();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        Request.Builder builder = request.newBuilder();
        ClientInfo clientInfo = ClientInfo.getInstance();
        if (!"GET".equals(request.method())) {
            if (appName == null) {
                appName = getAppName();
            }

            Object finallyBody;
            if (body instanceof FormBody) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) body;

                // The original pairs are copied in order, so the common parameters come after the
                // caller's own fields.
                for (int i = 0; i < formBody.size(); ++i) {
                    formBodyBuilder.add(formBody.name(i), formBody.value(i));
                }

                formBodyBuilder.add("featureCode", LocalInfo.getInstance().getFeatureCode()).add("osVersion", clientInfo.osVersion)
                        .add("version", "2.0").add("netType", clientInfo.getNetType()).add("sdkVersion", "v4.9.0.7.202005291045")
                        .add("clientType", "13").add("appID", "YOUR_APP_ID").add("appName", "ExampleApp");
                finallyBody = formBodyBuilder.build();
            } else if (body instanceof MultipartBody) {
                okhttp3.MultipartBody.Builder multipartBuilder = new okhttp3.MultipartBody.Builder();
                MultipartBody mBody = (MultipartBody) body;

                // Existing parts are copied in order before the common form-data parts are
                // appended.
                for (int i = 0; i < mBody.size(); ++i) {
                    MultipartBody.Part part = mBody.part(i);
                    multipartBuilder.addPart(part);
                }

                multipartBuilder.addFormDataPart("featureCode", LocalInfo.getInstance().getFeatureCode()).
                        addFormDataPart("osVersion", clientInfo.osVersion)
                        .addFormDataPart("version", "2.0")
                        .addFormDataPart("netType", clientInfo.getNetType())
                        .addFormDataPart("sdkVersion", "v4.9.0.7.202005291045")
                        .addFormDataPart("clientType", "13")
                        .addFormDataPart("appID", "YOUR_APP_ID")
                        .addFormDataPart("appName", "ExampleApp");
                finallyBody = multipartBuilder.build();
            } else {
                // The request's original body content, if any, is not carried into this form. This
                // is the only branch that adds areaId and lang.
                FormBody.Builder builder2 = new FormBody.Builder()
                        .add("featureCode", LocalInfo.getInstance().getFeatureCode())
                        .add("osVersion", clientInfo.osVersion)
                        .add("version", "2.0")
                        .add("netType", clientInfo.getNetType())
                        .add("sdkVersion", "v4.9.0.7.202005291045")
                        .add("clientType", "13")
                        .add("appID", "YOUR_APP_ID")
                        .add("appName", "ExampleApp");
                builder2.add("areaId", Integer.toString(clientInfo.getAreaId()));
                builder2.add("lang", Integer.toString(Utils.getLanguage()));
                finallyBody = builder2.build();
            }

            // The HTTP method is kept and only the body is swapped.
            builder.method(request.method(), (RequestBody) finallyBody);
        }

        Request build = builder.build();

        try {
            String url = build.url().toString();
            Logger.log("ServerApi", "okhttp " + url);
            Response response = chain.proceed(build);
            return response;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Any non-I/O exception is rethrown as an IOException, because intercept declares only
            // that type, so callers see every failure as an I/O error.
            throw new IOException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Reads the label resource of the app's own package. Any failure, such as a label with
     * resource id 0, is printed and the empty default is returned.
     */
    private static String getAppName() {
        String appName = "";
        try {
            Context context = LocalInfo.getInstance().context;
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }
}
