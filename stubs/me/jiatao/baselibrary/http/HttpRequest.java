// Stand-in for the HTTP library: a form POST on a worker thread, answered on the main thread.
package me.jiatao.baselibrary.http;

import android.content.Context;
import android.net.Uri;
import android.os.*;

import java.io.IOException;
import java.net.*;
import java.util.Map;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(fluent = true, chain = true)
public class HttpRequest {
    private String url;
    private Map<String, String> params;

    public interface Callback {
        void onSuccess();

        void onFailure(Exception e);
    }

    public static HttpRequest with(Context context) {
        return new HttpRequest();
    }

    public HttpRequest build() {
        return this;
    }

    public void execute(Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Uri.Builder form = new Uri.Builder();
                params.forEach(form::appendQueryParameter);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.build().getEncodedQuery().getBytes());
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                main.post(callback::onSuccess);
            } catch (IOException e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
